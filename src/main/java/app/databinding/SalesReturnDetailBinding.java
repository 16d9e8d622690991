/*
 * Declares the sales return detail screen's toolbar, tab layout, view pager and two nested
 * bindings from included layouts. Each is assigned once in the constructor from the arguments a
 * subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class SalesReturnDetailBinding extends ViewDataBinding {
    /**
     * This field is typed as SyncNowBinding although it is named somethingWentWrongBinding, so
     * callers see only what SyncNowBinding exposes.
     */
    public final SyncNowBinding somethingWentWrongBinding;
    public final AbstractSyncNowBinding syncNowBinding;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;
    
    public final ViewPager viewPager;

    /**
     * Arguments are matched by position. The fab argument comes first and has no field.
     */
    public SalesReturnDetailBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addActivityFab, SyncNowBinding somethingWentWrongBinding, AbstractSyncNowBinding syncNowBinding, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.somethingWentWrongBinding = somethingWentWrongBinding;
        this.syncNowBinding = syncNowBinding;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
