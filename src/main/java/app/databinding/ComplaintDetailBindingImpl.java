/*
 * Finds the complaint detail views by id in an already inflated tree and hands them to the parent
 * constructor. The public constructor calls mapBindings to fill a 17-slot array. Slot 0 holds the
 * root layout, and slots 1 to 16 come from the ids in sViewsWithIds. The private constructor casts
 * each slot into place. Binding state is one dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without writing any view
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

/**
 * Binding for the complaint detail screen; it extends FragmentComplaintDetailBinding, whose constructor
 * takes the views positionally.
 */
public class ComplaintDetailBindingImpl extends FragmentComplaintDetailBinding {
  /**
   * Maps each view id to its slot in the bindings array. Every slot must be unique and below the
   * 17 passed to mapBindings. A view whose id is not listed here is not captured.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.complaint_detail_complaint_number, 1);
    sViewsWithIds.put(R.id.complaint_detail_owner_title, 2);
    sViewsWithIds.put(R.id.complaint_detail_owner_text, 3);
    sViewsWithIds.put(R.id.complaint_detail_owner_view, 4);
    sViewsWithIds.put(R.id.complaint_detail_date, 5);
    sViewsWithIds.put(R.id.complaint_detail_complaint_type, 6);
    sViewsWithIds.put(R.id.complaint_detail_message, 7);
    sViewsWithIds.put(R.id.complaint_detail_complaint_feedback_type_title, 8);
    sViewsWithIds.put(R.id.complaint_detail_complaint_feedback_type, 9);
    sViewsWithIds.put(R.id.complaint_detail_feedback_type_divider, 10);
    sViewsWithIds.put(R.id.complaint_detail_feedback_title, 11);
    sViewsWithIds.put(R.id.complaint_detail_feedback, 12);
    sViewsWithIds.put(R.id.complaint_detail_feedback_divider, 13);
    sViewsWithIds.put(R.id.complaint_detail_attachment_layout, 14);
    sViewsWithIds.put(R.id.complaint_detail_attachment_recycler_view, 15);
    sViewsWithIds.put(R.id.complaint_attribute_linear_layout, 16);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x1. Any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ComplaintDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ComplaintDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, so nothing is observed. The casts must follow the parent's
    // parameter order, not slot order: the first argument is slot 16, then slots 14 and 15. A swap
    // between two TextView slots still compiles but wires the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    // The parent takes no parameter for the root CoordinatorLayout in slot 0, so it is kept here.
    // Its plain tag is cleared after the lookup has used it.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Tags the root with this binding so the binding can later be found from the view.
    // invalidateAll then marks it dirty to schedule the first pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flag is set under the lock, but requestRebind is called after the lock is released.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag. hasPendingBindings then returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
