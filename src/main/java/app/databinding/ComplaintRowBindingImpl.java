/*
 * Builds the row binding from an inflated view. mapBindings fills a 5-slot array from the root and
 * the four ids in sViewsWithIds, and the private constructor passes those slots to the parent in
 * its parameter order. A single dirty flag tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class ComplaintRowBindingImpl extends ComplaintRowBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so tagged views start at slot 1.
    sViewsWithIds.put(R.id.complaint_row_upper_layout, 1);
    sViewsWithIds.put(R.id.complaint_row_no, 2);
    sViewsWithIds.put(R.id.complaint_row_status, 3);
    sViewsWithIds.put(R.id.complaint_row_date, 4);
  }

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ComplaintRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots are the root plus the four mapped ids. Mapping an id to slot 5 or higher would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ComplaintRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root at slot 0 is passed as rootLayout, and slot 1, mapped from the upper-layout id, is
    // passed as the dropped upperLayout argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout is slot 0, the root view itself, so this clears the root's plain tag before
    // setRootTag tags it with this binding.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag under the lock, then requests the rebind after releasing it.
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only resets the flag. No view values are written, so the views keep what the layout or callers
   * gave them.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
