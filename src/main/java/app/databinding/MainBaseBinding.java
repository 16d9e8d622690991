/*
 * Base binding for a screen built from a coordinator layout with a toolbar, a tab layout and a
 * view pager, plus two nested bindings for included sync layouts. The constructor stores all six
 * references in final fields and hands the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The field is named for the error view but holds a SyncNowBinding, while syncNowBinding below
   * holds a AbstractSyncNowBinding.
   */
  public final SyncNowBinding somethingWentWrongBinding;

  /**
   * Typed as the abstract sync binding, so any subclass of it can be supplied here.
   */
  public final AbstractSyncNowBinding syncNowBinding;

  public final Toolbar toolbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public MainBaseBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, SyncNowBinding somethingWentWrongBinding, AbstractSyncNowBinding syncNowBinding, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.somethingWentWrongBinding = somethingWentWrongBinding;
    this.syncNowBinding = syncNowBinding;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
