/*
 * Handles taps on a cart row's remove control. It recomputes that line's tax-inclusive amount and
 * subtracts it from the owning ConfirmProductAdapter's total. It then deletes the product from
 * both the row list and the saved list, persists the saved list, and notifies the adapter and
 * EventBus subscribers.
 */
package app.adapter;

import android.util.LongSparseArray;
import android.view.View;

import core.network.ApiClient;

import com.ixdato.calbebex.model.local.SaveProduct;

import org.greenrobot.eventbus.EventBus;

public class RemoveProductClickListener implements View.OnClickListener {
    public final double taxPercent;
    public final ConfirmProductAdapter owner;

    public RemoveProductClickListener(ConfirmProductAdapter owner, double taxPercent) {
        this.owner = owner;
        this.taxPercent = taxPercent;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold the row position as an Integer.
        int position = (int) view.getTag();
        LongSparseArray<SaveProduct> cartList = owner.products;
        long productId = cartList.keyAt(position);
        SaveProduct product = cartList.get(productId);

        double productRate = product.getDisplayRate();
        double discount = product.getDiscount();
        discount += product.getOfferDiscount();
        double quantity = product.getDisplayQuantity();

        // Discount and offer discount are percentages summed before use: rate 100 with 10+5 gives
        // 85, 18% tax gives 100.3, and quantity 2 removes 200.6.
        double discountAmount = discount * productRate / 100;
        double rate = productRate - discountAmount;
        double tax = taxPercent * rate / 100;
        rate += tax;
        double amount = quantity * rate;
        owner.total -= amount;

        // LongSparseArray.indexOfValue compares by identity, so the same SaveProduct instance must
        // sit in both arrays.
        owner.savedProducts.removeAt(owner.savedProducts.indexOfValue(product));
        owner.products.removeAt(position);
        ApiClient.saveProducts(owner.context, owner.savedProducts);
        owner.notifyItemRemoved(position);
        int itemCount = owner.getItemCount();
        // Rebinds rows from the removed position onward, since their positions shifted down by
        // one.
        owner.notifyItemRangeChanged(position, itemCount);
        EventBus.getDefault().post("removed");
    }
}
