/*
 * Lists report names as clickable rows; each bind attaches a ReportClickListener, which maps the
 * row to a report index from the integer resource array at the same position.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportRowBaseBinding;

import common.StringUtils;

import com.koopsc.action.R;

import java.util.ArrayList;

public class ReportListAdapter extends RecyclerView.Adapter {

	public Context context;

	/**
	 * Loaded once from resources and read by position, so it must hold at least as many entries as
	 * reports, in the same order.
	 */
	public int[] reportIndices;

	public ArrayList<String> reports;

	public ReportListAdapter(Context activity, ArrayList<String> reportNames) {
		reports = reportNames;
		this.context = activity;
		Resources resources = activity.getResources();
		reportIndices = resources.getIntArray(R.array.array_report_index);
	}

	@Override
	public int getItemViewType(int position) {
		// Only one row layout is used, so every position reports type 0.
		return 0;
	}

	@Override
	public int getItemCount() {
		return reports.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

		final ReportViewHolder viewHolder = (ReportViewHolder) holder;

		String reportName = reports.get(i);
		viewHolder.binding.reportName.setText(reportName);
		// The listener reads the position from the holder at click time, not from the i used in
		// this bind.
		viewHolder.binding.reportName.setOnClickListener(new ReportClickListener(viewHolder));

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ReportRowBaseBinding searchView = (ReportRowBaseBinding) StringUtils.inflate(viewGroup, R.layout.row_report_list_view, null, false);
		return new ReportViewHolder(searchView);
	}

	public class ReportViewHolder extends RecyclerView.ViewHolder {

		public ReportRowBaseBinding binding;

		// Owning adapter, read by ReportClickListener
		public final ReportListAdapter adapter = ReportListAdapter.this;

		public ReportViewHolder(ReportRowBaseBinding base) {
			super(base.getRoot());
			binding = base;
		}

	}

}
