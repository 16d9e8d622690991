/*
 * Binds a product detail panel. mapBindings fills a 19-slot array with the root LinearLayout at
 * slot 0 and eighteen id-mapped views, most of them pairs of a row layout and its value text, such
 * as category, brand and stock. The constructor casts the slots in the order the parent expects
 * and attaches itself to the view; since no expressions are bound, executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.koopsc.action.R;

public class ProductDetailBinding extends AbstractProductDetailBinding {
  /**
   * Ids map to slots 1 to 18, several as layout/value pairs, for example the category layout at 6
   * and its name text at 7.
   */
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.sub_product_detail_prod_code, 1);
    viewsWithIds.put(R.id.sub_product_detail_prod_name, 2);
    viewsWithIds.put(R.id.sub_product_detail_prod_final_amount, 3);
    viewsWithIds.put(R.id.sub_product_detail_prod_original_amount, 4);
    viewsWithIds.put(R.id.sub_product_detail_prod_discount, 5);
    viewsWithIds.put(R.id.sub_product_detail_category_layout, 6);
    viewsWithIds.put(R.id.sub_product_detail_category_name, 7);
    viewsWithIds.put(R.id.sub_product_detail_zoho_item_layout, 8);
    viewsWithIds.put(R.id.sub_product_detail_zoho_item, 9);
    viewsWithIds.put(R.id.sub_product_detail_en13_code_layout, 10);
    viewsWithIds.put(R.id.sub_product_detail_en13_code, 11);
    viewsWithIds.put(R.id.sub_product_detail_brand_layout, 12);
    viewsWithIds.put(R.id.sub_product_detail_brand, 13);
    viewsWithIds.put(R.id.sub_product_detail_hsn_code_layout, 14);
    viewsWithIds.put(R.id.sub_product_detail_hsn_code, 15);
    viewsWithIds.put(R.id.sub_product_detail_stock_layout, 16);
    viewsWithIds.put(R.id.sub_product_detail_stock, 17);
    viewsWithIds.put(R.id.sub_product_detail_stock_unit, 18);
  }

  public ProductDetailBinding(DataBindingComponent bindingComponent, View view) {
    // 19 slots: the root plus eighteen ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewsWithIds));
  }

  private ProductDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: after the root at 0 come the
    // brand text at 13 and its layout at 12, so reordering the parent's parameters means
    // reordering these casts.
    super(bindingComponent, view, 0, (LinearLayout)bindings[0], (TextView)bindings[13], (LinearLayout)bindings[12], (LinearLayout)bindings[6], (TextView)bindings[7], (TextView)bindings[11], (LinearLayout)bindings[10], (TextView)bindings[15], (LinearLayout)bindings[14], (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[17], (LinearLayout)bindings[16], (TextView)bindings[18], (TextView)bindings[9], (LinearLayout)bindings[8]);
    this.dirtyFlags = -1;
    // Clears the tag on the root content layout once mapping is done.
    super.productContentLayout.setTag(null);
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
      // Setting the flag to 1 keeps hasPendingBindings true until executeBindings runs.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }
}
