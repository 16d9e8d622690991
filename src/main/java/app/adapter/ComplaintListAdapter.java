/*
 * Recycler adapter that lists complaints with a number, a date and a colored status, and opens the
 * complaint detail screen on tap. Each view holder sets its click listener once, in its
 * constructor. At click time the listener looks up the complaint by the holder's current adapter
 * position, so a recycled holder opens the row it now shows. The isOffline flag makes navigation
 * depend on network availability and is also sent as the filter_status extra. Callers that append
 * to the complaints list must then call notifyItemsAdded so the new rows appear.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ComplaintRowBinding;
import app.notify.DateUtils2;
import app.utils.AppUtils;

import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.ui.complaint.ComplaintDetailActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.util.ArrayList;

import common.StringUtils;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.ComplaintViewHolder> {

    public Context context;

    public ArrayList<Complaint> complaints;

    /**
     * The owner sets this directly. It defaults to false, and then clicks never check the network.
     */
    public boolean isOffline = false;

    public class ComplaintViewHolder extends RecyclerView.ViewHolder {

        public ComplaintRowBinding binding;

        public ComplaintViewHolder(ComplaintRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose row was removed or not yet laid out has no position. Ignoring
                    // the click avoids looking up index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // When isOffline is set, a tap without connectivity only shows the no-internet
                    // snackbar and does not navigate.
                    if (isOffline) {
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                            return;
                        }
                    }
                    Intent intent = new Intent(context, ComplaintDetailActivity.class);
                    intent.putExtra("filter_status", isOffline);
                    intent.putExtra("id", complaints.get(getAdapterPosition()).getId());
                    intent.putExtra("_id", complaints.get(getAdapterPosition()).getMid());
                    intent.putExtra("serial_no", complaints.get(getAdapterPosition()).getSerialNo());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            });
        }
    }

    public ComplaintListAdapter(Context context, ArrayList<Complaint> items) {
        this.context = context;
        this.complaints = items;
    }

    @Override
    public ComplaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComplaintRowBinding binding = (ComplaintRowBinding) StringUtils.inflate(parent, R.layout.row_complaint_list_layout,
                parent, false);
        return new ComplaintViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ComplaintViewHolder holder, int position) {
        Complaint complaint = complaints.get(position);
        // A complaint id of 0 shows "Not synced". Any other id shows the serial number, formatted
        // with the order-id string resource.
        holder.binding.numberText.setText(complaint.getId() != 0 ? String.format(
                context.getResources().getString(R.string.string_format_for_order_id),
                complaint.getSerialNo()) : "Not synced");
        holder.binding.dateText.setText(DateUtils2.toDisplayDate(complaint.getDate()));
        String status = complaint.getComplaintStatus();
        // The status is uppercased and placed into the bracket format, so "open" becomes "OPEN"
        // inside that resource's brackets.
        holder.binding.statusText.setText(String.format(context.getString(R.string.string_format_with_brackets),
                status.toUpperCase()));
        // Matching ignores case. A status other than open, pending or closed keeps whatever text
        // color the recycled view had last.
        if (status.equalsIgnoreCase("open"))
            holder.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_in_process));
        else if (status.equalsIgnoreCase("pending"))
            holder.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_pending));
        else if (status.equalsIgnoreCase("closed"))
            holder.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_close));
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    /**
     * The last count complaints of the list are new.
     */
    public void notifyItemsAdded(int count) {
        // Expects the count new complaints to be already appended at the end. For example, size 25
        // with count 5 inserts positions 20 to 24.
        notifyItemRangeInserted(complaints.size() - count, count);
    }
}
