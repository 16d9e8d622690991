/*
 * Maps an already inflated pending bills tree into 13 slots, three of which hold included
 * bindings, and wires them to the parent fields. sIncludes describes the includes and
 * sViewsWithIds the plain views, and mapBindings uses both to fill the array. This binding then
 * acts as the container of its three child bindings. invalidateAll, hasPendingBindings and
 * executeBindings each handle its own dirty flag first, then the toolbar, sync and error children
 * in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class PendingBillsBindingImpl extends PendingBillsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 13 matches the slot count passed to mapBindings, so every include slot must be
    // below 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Includes placed directly in the root at slot 0: the toolbar layout becomes the binding in
    // slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    // Includes inside the FrameLayout at slot 1: the sync view goes to slot 3 and the error view
    // to slot 4. This means slots 0 to 4 are taken before the plain ids start.
    sIncludes.setIncludes(1, 
        new String[] {"layout_sync_now_view", "layout_something_went_wrong"},
        new int[] {3, 4},
        new int[] {R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
    // Plain views take slots 5 to 12. Adding the root, the frame and the three includes gives 13
    // slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.payment_amount, 5);
    sViewsWithIds.put(R.id.pending_bills_parent_layout, 6);
    sViewsWithIds.put(R.id.unBilled_amount_info, 7);
    sViewsWithIds.put(R.id.pb_unBilled_name, 8);
    sViewsWithIds.put(R.id.pb_unbilled_amount_symbol, 9);
    sViewsWithIds.put(R.id.pb_unBilled_amount, 10);
    sViewsWithIds.put(R.id.pending_bills_add_button, 11);
    sViewsWithIds.put(R.id.pending_bills_progress_bar, 12);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x8.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * The frame at slot 1 that contains the sync and error includes. The parent has no parameter for
   * it, so it is kept here.
   */
  @NonNull
  public final android.widget.FrameLayout mboundView1;

  public PendingBillsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Unlike the plain layouts, this passes sIncludes so mapBindings also builds the three child
    // bindings into their slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PendingBillsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 matches the three included bindings. The casts follow the parent's parameter order,
    // not slot order: the second argument is slot 10, and the third, which the parent drops, is
    // slot 8.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
        , (app.databinding.AbstractSyncNowBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[12]
        , (app.databinding.SyncNowBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (app.databinding.ToolbarBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links each child to this binding as its container, so a child's rebind request is handled
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.syncNowView);
    setContainedBinding(this.somethingWentWrongView);
    setContainedBinding(this.toolbarView);

    // The root is tagged only after the children are linked. invalidateAll then marks this binding
    // and all three children dirty.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is bit 3, one past the three low bits that match the three local fields.
      mDirtyFlags = 0x8L;
    }
    // Each child is invalidated too, so the next pass also refreshes the included layouts.
    // requestRebind comes last, after every flag is set.
    toolbarView.invalidateAll();
    syncNowView.invalidateAll();
    somethingWentWrongView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The own flag is checked under the lock and the children outside it. One child with pending
    // work is enough to make the whole binding pending.
    if (toolbarView.hasPendingBindings()) {
      return true;
    }
    if (syncNowView.hasPendingBindings()) {
      return true;
    }
    if (somethingWentWrongView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The own flag is cleared before the children run, so an invalidateAll during their pass
      // leaves a fresh pending mark.
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in a fixed order: toolbar, then sync view, then error
    // view.
    executeBindingsOn(toolbarView);
    executeBindingsOn(syncNowView);
    executeBindingsOn(somethingWentWrongView);
  }
}
