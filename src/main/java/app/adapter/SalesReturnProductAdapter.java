/*
 * Renders sales return product lines into the order product detail row. Each row shows a
 * thumbnail, the name, an optional discount, the quantity with per-product decimals, an optional
 * unit, the rate and line total with the currency sign, and optional remark and multi-unit text.
 * The tenant path, currency sign and both DecimalFormat instances are created once in the
 * constructor and shared by every bind. quantityFormat's fraction digits are reset on each bind
 * from the item's decimal point, so each row gets its own precision despite the shared formatter.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubOrderProductBinding;

import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.koopsc.action.R;
import core.network.ApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;

public class SalesReturnProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SalesReturnProduct> products;
    /**
     * A remark is shown only when this is true and the item's remark is non-empty.
     */
    public boolean showRemarks;

    public final Context context;
    public String companyPath;
    /**
     * The currency code is treated as HTML text and passed through Html.fromHtml before it is
     * displayed.
     */
    public String currencySign;
    /**
     * This formatter is shared and mutated per row, so its digit settings belong to whichever item
     * was bound last.
     */
    public DecimalFormat quantityFormat;
    public DecimalFormat amountFormat;

    public SalesReturnProductAdapter(Context context, boolean showRemarks, ArrayList<SalesReturnProduct> products) {
        this.products = products;
        this.showRemarks = showRemarks;
        this.context = context;
        companyPath = UserPrefs.getFileTenant(context);
        currencySign = AppSettings.getCurrencyDecimalCode(context);
        // Pattern "0" gives no grouping and at least one integer digit. HALF_EVEN rounds ties to
        // even: with zero decimals 2.5 becomes "2" and 3.5 becomes "4".
        quantityFormat = new DecimalFormat("0");
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        // Amounts always show exactly two decimals: 7 becomes "7.00", 0.125 becomes "0.12" and
        // 0.375 becomes "0.38" under HALF_EVEN.
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored; every row uses the same layout.
        SubOrderProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_order_product_detail, parent, false);
        return new SalesReturnProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesReturnProductViewHolder salesReturnProductViewHolder = (SalesReturnProductViewHolder) holder;
        SalesReturnProduct item = products.get(position);
        // The thumbnail URL is upload base + tenant + "product/thumbnail/" + image name. A missing
        // image falls back to the no-image drawable.
        RequestCreator request = Picasso.get().load(ApiClient.getUploadUrl() + companyPath + "product/thumbnail/" + item.getImage());
        request.noFade();
        request.fit();
        request.placeholder(R.drawable.ic_no_image);
        request.error(R.drawable.ic_no_image);
        request.into(salesReturnProductViewHolder.binding.productImage, null);

        salesReturnProductViewHolder.binding.productName.setText(item.getName());

        // Only a positive discount is shown. Zero or negative hides the text, which a recycled row
        // might otherwise keep.
        if (item.getDiscount() > 0) {
            salesReturnProductViewHolder.binding.discountText.setText(String.format(context.getString(R.string.string_format_for_discount), item.getDiscount()));

            salesReturnProductViewHolder.binding.discountText.setVisibility(View.VISIBLE);
        } else
            salesReturnProductViewHolder.binding.discountText.setVisibility(View.GONE);

        // Setting both bounds to the decimal point fixes the digit count. Example: decimal point 3
        // formats 2.5 as "2.500", and 0 formats it as "2".
        quantityFormat.setMaximumFractionDigits(item.getDecimalPoint());
        quantityFormat.setMinimumFractionDigits(item.getDecimalPoint());
        salesReturnProductViewHolder.binding.quantityText.setText(quantityFormat.format(item.getDisplayQuantity()));


        // An empty or null unit name hides the unit text.
        if (!TextUtils.isEmpty(item.getDisplayUnitName())) {
            salesReturnProductViewHolder.binding.unitText.setVisibility(View.VISIBLE);
            salesReturnProductViewHolder.binding.unitText.setText(item.getDisplayUnitName());
        } else
            salesReturnProductViewHolder.binding.unitText.setVisibility(View.GONE);

        // Rate and total share the two-decimal format and currency string; the total is the amount
        // without tax.
        salesReturnProductViewHolder.binding.rateText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySign), amountFormat.format(item.getDisplayRate())));

        salesReturnProductViewHolder.binding.totalText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(currencySign), amountFormat.format(item.getAmountWithoutTax())));


        if (showRemarks && !TextUtils.isEmpty(item.getRemark())) {
            salesReturnProductViewHolder.binding.remarkText.setVisibility(View.VISIBLE);
            salesReturnProductViewHolder.binding.remarkText.setText(item.getRemark());
        } else
            salesReturnProductViewHolder.binding.remarkText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getMultiUnitDisplay())) {
            salesReturnProductViewHolder.binding.multiUnitText.setVisibility(View.VISIBLE);
            // Every raw currency sign in the multi-unit text is replaced by its Html-decoded form,
            // so it matches the sign shown in rate and total.
            salesReturnProductViewHolder.binding.multiUnitText.setText(item.getMultiUnitDisplay().replace(currencySign, Html.fromHtml(currencySign)));
        } else
            salesReturnProductViewHolder.binding.multiUnitText.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Read live from the list the adapter was given.
        return products.size();
    }

    /**
     * A static holder that only keeps the binding; all data is written in onBindViewHolder.
     */
    public static class SalesReturnProductViewHolder extends RecyclerView.ViewHolder {

        public SubOrderProductBinding binding;

        public SalesReturnProductViewHolder(SubOrderProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
