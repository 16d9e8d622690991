/*
 * Shows an order's products, each row with a thumbnail, name, discount, quantity with unit, rate
 * and amount in the currency, an optional remark and optional multi-unit text. Amounts use a fixed
 * two-decimal formatter, while the single quantity formatter has its decimal places reset for each
 * product just before it is used. showRemarks decides whether remarks may appear at all, and
 * totalAmount grows with every bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubOrderProductBinding;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import com.ixdato.calbebex.model.order.OrderProduct;
import com.koopsc.action.R;
import core.network.ApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderProductAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<OrderProduct> products;
    public final Context context;
    public String clientFolder;
    public String currencySign;
    public DecimalFormat quantityFormat;
    public DecimalFormat amountFormat;
    public boolean showRemarks;
    /**
     * Incremented by a product's tax-inclusive amount on every onBindViewHolder call; nothing in
     * this class resets it.
     */
    public double totalAmount = 0;

    public OrderProductAdapter2(Context context, boolean showRemarks, ArrayList<OrderProduct> products) {
        this.products = products;
        this.showRemarks = showRemarks;
        this.context = context;
        clientFolder = UserPrefs.getFileTenant(context);
        currencySign = AppSettings.getCurrencyDecimalCode(context);
        // No fraction digits are set here because onBindViewHolder sets them per product before
        // formatting.
        quantityFormat = new DecimalFormat("0");
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubOrderProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_order_product_detail, parent, false);
        return new ProductViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final OrderProduct product = products.get(pos);
        double discountValue = product.getDiscount();
        double quantity = product.getDisplayQuantity();
        double rate = product.getDisplayRate();
        String note = product.getRemark();
        double amount = product.getAmountWithoutTax();
        double amountTax = product.getAmountWithTax();
        String imageUrl = product.getImage();
        totalAmount += amountTax;

        // The URL is the upload base, then the tenant folder, then "product/thumbnail/", then the
        // image name; both placeholder and error show ic_no_image.
        RequestCreator request = Picasso.get()
                .load(ApiClient.getUploadUrl() + clientFolder + "product/thumbnail/" + imageUrl);
        request.noFade();
        request.fit();
        request.error(R.drawable.ic_no_image);
        request.placeholder(R.drawable.ic_no_image);
        request.into(productViewHolder.productImage, null);
        productViewHolder.productName.setText(product.getName());

        // Only a positive discount is shown; zero or negative hides the view.
        if (discountValue > 0) {
            productViewHolder.discountView.setText(String.format(context.getString(R.string.string_format_for_discount), discountValue));
            productViewHolder.discountView.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.discountView.setVisibility(View.GONE);
        }

        // The shared formatter must be reset before every use: with 3 decimal places 2.5 shows as
        // "2.500", and with 0 it shows as "2" because HALF_EVEN rounds the tie to the even digit.
        quantityFormat.setMaximumFractionDigits(product.getDecimalPoint());
        quantityFormat.setMinimumFractionDigits(product.getDecimalPoint());

        productViewHolder.quantityView.setText(quantityFormat.format(quantity));
        if (!TextUtils.isEmpty(product.getDisplayUnitName())) {
            productViewHolder.unitView.setVisibility(View.VISIBLE);
            productViewHolder.unitView.setText(product.getDisplayUnitName());
        } else {
            productViewHolder.unitView.setVisibility(View.GONE);
        }
        // Rate and tax-free amount both use the fixed two-decimal amount format behind the
        // rendered currency sign.
        productViewHolder.rateView.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySign), amountFormat.format(rate)));
        productViewHolder.amountView.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySign), amountFormat.format(amount)));

        // A remark appears only when remarks are enabled for this adapter and the note is
        // non-empty.
        if (showRemarks && !TextUtils.isEmpty(note)) {
            productViewHolder.remarkView.setVisibility(View.VISIBLE);
            productViewHolder.remarkView.setText(note);
        } else {
            productViewHolder.remarkView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getMultiUnitDisplay())) {
            productViewHolder.multiUnitView.setVisibility(View.VISIBLE);
            // Raw currency-code text inside the multi-unit string is replaced with its rendered
            // symbol, so the view shows plain text without HTML entities.
            productViewHolder.multiUnitView.setText(product.getMultiUnitDisplay().replace(currencySign,Html.fromHtml(currencySign)));
        } else {
            productViewHolder.multiUnitView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Static, so it holds no adapter reference; it only caches the bound views for binding.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ImageView productImage;
        public final TextView productName;
        public final TextView quantityView;
        public final TextView discountView;
        public final TextView rateView;
        public final TextView amountView;
        public final TextView remarkView;
        public TextView unitView;
        public TextView multiUnitView;

        public ProductViewHolder(SubOrderProductBinding binding) {
            super(binding.getRoot());
            productImage = binding.productImage;
            productName = binding.productName;
            discountView = binding.discountText;
            quantityView = binding.quantityText;
            rateView = binding.rateText;
            amountView = binding.totalText;
            remarkView = binding.remarkText;
            unitView = binding.unitText;
            multiUnitView = binding.multiUnitText;
        }
    }
}
