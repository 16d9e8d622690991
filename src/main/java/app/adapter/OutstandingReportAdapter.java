/*
 * Fills report rows from a list of Outstanding entries, each shown either as a company summary or
 * as a single bill. Both layouts sit in one row view, and each bind shows one and hides the other.
 * Bill rows reformat dates from yyyy-MM-dd to dd-MM-yyyy, count the days since the due date, and
 * switch labels to advance wording for negative bill amounts. Amounts are formatted with the
 * HTML-decoded currency sign.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OutstandingRowBaseBinding;
import app.notify.DateUtils2;
import app.prefs.AppSettings;

import common.StringUtils;

import com.ixdato.calbebex.model.outstanding.Outstanding;
import com.koopsc.action.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class OutstandingReportAdapter extends RecyclerView.Adapter {
    public ArrayList<Outstanding> outstandings;
    /**
     * provides a reference to the views for each data item
     * complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class OutstandingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated row so onBindViewHolder can reach the company and bill sub-layouts.
         */
        public OutstandingRowBaseBinding binding;

        public OutstandingViewHolder(OutstandingRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public Context context;

    public String currencySign;
    // Provide a suitable constructor (depends on the kind of dataset)
    public OutstandingReportAdapter(ArrayList<Outstanding> myDataset , Context context) {
        // The list is kept by reference, not copied, so getItemCount and binding always read its
        // current contents.
        outstandings = myDataset;
        this.context = context;
        // Read once here, so a later change to the currency setting shows only in a newly built
        // adapter.
        currencySign = AppSettings.getCurrencyDecimalCode(context);
    }
    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses one layout whatever the viewType, and switching between company and bill
        // happens at bind time.
        OutstandingRowBaseBinding v = (OutstandingRowBaseBinding) StringUtils.inflate(parent,R.layout.row_outstanding_report_layout, parent, false);
        OutstandingReportAdapter.OutstandingViewHolder vh = new OutstandingReportAdapter.OutstandingViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OutstandingViewHolder vh = (OutstandingViewHolder) holder;
        Outstanding model = outstandings.get(position);

        // Only the value 1 selects the company layout, and any other value shows a bill row. Both
        // visibilities are set on every bind because holders are recycled and could otherwise keep
        // the previous row's layout.
        if (model.getIsCompany() == 1) {
            vh.binding.layoutCompany.setVisibility(View.VISIBLE);
            vh.binding.layoutBill.setVisibility(View.GONE);
            vh.binding.companyName.setText(model.getCompanyName());
            // The total is parsed as a double, and Html.fromHtml turns the stored currency sign
            // into displayable text for the format string.
            vh.binding.total.setText(String.format(context.getString(
                    R.string.string_format_amount_with_currency_sign),
                    Html.fromHtml(currencySign),
                    Double.parseDouble(model.getTotal())));
        }else {
            vh.binding.layoutCompany.setVisibility(View.GONE);
            vh.binding.layoutBill.setVisibility(View.VISIBLE);
            vh.binding.noText.setText(model.getBillNo());
            // The due date is shown between "( " and " )" after conversion from yyyy-MM-dd to
            // dd-MM-yyyy.
            vh.binding.dueDate.setText(StringUtils.newBuilder("( ").append(DateUtils2.convertDateFormat(model.getDueDate(), "yyyy-MM-dd", "dd-MM-yyyy")).append(" )").toString());
            // Stays "--" when the due date is empty.
            String noOfDaysPassed = "--";
            if (!TextUtils.isEmpty(model.getDueDate())) {


                int days = 0 ;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date oldDate = format.parse(model.getDueDate());
                    Date currentDate = new Date();
                    long diff = currentDate.getTime() - oldDate.getTime();
                    // 1000*60*60*24 is 86,400,000 ms, and integer division drops partial days. The
                    // parsed date is local midnight, so 36 hours past it gives 129,600,000 ms,
                    // which is 1 day.
                    days = (int) (diff / (1000 * 60 * 60 * 24));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A future due date gives a negative count, which is shown as 0. A parse failure
                // leaves days at 0, so it also shows 0.
                noOfDaysPassed = String.valueOf(days >0 ? days : 0);
            }
            vh.binding.dueDays.setText(noOfDaysPassed);
            // Only a non-empty, negative bill amount switches the three labels to advance wording,
            // and an empty amount keeps the bill labels.
            if(!TextUtils.isEmpty(model.getBillAmount()) && Double.parseDouble(model.getBillAmount()) < 0.0) {
                vh.binding.labelBillNo.setText(context.getString(R.string.string_outstanding_advance_no));
                vh.binding.labelBillAmount.setText(context.getString(R.string.string_outstanding_advance_amount));
                vh.binding.labelBillDate.setText(context.getString(R.string.string_outstanding_advance_date));
            }else {
                vh.binding.labelBillNo.setText(context.getString(R.string.string_outstanding_bill_no));
                vh.binding.labelBillAmount.setText(context.getString(R.string.string_outstanding_bill_amount));
                vh.binding.labelBillDate.setText(context.getString(R.string.string_outstanding_bill_date));
            }
            // An empty bill date leaves the field blank instead of converting it.
            vh.binding.dateText.setText(!TextUtils.isEmpty(model.getBillDate()) ? DateUtils2.convertDateFormat(model.getBillDate(), "yyyy-MM-dd", "dd-MM-yyyy") : "");
            vh.binding.totalAmt.setText(String.format(String.format(context.getString(
                    R.string.string_format_amount_with_currency_sign),
                    Html.fromHtml(currencySign),
                    Double.parseDouble(model.getPendingAmount()))));
            // An empty bill amount is shown as 0.0 instead of being parsed.
            vh.binding.amountText.setText(String.format(String.format(context.getString(
                    R.string.string_format_amount_with_currency_sign),
                    Html.fromHtml(currencySign),
                    TextUtils.isEmpty(model.getBillAmount()) ? 0.0 : Double.parseDouble(model.getBillAmount()))));
        }
    }



    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public  int getItemCount() {
        // One row per entry, so an empty list shows no rows.
        return outstandings.size();
    }
}
