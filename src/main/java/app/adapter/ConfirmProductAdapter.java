/*
 * Binds the products of an order being confirmed into rows showing a thumbnail, name, code,
 * quantity, unit, rate, discounted amount, discount, a multi-unit label and an optional remark.
 * Each bind works out the row's price from rate, combined discount and tax, and adds the taxed
 * line amount to the public total field. Row positions map to the products array by key order.
 * Each delete button gets a RemoveProductClickListener that carries this adapter and the row's
 * tax.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderDetailBinding2;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import common.StringUtils;

import com.ixdato.calbebex.model.local.SaveProduct;
import com.koopsc.action.R;
import core.network.ApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ConfirmProductAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * products supplies the rows in ascending key order; savedProducts is only stored here.
     */
    public final LongSparseArray<SaveProduct> products, savedProducts;
    /**
     * Multi-unit labels keyed by product id; a product with no entry gets its label hidden.
     */
    public SparseArray<String> labels;
    public String companyPath, currencySymbol;
    public DecimalFormat quantityFormat, amountFormat;
    public boolean showRemarks;
    /**
     * Running sum of taxed line amounts, added to each time a row is bound; nothing in this class
     * resets it.
     */
    public double total = 0.00;

    public ConfirmProductAdapter(AppCompatActivity context, LongSparseArray<SaveProduct> saveProductLongSparseArray, LongSparseArray<SaveProduct> products, SparseArray<String> labels, boolean showRemarks) {
        this.savedProducts = saveProductLongSparseArray;
        this.products = products;
        this.context = context;
        this.labels = labels;
        this.showRemarks = showRemarks;
        companyPath = UserPrefs.getFileTenant(context);
        currencySymbol = AppSettings.getCurrencyDecimalCode(context);
        // Both formats round half to even with two decimals; quantityFormat's digit counts are set
        // again for each row in onBindViewHolder from the product's unit decimal point.
        quantityFormat = new DecimalFormat("0");
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        quantityFormat.setMinimumFractionDigits(2);
        quantityFormat.setMaximumFractionDigits(2);

        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailBinding2 productItemBinding = (OrderDetailBinding2) StringUtils.inflate(parent, R.layout.row_confirm_product_list, parent, false);
        return new ProductViewHolder(productItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        // The position indexes the sparse array's sorted keys, so row 0 is the product with the
        // smallest key.
        SaveProduct productItem = products.get(products.keyAt(position));
        String imageUrl = ApiClient.getUploadUrl() + companyPath + "product/thumbnail/" + productItem.getUrl();
        RequestCreator request = Picasso.get()
                .load(imageUrl);
        request.noFade();
        StringUtils.setPlaceholderAndError(request, R.drawable.ic_no_image, R.drawable.ic_no_image);
        request.into(viewHolder.binding.productImage, null);
        viewHolder.binding.nameText.setText(productItem.getName());
        if (!TextUtils.isEmpty(productItem.getCode())) {
            viewHolder.binding.codeText.setVisibility(View.VISIBLE);
            viewHolder.binding.codeText.setText(productItem.getCode());
        } else viewHolder.binding.codeText.setVisibility(View.GONE);

        double rate = productItem.getDisplayRate();
        double discount = productItem.getDiscount() + productItem.getOfferDiscount();
        int decimalPoint = productItem.getUnitDecimalPoint();
        // The quantity is rounded to the unit's decimal places before both display and pricing,
        // e.g. 2.5 with 0 places becomes 2 and 3.5 becomes 4 under half-even rounding.
        quantityFormat.setMaximumFractionDigits(decimalPoint);
        quantityFormat.setMinimumFractionDigits(decimalPoint);
        double convertedQuantity = BigDecimal.valueOf(productItem.getDisplayQuantity()).setScale(decimalPoint, RoundingMode.HALF_EVEN).doubleValue();

        final String remark = productItem.getRemark();
        double itemRate = rate;
        final double tax = productItem.getTax();
        // Example: rate 100 with discount 10 plus offer 5 gives 15%, so discountAmount is 15 and
        // finalRate 85; quantity 2 gives a shown amount of 170; tax 5% then adds 4.25 per unit, so
        // total grows by 89.25 * 2 = 178.5.
        double discountAmount = (itemRate * discount) / 100;
        double finalRate = itemRate - discountAmount;
        double calculatedDiscountedAmount = finalRate * convertedQuantity;
        double taxAmount = (finalRate * tax) / 100;
        finalRate = finalRate + taxAmount;
        total = total + (finalRate * convertedQuantity);
        viewHolder.binding.qtyText.setText(quantityFormat.format(convertedQuantity));
        if (!TextUtils.isEmpty(productItem.getDisplayUnitName())) {
            viewHolder.binding.unitText.setVisibility(View.VISIBLE);
            viewHolder.binding.unitText.setText(productItem.getDisplayUnitName());
        } else viewHolder.binding.unitText.setVisibility(View.GONE);

        // The rate is shown before discount and the amount after discount but before tax; only
        // total includes tax.
        viewHolder.binding.rateText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySymbol), amountFormat.format(itemRate)));
        viewHolder.binding.amountText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySymbol), amountFormat.format(calculatedDiscountedAmount)));

        // The combined discount is shown only when it is positive; zero or a negative value hides
        // it.
        if (discount > 0.00) {
            viewHolder.binding.discountText.setText(String.format(context.getString(R.string.string_format_for_discount), discount));
            viewHolder.binding.discountText.setVisibility(View.VISIBLE);

        } else viewHolder.binding.discountText.setVisibility(View.GONE);
        if (labels.indexOfKey(productItem.getId()) >= 0) {
            viewHolder.binding.multiUnitText.setText(labels.get(productItem.getId()));
            viewHolder.binding.multiUnitText.setVisibility(View.VISIBLE);
        } else
            viewHolder.binding.multiUnitText.setVisibility(View.GONE);
        if (showRemarks && !TextUtils.isEmpty(remark)) {
            viewHolder.binding.remarkText.setText(remark);
            viewHolder.binding.remarkText.setVisibility(View.VISIBLE);
        } else viewHolder.binding.remarkText.setVisibility(View.INVISIBLE);

        // The row position is stored as the delete button's tag for RemoveProductClickListener,
        // which also receives this adapter and the row's tax.
        viewHolder.binding.deleteButton.setTag(position);
        viewHolder.binding.deleteButton.setOnClickListener(new RemoveProductClickListener(this, tax));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public OrderDetailBinding2 binding;

        public ProductViewHolder(OrderDetailBinding2 multiNumberBinding) {
            super(multiNumberBinding.getRoot());
            binding = multiNumberBinding;
        }

    }
}
