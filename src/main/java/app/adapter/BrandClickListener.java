/*
 * Opens the product list screen for one brand when its row is tapped. The adapter creates one
 * listener per bound row, capturing that row's brand and order-to values. On click these go in as
 * string extras, together with the adapter's module name, and the activity is started from the
 * adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdato.calbebex.ui.ProductListActivity;

public class BrandClickListener implements View.OnClickListener {

    public final BrandListAdapter adapter;
    public final String brandId;
    public final String brandName;
    public final String orderToId;
    public final String orderToName;

    public BrandClickListener(BrandListAdapter adapter, String brandId, String brandName, String orderToId, String orderToName) {
        this.adapter = adapter;
        this.brandId = brandId;
        this.brandName = brandName;
        this.orderToId = orderToId;
        this.orderToName = orderToName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductListActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("order_to_id", orderToId);
        intent.putExtra("order_to_name", orderToName);
        intent.putExtra("module", adapter.moduleName);
        // NEW_TASK allows starting from a context that may not be an activity. SINGLE_TOP reuses
        // the product list if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
