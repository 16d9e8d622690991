package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatusBinding;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import common.StringUtils;
import core.network.ApiClient;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.ixdato.calbebex.model.report.OrderSalesReport;
import com.koopsc.action.R;

import java.util.ArrayList;

/**
 * Binds one row per OrderSalesReport. The list is held by reference, so changes to it show only
 * after the matching notify call.
 */
public class OrderSalesReportAdapter extends RecyclerView.Adapter {
    public ArrayList<OrderSalesReport> reports;
    /**
     * provides a reference to the views for each data item
     * complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class OrderSalesViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public StatusBinding binding;
        public String productCodeLabel;
        public String productName;
        public String productImage;
        public String unit;
        public String amount;
        // Owning adapter, read by ProductImageClickListener2
        public final OrderSalesReportAdapter adapter = OrderSalesReportAdapter.this;
        public OrderSalesViewHolder(StatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public Context context;
    public String companyCode;
    public String currencySign;
    // Provide a suitable constructor (depends on the kind of dataset)
    public OrderSalesReportAdapter(Context context,ArrayList<OrderSalesReport> myDataset) {
        reports = myDataset;
        this.context = context;
        // Read once here, so a tenant or currency change made later is not picked up until a new
        // adapter is built.
        companyCode = UserPrefs.getFileTenant(context);
        currencySign = AppSettings.getCurrencyDecimalCode(context);

    }
    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StatusBinding v = (StatusBinding) StringUtils.inflate(parent,R.layout.row_order_sales_report, parent, false);
        OrderSalesReportAdapter.OrderSalesViewHolder vh = new OrderSalesReportAdapter.OrderSalesViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderSalesViewHolder vh = (OrderSalesViewHolder) holder;
        OrderSalesReport report = reports.get(position);
        // An empty code gives an empty label, so the gray span set further down covers zero
        // characters.
        if (TextUtils.isEmpty(report.getProductCode())){
            vh.productCodeLabel = "";
        }else {
            vh.productCodeLabel = StringUtils.newBuilder("(").append(report.getProductCode()).append(") ").toString();
        }
        vh.productName = report.getProductName();
        vh.productImage = report.getProductImage();
        if (!TextUtils.isEmpty(report.getProductUnit())){
            vh.unit = report.getProductUnit();
        }else {
            vh.unit = "";
        }
        // An empty amount falls back to "0.00" because Double.parseDouble below throws on an empty
        // string. A non-numeric amount still throws.
        if (TextUtils.isEmpty(report.getAmount())){
            vh.amount = "0.00";
        }else {
            vh.amount = report.getAmount();
        }

        // The thumbnail URL is the upload base, then companyCode, then "product/thumbnail/", then the
        // image name. companyCode needs its own trailing separator, since no slash is inserted
        // after it.
        if (!TextUtils.isEmpty(vh.productImage)) {
            RequestCreator requestBuilder = Picasso.get().load(StringUtils.newBuilder(ApiClient.getUploadUrl()).append(companyCode).append("product/thumbnail/").append(vh.productImage).toString());
            requestBuilder.noFade();
            StringUtils.setPlaceholderAndError(requestBuilder, R.drawable.image_placeholder,R.drawable.image_placeholder);
            requestBuilder.into(vh.binding.imageProduct,null);
        } else {
            RequestCreator requestBuilder  = Picasso.get().load(R.drawable.image_placeholder);
            requestBuilder.noFade();
            requestBuilder.fit();
            requestBuilder.into(vh.binding.imageProduct,null);
            // This is set after the placeholder load, so the click listener always sees a
            // non-empty productImage.
            vh.productImage = "no_image";
        }
        vh.binding.imageProduct.setOnClickListener(new ProductImageClickListener2(vh));
        // The span covers only the leading "(code) " part. For code "A1" it covers offsets 0 to 5,
        // and the name stays in the default color.
        Spannable wordToSpan = new SpannableString(vh.productCodeLabel + vh.productName);
        wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_gray)), 0, vh.productCodeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.binding.productNameText.setText(wordToSpan);
        // setText with a String quantity is fine. If getQuantity returned an int, it would be
        // taken as a resource id.
        vh.binding.qtyText.setText(report.getQuantity());
        vh.binding.rateText.setText(String.format(context.getResources().getString(
                R.string.string_format_amount_with_currency_sign),
                Html.fromHtml(currencySign),
                Double.parseDouble(vh.amount)));
        vh.binding.unitText.setText(vh.unit);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public  int getItemCount() {
        return reports.size();
    }
}
