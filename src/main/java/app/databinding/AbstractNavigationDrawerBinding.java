/*
 * Base binding exposing a drawer layout and its navigation view as final fields, set once by the
 * constructor after the common arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class AbstractNavigationDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public AbstractNavigationDrawerBinding(final Object bindingComponent, final View root, final int localFieldCount, final DrawerLayout drawerLayout, final NavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
