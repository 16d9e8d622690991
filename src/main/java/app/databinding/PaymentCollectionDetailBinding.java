/*
 * Abstract holder for the payment collection detail screen, exposing its tab layout, toolbar, view
 * pager and two included state layouts as public final fields set from the constructor.
 * PaymentCollectionDetailBindingImpl maps the views and passes them in this parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class PaymentCollectionDetailBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * The two state bindings: the empty view and sync-now includes.
   */
  public final EmptyViewBaseBinding emptyViewBinding;

  public final AbstractSyncNowBinding syncNowBinding;

  /**
   * Arguments are positional, so this parameter order must match the casts in the subclass's super
   * call.
   */
  public PaymentCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addActivityFab, TabLayout tabLayout,
      Toolbar toolbar, ViewPager viewPager, EmptyViewBaseBinding emptyViewBinding,
      AbstractSyncNowBinding syncNowBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.emptyViewBinding = emptyViewBinding;
    this.syncNowBinding = syncNowBinding;
  }
}
