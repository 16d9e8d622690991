/*
 * Picks between a server copy and local rows for one payment collection, then builds its tabs.
 * onCreate switches a synced payment that has no local row into filter mode, so it is fetched
 * rather than re-synced into the tables. loadPaymentDetail fills paymentCollection, which
 * setupPager needs in that mode.
 */
package com.ixdato.calbebex.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import core.network.ApiClient;
import app.databinding.PaymentCollectionDetailBinding;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.PaymentCollectionDetailFragment;

import com.google.gson.Gson;
import com.ixdato.calbebex.ui.RecordDetailActivity;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.koopsc.action.R;

/**
 * One payment collection as two tabs, DETAIL and ACTIVITY. With filter_status set, or for a
 * synced payment that is not stored here (a notification), the payment is fetched from the
 * server by id and handed to the fragments; otherwise the fragments read the local tables.
 */
public class PaymentCollectionDetailActivity extends RecordDetailActivity {

    public PaymentCollectionDetailBinding binding;
    public PaymentCollection paymentCollection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_collection_detail);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setFrame(binding.viewPager, binding.tabLayout, binding.emptyViewBinding.container, binding.syncNowBinding.container, binding.syncNowBinding.retryButton);
        binding.emptyViewBinding.emptyText.setText(R.string.string_payment_collection_not_found);

        // Only a non-zero server id is checked against local rows. A filter mode set by the caller
        // is never switched off.
        if (!filterStatus && recordId != 0) {
            filterStatus = !isStoredHere("payment_collection", "id");
        }
        if (filterStatus) {
            loadPaymentDetail();
        } else {
            setupPager();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click fetches from the server. Unlike complaints there is no re-sync path, and the
        // mode is not checked.
        loadPaymentDetail();
    }

    /**
     * The payment is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadPaymentDetail() {
        fetch(ApiClient.getApiService(appContext).getPaymentCollectionDetail(String.valueOf(recordId)), R.string.string_payment_collection_getting_message, new Loaded<PaymentCollection>() {
            @Override
            public void onLoaded(PaymentCollection response) {
                // setupPager calls paymentCollection.getDoneActivity() in filter mode, so the tabs
                // must be built only after this sets the field.
                paymentCollection = response;
            }
        });
    }

    /**
     * Builds the DETAIL and ACTIVITY tabs: from the fetched payment, or from the ids the fragments
     * look up locally. The detail fragment names the mode isFiltered.
     */
    @Override
    public void setupPager() {
        Fragment detailFragment = new PaymentCollectionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFiltered", filterStatus);
        if (filterStatus) {
            // The payment travels as a Gson JSON string under payment_collection, and the activity
            // tab takes its done activities directly.
            bundle.putString("payment_collection", new Gson().toJson(paymentCollection));
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newFilteredInstance(recordId, "payment_collection", paymentCollection.getDoneActivity()));
        } else {
            // Local mode hands over the local key and the server id for the fragments to query.
            bundle.putInt("_id", localId);
            bundle.putInt("id", recordId);
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newInstance(localId, recordId, "payment_collection", serialNo));
        }
    }
}
