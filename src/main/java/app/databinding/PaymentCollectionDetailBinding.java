package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the payment collection detail views; the floating action button is taken but not stored.
 */
public abstract class PaymentCollectionDetailBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Field names are crossed relative to their types: syncNowBinding holds an EmptyViewBaseBinding
   * and emptyBinding an AbstractSyncNowBinding.
   */
  public final EmptyViewBaseBinding syncNowBinding;

  public final AbstractSyncNowBinding emptyBinding;

  public PaymentCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addActivityFab, TabLayout tabLayout,
      Toolbar toolbar, ViewPager viewPager, EmptyViewBaseBinding syncNowBinding,
      AbstractSyncNowBinding emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.syncNowBinding = syncNowBinding;
    this.emptyBinding = emptyBinding;
  }
}
