/*
 * Opens the image preview screen for one product in a pending report row. It wraps the holder's
 * single image in a list extra, adds the product name, and starts the screen from the holder's
 * adapter context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdato.calbebex.ui.ProductImagePreviewActivity;

import java.util.ArrayList;

public class ProductImageClickListener implements View.OnClickListener {

    public final PendingReportAdapter.PendingReportViewHolder holder;

    public ProductImageClickListener(PendingReportAdapter.PendingReportViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> productImage = new ArrayList<>();
        productImage.add(holder.productImage);
        Intent intent = new Intent(holder.adapter.context, ProductImagePreviewActivity.class);
        intent.putExtra("product_image", productImage);
        intent.putExtra("name", holder.productName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(intent);
    }
}
