/*
 * Base binding for a tabbed screen: a coordinator layout holding a toolbar, a tab layout and a
 * view pager, along with bindings for an included error layout and an included sync layout. The
 * constructor stores each reference in a final field and passes the field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainPagerBaseBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding of the included error layout, kept so callers can reach that layout's views.
   */
  public final SomethingWentWrongBinding errorLayoutBinding;

  public final AbstractSyncNowBinding syncNowBinding;

  public final Toolbar toolbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public MainPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, SomethingWentWrongBinding errorLayoutBinding, AbstractSyncNowBinding syncNowBinding, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayoutBinding = errorLayoutBinding;
    this.syncNowBinding = syncNowBinding;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
