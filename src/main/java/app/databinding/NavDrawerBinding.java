/*
 * Binds a navigation drawer layout: mapBindings fills a two-slot array with the drawer root at
 * slot 0 and the navigation view at slot 1, and the constructor passes both to the parent. A dirty
 * flag records whether a rebind is pending, and with no expressions to evaluate, executeBindings
 * only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.koopsc.action.R;

public class NavDrawerBinding extends AbstractNavigationDrawerBinding {
  public static final SparseIntArray viewsWithIds;

  /**
   * 0 means nothing to rebind; invalidateAll sets it to 1 and executeBindings sets it back to 0,
   * while -1 at construction marks everything dirty.
   */
  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nav_view, 1);
  }

  public NavDrawerBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
  }

  private NavDrawerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (DrawerLayout)bindings[0], (NavigationView)bindings[1]);
    this.dirtyFlags = -1;
    // Clears the drawer root's tag after the views have been mapped.
    super.drawerLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }
}
