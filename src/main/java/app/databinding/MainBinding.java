/*
 * Holds a screen's CoordinatorLayout, AppBarLayout, toolbar, header, content layout and ViewPager
 * for a concrete subclass, and passes the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout detailContentLayout;
    public final LinearLayout header;
    public final Toolbar toolbar;
    public final ViewPager imagePager;
    /**
     * Two parameters are renamed when stored: content becomes detailContentLayout and pager
     * becomes imagePager. The parameter order is not the field order, so subclass calls must
     * follow this signature.
     */
    public MainBinding(Object args, View root, int index, CoordinatorLayout coordinator, LinearLayout header, AppBarLayout appBar, LinearLayout content, Toolbar toolbar, ViewPager pager) {
        super(args, root, index);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.detailContentLayout = content;
        this.header = header;
        this.toolbar = toolbar;
        this.imagePager = pager;
    }

}
