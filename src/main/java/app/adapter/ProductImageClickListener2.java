/*
 * Opens ProductImagePreviewActivity for a tapped row of OrderSalesReportAdapter, passing the
 * holder's productImage wrapped in a one-item list under "product_image" and its productName under
 * "name". The activity is started from the adapter's context with NEW_TASK, so that context need
 * not be an Activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdato.calbebex.ui.ProductImagePreviewActivity;

import java.util.ArrayList;

public class ProductImageClickListener2 implements View.OnClickListener {

    public final OrderSalesReportAdapter.OrderSalesViewHolder holder;

    public ProductImageClickListener2(OrderSalesReportAdapter.OrderSalesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // open full screen image
        ArrayList images = new ArrayList<>();
        images.add(holder.productImage);
        Intent intent = new Intent(holder.adapter.context, ProductImagePreviewActivity.class);
        // The raw ArrayList goes through the Serializable overload of putExtra.
        intent.putExtra("product_image", images);
        intent.putExtra("name",holder.productName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(intent);
    }
}
