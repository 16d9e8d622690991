/*
 * Chooses how a complaint reaches its two tabs and then builds them. In filter mode the server
 * copy is loaded into the complaint field and passed to the detail tab as JSON. In local mode, a
 * complaint with a server id but no local row is first pulled down and written to four tables.
 * Otherwise the tabs get the local and server ids and look the complaint up themselves. In filter
 * mode setupPager depends on the complaint field, so it may only run once the fetch has filled it.
 */
package com.ixdato.calbebex.ui.complaint;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import core.network.ApiClient;
import app.databinding.ComplaintDetailBinding;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.ComplaintDetailFragment;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.RecordDetailActivity;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintResponse;
import com.ixdato.calbebex.model.complaint.ComplaintResponseForId;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.koopsc.action.R;

/**
 * One complaint as two tabs, DETAIL and ACTIVITY. With filter_status set the complaint is fetched
 * from the server by id and handed to the fragments; otherwise the fragments read the local
 * tables, and a synced complaint that is not stored here is re-synced by id first.
 */
public class ComplaintDetailActivity extends RecordDetailActivity {

    public ComplaintDetailBinding binding;
    public ComplaintResponseForId complaint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_detail);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setFrame(binding.viewPager, binding.tabLayout, binding.somethingWentWrongBinding.root, binding.syncNowBinding.container, binding.syncNowBinding.retryButton);

        // Filter mode wins even when a local copy exists. With recordId 0 there is nothing to
        // re-sync by, so the local tabs are built straight away.
        if (filterStatus) {
            loadComplaintDetail();
        } else if (recordId != 0 && !isStoredHere("complaint", "id")) {
            // A synced complaint that is not stored here (a notification about a new one) is
            // fetched first.
            reSyncComplaint();
        } else {
            setupPager();
        }
    }

    @Override
    public void onClick(View view) {
        // A click repeats the load for the current mode. Outside filter mode it always re-syncs,
        // even for a complaint that was shown from local rows.
        if (filterStatus) {
            loadComplaintDetail();
        } else {
            reSyncComplaint();
        }
    }

    /**
     * Filter mode: the complaint is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadComplaintDetail() {
        fetch(ApiClient.getApiService(appContext).getComplaintDetail(recordId), R.string.string_progress_title_getting_complaint_data, new Loaded<ComplaintResponseForId>() {
            @Override
            public void onLoaded(ComplaintResponseForId response) {
                // Only the field is set here. setupPager calls complaint.getDoneActivity() in
                // filter mode and would fail on a null field, so the tabs must be built after this
                // response.
                complaint = response;
            }
        });
    }

    /**
     * Fetches the complaint by id, stores it with its attachments, attribute values and
     * activities, then shows it from the local tables.
     */
    public final void reSyncComplaint() {
        fetch(ApiClient.getApiService(appContext).getReSyncComplaintById(recordId), R.string.string_progress_title_getting_complaint_data, new Loaded<ComplaintResponse>() {
            @Override
            public void onLoaded(ComplaintResponse response) {
                // Rows are inserted one at a time: the complaint first, then attachments,
                // attribute values and activities. This fills the tables that the local-mode
                // fragments read for this id.
                for (Complaint item : response.getComplaint()) {
                    getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_URI, item.getContentValues());
                }
                for (ComplaintAttachment attachment : response.getComplaintAttachment()) {
                    getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, attachment.getContentValues());
                }
                for (AttributeValue value : response.getAttributeValue()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, value.getContentValues());
                }
                for (Activity activity : response.getActivity()) {
                    getContentResolver().insert(CALBEBEXContentProvider.ACTIVITY_URI, activity.getContentValues());
                }
            }
        });
    }

    /**
     * Builds the DETAIL and ACTIVITY tabs: from the fetched complaint in filter mode, otherwise
     * from the ids the fragments look up locally.
     */
    @Override
    public void setupPager() {
        Fragment detailFragment = new ComplaintDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        if (filterStatus) {
            // A Bundle cannot hold the model object, so the complaint travels as a Gson JSON
            // string under the key complaint. The activity tab gets the server id and the done
            // activities instead of doing a local lookup.
            bundle.putString("complaint", new Gson().toJson(complaint));
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newFilteredInstance(recordId, "complaint", complaint.getDoneActivity()));
        } else {
            // Local mode passes both the local row key _id and the server id. The activity tab
            // also gets serialNo.
            bundle.putInt("_id", localId);
            bundle.putInt("id", recordId);
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newInstance(localId, recordId, "complaint", serialNo));
        }
    }
}
