/*
 * Maps a product row's views by id into 13 slots and passes twelve of them to the parent in its
 * parameter order, keeping the root FrameLayout itself. Binding state is a single dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.koopsc.action.R;

public class SubOrderProductBindingImpl extends SubOrderProductBinding {
  /**
   * Ids map to slots 1 to 12, because slot 0 is reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sub_order_prod_image, 1);
    sViewsWithIds.put(R.id.sub_order_prod_name, 2);
    sViewsWithIds.put(R.id.sub_order_prod_discount, 3);
    sViewsWithIds.put(R.id.sub_order_prod_qty, 4);
    sViewsWithIds.put(R.id.sub_order_prod_qty_text_view, 5);
    sViewsWithIds.put(R.id.sub_order_prod_unit, 6);
    sViewsWithIds.put(R.id.sub_order_prod_cross_text_view, 7);
    sViewsWithIds.put(R.id.sub_order_prod_rate_text_view, 8);
    sViewsWithIds.put(R.id.sub_order_prod_total, 9);
    sViewsWithIds.put(R.id.sub_order_prod_multi_unit_text_view, 10);
    sViewsWithIds.put(R.id.order_prod_remark, 11);
    sViewsWithIds.put(R.id.order_view, 12);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public SubOrderProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root plus twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private SubOrderProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order differs from slot order. The first argument is the remark at slot 11 and
    // the second the order view at slot 12. The scroll view at slot 4 fills the dropped
    // quantityScrollView parameter, while slot 5 becomes quantityText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.HorizontalScrollView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // The parent has no parameter for the root FrameLayout, so it is kept here. Its plain tag is
    // cleared once mapping is done.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag under the lock and requests the rebind after releasing it.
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
   * Only resets the flag. Nothing is written to the views.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
