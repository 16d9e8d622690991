/*
 * Shows the products of an existing order or delivery, one row each, from a list in position
 * order. Each OrderProductViewHolder binds its product using the outer adapter's formats, tenant
 * path and currency symbol, and adds the product's amount with tax to the public total field.
 * Amounts come ready-made from the product and are not worked out here; the row shows the rate and
 * the amount without tax.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubOrderProductBinding;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import common.StringUtils;

import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.koopsc.action.R;
import core.network.ApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderProductAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<OrderDeliveryProduct> products;
    public String companyPath;
    public String currencySymbol;
    public boolean showRemarks;
    public DecimalFormat quantityFormat, amountFormat;
    /**
     * Sum of amounts with tax, added to on every call to OrderProductViewHolder.bind; this class
     * never resets it.
     */
    public double total = 0.00;

    public OrderProductAdapter(Context context, boolean showRemarks, ArrayList<OrderDeliveryProduct> products) {
        this.context = context;
        this.showRemarks = showRemarks;
        this.products = products;
        companyPath = UserPrefs.getFileTenant(context);
        currencySymbol = AppSettings.getCurrencyDecimalCode(context);
        // quantityFormat gets its fraction digits for each row from the product's decimal point;
        // amountFormat always shows two, e.g. 0.125 becomes 0.12 under half-even rounding.
        quantityFormat = new DecimalFormat("0");
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubOrderProductBinding itemBinding = (SubOrderProductBinding) StringUtils.inflate(parent, R.layout.row_order_product_detail, parent, false);
        return new OrderProductViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderProductViewHolder viewHolder = (OrderProductViewHolder) holder;
        OrderDeliveryProduct product = products.get(position);
        viewHolder.bind(product);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Non-static, so bind can read the outer adapter's formats, symbol, path and total.
     */
    public class OrderProductViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final SubOrderProductBinding binding;

        public OrderProductViewHolder(SubOrderProductBinding base) {
            super(base.getRoot());
            binding = base;
        }

        void bind(OrderDeliveryProduct order) {

            double itemQty = order.getDisplayQuantity();
            double itemRate = order.getDisplayRate();
            // itemTax holds getDiscount() parsed as a double; a null string throws
            // NullPointerException and a non-numeric one throws NumberFormatException.
            double itemTax = Double.parseDouble(order.getDiscount());
            final String remark = order.getRemark();
            double itemAmountWithoutTax = order.getAmountWithoutTax();

            double itemAmountWithTax = order.getAmountWithTax();

            // Setting both limits to the same count pins the quantity to exactly that many
            // decimals, e.g. 3 with 2 digits shows as 3.00.
            quantityFormat.setMaximumFractionDigits(order.getDecimalPoint());
            quantityFormat.setMinimumFractionDigits(order.getDecimalPoint());
            // The total takes the amount with tax, while totalText below shows the amount without
            // tax.
            total += itemAmountWithTax;
            String imageUrl = ApiClient.getUploadUrl() + companyPath + "product/thumbnail/" + order.getImage();
            RequestCreator request = Picasso.get()
                    .load(imageUrl);
            request.noFade();
            StringUtils.setPlaceholderAndError(request, R.drawable.ic_no_image, R.drawable.ic_no_image);
            request.into(binding.productImage, null);
            binding.productName.setText(order.getName());

            // The discount text is shown only for a positive parsed value.
            if (itemTax > 0.00) {
                binding.discountText.setText(String.format(context.getString(R.string.string_format_for_discount), itemTax));
                binding.discountText.setVisibility(View.VISIBLE);
            } else
                binding.discountText.setVisibility(View.GONE);
            binding.quantityText.setText(quantityFormat.format(itemQty));

            if (!TextUtils.isEmpty(order.getDisplayUnitName())) {
                binding.unitText.setVisibility(View.VISIBLE);
                binding.unitText.setText(order.getDisplayUnitName());
            } else binding.unitText.setVisibility(View.GONE);

            binding.rateText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                    Html.fromHtml(currencySymbol), amountFormat.format(itemRate)));
            binding.totalText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                    Html.fromHtml(currencySymbol), amountFormat.format(itemAmountWithoutTax)));
            if (!TextUtils.isEmpty(order.getMultiUnitDisplay())) {
                binding.multiUnitText.setVisibility(View.VISIBLE);
                // Every raw occurrence of the currency symbol markup in the multi-unit text is
                // replaced by its rendered form from Html.fromHtml.
                binding.multiUnitText.setText(order.getMultiUnitDisplay().replace(currencySymbol, Html.fromHtml(currencySymbol)));
            } else binding.multiUnitText.setVisibility(View.GONE);
            if (showRemarks && !TextUtils.isEmpty(remark)) {
                binding.remarkText.setText(remark);
                binding.remarkText.setVisibility(View.VISIBLE);
            } else {
                binding.remarkText.setVisibility(View.GONE);
            }
        }

    }

}
