/*
 * Opens a report screen for the tapped row of ReportListAdapter. The report index at the holder's
 * current adapter position selects PendingReportActivity for 1003, and ReportGenerateActivity for
 * any other value, with that index passed as the report_index extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdato.calbebex.ui.report.PendingReportActivity;
import com.ixdato.calbebex.ui.report.ReportGenerateActivity;

public class ReportClickListener implements View.OnClickListener {

    public final ReportListAdapter.ReportViewHolder holder;

    public ReportClickListener(ReportListAdapter.ReportViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (holder.adapter.reportIndices[holder.getAdapterPosition()]
                == 1003) {
            intent = new Intent(holder.adapter.context, PendingReportActivity.class);
        } else {
            intent = new Intent(holder.adapter.context, ReportGenerateActivity.class);
            intent.putExtra("report_index", holder.adapter.reportIndices[holder.getAdapterPosition()]);
        }
        // Lets startActivity work when the adapter's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(intent);
    }
}
