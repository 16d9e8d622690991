/*
 * Binds each OrderSalesReport in a list to a row showing the product image, the product name with
 * its code, and the ordered, dispatched and remaining quantities. The constructor reads a tenant
 * folder from UserPrefs once and builds one shared DecimalFormat. onBindViewHolder resets that
 * format's fraction digits for every report before formatting, so each row uses its own report's
 * precision. Per-row values are stored on the view holder, which also exposes its owning adapter
 * to the image click listener.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PendingReportBinding;
import app.prefs.UserPrefs;
import common.StringUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.model.report.OrderSalesReport;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.koopsc.action.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and are
 * cast to PendingReportViewHolder when bound.
 */
public class PendingReportAdapter extends RecyclerView.Adapter {
    public ArrayList<OrderSalesReport> reports;
    public Context context;
    /**
     * Tenant folder segment placed between the upload base URL and the product thumbnail path.
     */
    public String companyFolder;
    /**
     * Shared by all rows; its fraction digits are overwritten on every bind.
     */
    public DecimalFormat amountFormat;

    public PendingReportAdapter(Context context, ArrayList<OrderSalesReport> reports){
        this.reports=reports;
        this.context=context;
        companyFolder = UserPrefs.getFileTenant(context);
        // Pattern "0" with HALF_EVEN rounding: at zero fraction digits, 2.5 formats as "2" and 3.5
        // as "4".
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PendingReportBinding binding = (PendingReportBinding) StringUtils.inflate(parent, R.layout.row_pending_report, parent, false);
        return new PendingReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PendingReportViewHolder viewHolder = (PendingReportViewHolder) holder;
        OrderSalesReport report=reports.get(position);

        // The prefix is "(code) " or empty; its length later bounds the gray span, so an empty
        // code gives a zero-length span.
        viewHolder.productLabel = TextUtils.isEmpty(report.getProductCode()) ? "" : "(" + report.getProductCode() + ") ";
        viewHolder.productName = report.getProductName();
        viewHolder.productImage =report.getProductImage();
        // Minimum and maximum are set to the same value so the output has exactly that many
        // decimals, e.g. 2 turns 3.5 into "3.50".
        amountFormat.setMinimumFractionDigits(report.getDecimalPoint());
        amountFormat.setMaximumFractionDigits(report.getDecimalPoint());

        if (!TextUtils.isEmpty(viewHolder.productImage)) {
            // Built as upload base, then tenant folder, then "product/thumbnail/", then the image
            // file name.
            String fileUrl = ApiClient.getUploadUrl()+companyFolder+"product/thumbnail/" +viewHolder.productImage;
            RequestCreator request = Picasso.get().load(fileUrl);
            request.noFade();
            StringUtils.setPlaceholderAndError(request, R.drawable.image_placeholder, R.drawable.image_placeholder);
            request.into(viewHolder.binding.productImageView, null);
        } else {
            RequestCreator request = Picasso.get().load(R.drawable.image_placeholder);
            request.noFade();
            request.fit();
            request.into(viewHolder.binding.productImageView, null);
            // Replaces the empty image name with a marker value on the holder, which the click
            // listener receives.
            viewHolder.productImage = "no_image";
        }
        viewHolder.binding.productImageView.setOnClickListener(new ProductImageClickListener(viewHolder));
        // Quantities arrive as strings; Double.parseDouble throws on null or non-numeric text.
        viewHolder.orderQuantity = Double.parseDouble( report.getOrderQuantity());
        viewHolder.dispatchQuantity = Double.parseDouble(report.getDispatchQuantity());

        SpannableString spannable = new SpannableString(viewHolder.productLabel + viewHolder.productName);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray)), 0, viewHolder.productLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.binding.dispatchOrderName.setText(spannable);

        viewHolder.binding.orderQuantityText.setText(amountFormat.format(viewHolder.orderQuantity).concat(!TextUtils.isEmpty(report.getProductUnit()) ? " " + report.getProductUnit() : ""));
        viewHolder.binding.quantityDispatchText.setText(amountFormat.format(viewHolder.dispatchQuantity).concat(!TextUtils.isEmpty(report.getProductUnit()) ? " " + report.getProductUnit() : ""));
        // Remaining quantity is order minus dispatch, e.g. 10 and 4 with unit "kg" shows "6 kg";
        // dispatching more than was ordered shows a negative value.
        viewHolder.binding.differenceText.setText(amountFormat.format(viewHolder.orderQuantity-viewHolder.dispatchQuantity).concat(!TextUtils.isEmpty(report.getProductUnit()) ? " " + report.getProductUnit() : ""));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class PendingReportViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public String productLabel;
        public String productName;
        public String productImage;
        public double orderQuantity, dispatchQuantity;
        public PendingReportBinding binding;
        // Owning adapter, read by ProductImageClickListener
        public final PendingReportAdapter adapter = PendingReportAdapter.this;
        public PendingReportViewHolder(PendingReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
