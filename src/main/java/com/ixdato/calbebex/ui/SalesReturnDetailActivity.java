/*
 * Sales return detail screen built on RecordDetailActivity. onCreate reads the extra text fields,
 * hands its bound views to setFrame, then picks one of three paths. In filter mode,
 * loadSalesReturnDetail fetches the return into salesReturn. A synced return whose lines are not
 * stored locally is fetched by reSyncSalesReturn and written to the local tables. Otherwise the
 * tabs are built at once. In every path setupPager runs last, either directly or from fetch after
 * the answer is handled.
 */
package com.ixdato.calbebex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import core.network.ApiClient;
import app.databinding.SalesReturnDetailBinding;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.SalesReturnDetailFragment;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.ixdato.calbebex.model.salesreturn.SalesReturnResponse;
import com.koopsc.action.R;

/**
 * One sales return as two tabs, DETAIL and ACTIVITY. With filter_status set the return is fetched
 * from the server by id and handed to the fragments; otherwise the fragments read the local
 * tables, and a return whose lines are missing locally is re-synced by id first.
 */
public class SalesReturnDetailActivity extends RecordDetailActivity {

    public SalesReturnDetailBinding binding;
    /**
     * Extras passed straight through to the detail fragment; brand and owner names default to
     * empty, while date and tnc default to null.
     */
    public String date, tnc, brandName, ownerName;
    /**
     * Set only by a filter-mode fetch. setupPager's filter branch reads it, which is why that
     * branch is reached only through fetch.
     */
    public SalesReturn salesReturn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_return_detail);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must come before any fetch, since fetch and showOnly use these views.
        setFrame(binding.viewPager, binding.tabLayout, binding.somethingWentWrongBinding.root, binding.syncNowBinding.container, binding.syncNowBinding.retryButton);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString("date");
            tnc = bundle.getString("tnc");
            brandName = bundle.getString("brand_name", "");
            ownerName = bundle.getString("owner_name", "");
        }

        // Examples: filter_status true fetches regardless of local rows; id 57 with no
        // sales_return_product rows for 57 re-syncs; id 0, or lines already stored, builds the
        // tabs straight away.
        if (filterStatus) {
            loadSalesReturnDetail();
        } else if (recordId != 0 && !isStoredHere("sales_return_product", "sales_return_id")) {
            reSyncSalesReturn();
        } else {
            setupPager();
        }
    }

    @Override
    public void onClick(View view) {
        // Retry repeats the kind of fetch that onCreate chose; in local mode that is always the
        // re-sync.
        if (filterStatus) {
            loadSalesReturnDetail();
        } else {
            reSyncSalesReturn();
        }
    }

    /**
     * Filter mode: the return is not stored here, so it is fetched whole and handed to the tabs.
     */
    public final void loadSalesReturnDetail() {
        fetch(ApiClient.getApiService(appContext).getSalesReturnDetail(recordId), R.string.string_progress_title_getting_sales_return_data, new Loaded<SalesReturn>() {
            @Override
            public void onLoaded(SalesReturn response) {
                // Kept for setupPager, which fetch calls right after this.
                salesReturn = response;
            }
        });
    }

    /**
     * Fetches the return by id, stores it with its lines, attribute values and activities, then
     * shows it from the local tables.
     */
    public final void reSyncSalesReturn() {
        fetch(ApiClient.getApiService(appContext).getReSyncSalesReturnById(recordId), R.string.string_progress_title_getting_sales_return_data, new Loaded<SalesReturnResponse>() {
            @Override
            public void onLoaded(SalesReturnResponse response) {
                // The lists are inserted row by row in this order, returns first, all before
                // setupPager reads them back from the local tables.
                for (SalesReturn item : response.getSalesReturns()) {
                    getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_URI, item.getContentValues());
                }
                for (SalesReturnProduct product : response.getSalesReturnProduct()) {
                    getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, product.getContentValues());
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
     * Builds the DETAIL and ACTIVITY tabs: from the fetched return in filter mode, otherwise from
     * the ids and extras the fragments look up locally.
     */
    @Override
    public void setupPager() {
        Fragment detailFragment = new SalesReturnDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        if (filterStatus) {
            // The return reaches the fragment as JSON under "sales_return", and its activities go
            // straight to the filtered activity log.
            bundle.putString("sales_return", new Gson().toJson(salesReturn));
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newFilteredInstance(recordId, "sales_return", salesReturn.getActivity()));
        } else {
            // Local mode passes both ids and the extras so the fragments can look up the return
            // and label it.
            bundle.putInt("_id", localId);
            bundle.putInt("id", recordId);
            bundle.putString("date", date);
            bundle.putString("serial_no", serialNo);
            bundle.putString("tnc", tnc);
            bundle.putString("brand_name", brandName);
            bundle.putString("owner_name", ownerName);
            detailFragment.setArguments(bundle);
            showTabs(detailFragment, ActivityLogFragment.newInstance(localId, recordId, "sales_return", serialNo));
        }
    }
}
