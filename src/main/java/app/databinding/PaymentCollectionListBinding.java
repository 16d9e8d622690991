/*
 * Binds a payment collection list screen. Its root coordinator layout includes three layouts (an
 * empty view, a sync-now view and an error view) beside a swipe-refresh list, a progress area and
 * an add button. mapBindings fills an eight-slot array from the include table and the id table,
 * and the constructor casts the slots for the parent and registers each included binding as a
 * child. Each of executeBindings, hasPendingBindings and invalidateAll acts on this binding's flag
 * and then on all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koopsc.action.R;

public class PaymentCollectionListBinding extends AbstractOrderListBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 0 (the root) includes three layouts whose bindings go to slots 1, 2 and 3, in the order
    // the names are listed.
    includes.setIncludes(0, new String[] {"layout_empty_view","layout_sync_now_view","layout_something_went_wrong"},
            new int[] {1,2,3}, new int[] {R.layout.layout_empty_view,R.layout.layout_sync_now_view,R.layout.layout_something_went_wrong});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.payment_collection_list_swipe_refresh_layout, 4);
    viewsWithIds.put(R.id.payment_collection_list_recycler_view, 5);
    viewsWithIds.put(R.id.payment_collection_list_progress_bar_layout, 6);
    viewsWithIds.put(R.id.payment_collection_list_add_new_button, 7);
  }

  public PaymentCollectionListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
  }

  private PaymentCollectionListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the parent's constructor order, not slot order; for example the add button
    // from slot 7 comes second, right after the empty view from slot 1.
    super(bindingComponent, view, 3, (EmptyViewBaseBinding)bindings[1], (FloatingActionButton)bindings[7], (LinearLayout)bindings[6], (RecyclerView)bindings[5], (SwipeRefreshLayout)bindings[4], (CoordinatorLayout)bindings[0], (SyncNowBinding)bindings[3], (AbstractSyncNowBinding)bindings[2]);
    this.dirtyFlags = -1;
    if (this.emptyViewLayout != null) {
      // Each included binding is registered as a child only when its slot was filled.
      setContainedBinding(this.emptyViewLayout);
    }
    super.coordinatorLayout.setTag(null);
    if (this.somethingWentWrongLayout != null) {
      setContainedBinding(this.somethingWentWrongLayout);
    }
    if (this.syncNowLayout != null) {
      setContainedBinding(this.syncNowLayout);
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // After this binding's own flag is cleared, the included bindings are flushed in the order
    // empty, sync, error.
    executeBindingsOn(this.emptyViewLayout);
    executeBindingsOn(this.syncNowLayout);
    executeBindingsOn(this.somethingWentWrongLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) return true;
    }
    // Returns true if any of the three included bindings still has work, even when this binding's
    // own flag is 0.
    if (this.emptyViewLayout.hasPendingBindings()) return true;
    if (this.syncNowLayout.hasPendingBindings()) return true;
    if (this.somethingWentWrongLayout.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8;
    }
    // Every included binding is invalidated before requestRebind, so one rebind pass covers the
    // whole screen.
    this.emptyViewLayout.invalidateAll();
    this.syncNowLayout.invalidateAll();
    this.somethingWentWrongLayout.invalidateAll();
    requestRebind();
  }
}
