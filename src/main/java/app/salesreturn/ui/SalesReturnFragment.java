/*
 * Shows a paged list of sales returns, read from the local content provider through a cursor
 * loader and topped up from the server when local rows run short. syncSalesReturnHistory fetches
 * the page after the stored min_id/min_utp paging cursor, writes returns, products, attribute
 * values and activities into the provider, advances that cursor and restarts the loader.
 * populateSalesReturns then copies the loaded rows into the salesReturns list the adapter shows.
 * While a search or filter is active, rows instead come straight from the server through
 * loadFilteredSalesReturns, paged by offset. A content observer, live between onResume and
 * onPause, clears and reloads the list when sales return rows change.
 */
package app.salesreturn.ui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SalesReturnAdapter;
import app.databinding.SalesReturnBindingBase;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.notify.MenuTinter;
import app.prefs.AppSettings;
import app.utils.AppUtils;

import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.ixdato.calbebex.model.salesreturn.SalesReturnResponse;
import com.ixdato.calbebex.ui.BrandListActivity;
import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.ProductListActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps its list state in public fields shared by the network callbacks, the scroll listener, the
 * search view and the content observer. The view-related fields are only set in onCreateView, so
 * the methods below assume the view has been created.
 */
public class SalesReturnFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {


    /**
     * Set in onCreateView; every view lookup and visibility switch in this class goes through it.
     */
    public SalesReturnBindingBase binding;
    public Context context;
    public SalesReturnAdapter adapter;
    /**
     * Set to true after a non-empty server page is stored, and to false once neither the local
     * table nor the server has more rows.
     */
    public boolean hasMore = true;
    /**
     * Starts from the has_server_sales_return preference, and is true when that preference was
     * never written. It turns false, and the preference is saved as false, once a server page
     * returns fewer than pageSize rows.
     */
    public boolean shouldSyncFromServer = true;
    /**
     * Row offset sent to the filter endpoint. It is reset to 0 for every new search, filter or
     * data change, and set to pageSize * page when the list scrolls to its end.
     */
    public int offset = 0;
    /**
     * Read from AppSettings in onCreateView and compared with row counts to decide whether more
     * rows may exist.
     */
    public int pageSize;
    /**
     * True between showProgressDialog and hideProgressDialog; callers check it so they do not open
     * a second dialog on top of the first.
     */
    public boolean isProgressShowing = false;
    /**
     * True while a history sync request is outstanding, so onLoadMore does not enqueue another
     * one.
     */
    public boolean isLoading;
    /**
     * Paging cursor for the history endpoint, read from the tables row named sales_return; if that
     * row is missing, the values from the previous call are sent again.
     */
    public String minId, minUtp;


    public ProgressDialog progressDialog;
    /**
     * The same list instance is handed to the adapter. It is therefore cleared and refilled in
     * place, never replaced, and each change is followed by an adapter notify call.
     */
    public ArrayList<SalesReturn> salesReturns;
    public EndlessScrollListener scrollListener;

    public EventBus eventBus;
    public boolean filterApplied;
    /**
     * Built in onActivityResult and sent unchanged to the filter endpoint; an empty string means
     * that filter is not set.
     */
    public String brandFilter, categoryFilter, statusFilter, attributeFilter, customerFilter;
    public boolean isSearching;
    public String searchQuery;
    /**
     * Zero means no bound, and is sent to the server as an empty string.
     */
    public double minAmount, maxAmount;
    /**
     * A new observer is created in each onResume and unregistered in onPause.
     */
    public SalesReturnObserver observer;

    public SalesReturnFragment() {

    }

    /**
     * Sync sales return
     * Save sales return list in database
     */
    public final void syncSalesReturnHistory() {
        // Without a network this only updates the UI: a snackbar when rows are already shown,
        // otherwise the sync-now panel, whose retry button calls this method again.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isProgressShowing) {
                showProgressDialog();
            }
            // Set before the query and the request so a scroll event arriving meanwhile cannot
            // start a second sync.
            isLoading = true;

            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI,
                    new String[]{"min_id", "min_utp", "utp"},
                    "name='sales_return'", null, null);


            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // A null min_id is sent as an empty string; min_utp is passed through as stored.
                minId = cursor.isNull(cursor.getColumnIndex("min_id")) ? "" : cursor.getString(cursor.getColumnIndex("min_id"));
                minUtp = cursor.getString(cursor.getColumnIndex("min_utp"));
                cursor.close();

            }
            // The request is asynchronous; the callbacks below run later, after this method has
            // returned.
            Call<SalesReturnResponse> call = ApiClient.getApiService(context).getSalesReturnHistory(minId, minUtp);
            call.enqueue(new ApiCallback<SalesReturnResponse>(getActivity(), call) {
                @Override
                public void onSuccess(SalesReturnResponse response) {
                    // An answer that comes after the user left the screen is dropped: min_id is
                    // not advanced, so the next visit asks for this page again.
                    if (!isAdded())
                        return;
                    // Each list in the response goes to its own table through bulkInsert.
                    // Products, attribute values and activities are only written when at least one
                    // sales return arrived in the same page.
                    List<SalesReturn> salesReturnList = response.getSalesReturns();
                    int count = salesReturnList.size();
                    if (count > 0) {
                        ContentValues[] values = new ContentValues[count];
                        for (int i = 0; i < count; i++) {
                            values[i] = salesReturnList.get(i).getContentValues();
                        }
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.SALES_RETURN_URI, values);

                        List<SalesReturnProduct> salesReturnProducts = response.getSalesReturnProduct();
                        int productsCount = salesReturnProducts.size();
                        if (productsCount > 0) {
                            ContentValues[] productValues = new ContentValues[productsCount];
                            for (int i = 0; i < productsCount; i++) {
                                productValues[i] = salesReturnProducts.get(i).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, productValues);
                        }


                        List<AttributeValue> attributeValues = response.getAttributeValue();
                        int attributeValueCount = attributeValues.size();

                        if (attributeValueCount > 0) {
                            ContentValues[] attributeValueContent = new ContentValues[attributeValueCount];
                            for (int i = 0; i < attributeValueCount; i++) {
                                attributeValueContent[i] = attributeValues.get(i).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, attributeValueContent);
                        }

                        List<Activity> activityList = response.getActivity();
                        int activityLength = activityList.size();
                        if (activityLength > 0) {
                            ContentValues[] activityContent = new ContentValues[activityLength];
                            for (int i = 0; i < activityLength; i++) {
                                activityContent[i] = activityList.get(i).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ACTIVITY_URI, activityContent);
                        }


                        hasMore = true;
                    }

                    // The paging cursor row is updated even when the page was empty, so the next
                    // request continues from the minId and minUtp the server sent back.
                    ContentValues cursorValues = new ContentValues();
                    cursorValues.put("min_id", response.getMinId());
                    cursorValues.put("min_utp", response.getMinUtp());
                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, cursorValues, "name=?", new String[]{"sales_return"});


                    // Example: with pageSize 20, a page of 7 rows ends server syncing. commit
                    // writes the flag at once, so a later instance of this screen also starts with
                    // shouldSyncFromServer false.
                    if (count < pageSize) {
                        shouldSyncFromServer = false;
                        context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).edit().putBoolean("has_server_sales_return", false).commit();
                    }
                    // Re-queries the local table; the progress dialog shown above is hidden when
                    // populateSalesReturns receives the new cursor.
                    restartLoader();
                }


                @Override
                public void onFailure(Call<SalesReturnResponse> call, Throwable t) {
                    t.getLocalizedMessage();
                    // Clearing isLoading lets a later scroll or retry start a new sync; rows
                    // already shown stay as they are.
                    isLoading = false;
                    if (isProgressShowing) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void handleOtherError(Call<SalesReturnResponse> call, Response<SalesReturnResponse> errorResponse) {
                    isLoading = false;
                    // The error panel replaces the list only when there is nothing to show;
                    // otherwise the existing rows stay visible.
                    if (salesReturns.size() == 0) {
                        binding.emptyViewBinding.container.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);

                        binding.recyclerView.setVisibility(View.GONE);
                        binding.wrongStateBinding.root.setVisibility(View.VISIBLE);
                    }

                    if (isProgressShowing) {
                        hideProgressDialog();
                    }
                }
            });

        } else {
            if (adapter.getItemCount() > 0) {
                AppUtils.showNoInternetSnackbar(context, binding.getRoot());
            } else {
                // We did not retrieve data yet.
                binding.syncNowBinding.container.setVisibility(View.VISIBLE);
                binding.wrongStateBinding.root.setVisibility(View.GONE);
                binding.emptyViewBinding.container.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                // The listener is attached again on each offline visit, and the retry checks the
                // network again before syncing.
                binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            syncSalesReturnHistory();
                        } else {
                            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    /**
     * Populate sales return from database
     *
     * @param cursor cursor
     */
    public void populateSalesReturns(Cursor cursor) {
        // The loader hands over a cursor positioned before its first row, so the moveToNext loop
        // visits every row once; the whole list is rebuilt rather than appended to.
        if (isProgressShowing) {
            hideProgressDialog();
        }
        int cursorLength = cursor.getCount();
        // Captured before the list is cleared so that, after notifyDataSetChanged, the view
        // returns to the same first visible position.
        int index = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        //clear all sales returns
        salesReturns.clear();
        while (cursor.moveToNext()) {
            SalesReturn salesReturn = new SalesReturn();
            salesReturn.setMid(cursor.getInt(cursor.getColumnIndex("_id")));
            // Null id becomes 0, null serial_no becomes "0", and null text columns become empty
            // strings; amount, date, status and account_id are read as stored.
            salesReturn.setId(cursor.isNull(cursor.getColumnIndex("id")) ? 0 : cursor.getInt(cursor.getColumnIndex("id")));
            salesReturn.setSerialNo(cursor.isNull(cursor.getColumnIndex("serial_no")) ? "0" : cursor.getString(cursor.getColumnIndex("serial_no")));
            salesReturn.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
            salesReturn.setDate(cursor.getString(cursor.getColumnIndex("date")));
            salesReturn.setSalesReturnStatus(cursor.getString(cursor.getColumnIndex("sales_return_status")));
            salesReturn.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
            salesReturn.setTnc(cursor.isNull(cursor.getColumnIndex("tnc")) ? "" : cursor.getString(cursor.getColumnIndex("tnc")));
            salesReturn.setBrandName(cursor.isNull(cursor.getColumnIndex("brand_name")) ? "" : cursor.getString(cursor.getColumnIndex("brand_name")));
            salesReturn.setOwnerName(cursor.isNull(cursor.getColumnIndex("owner_name")) ? "" : cursor.getString(cursor.getColumnIndex("owner_name")));


            salesReturns.add(salesReturn);
        }
        adapter.notifyDataSetChanged();
        binding.recyclerView.getLayoutManager().scrollToPosition(index);
        isLoading = false;
        // The loader query has no limit, so cursorLength is the number of all local rows. Example:
        // with pageSize 20 and 12 local rows, a server sync starts if one may still be needed;
        // with 20 or more rows, no sync starts here and more rows come only through onLoadMore.
        if (cursorLength < pageSize) {
            //finished loading data from local database.
            //Check does sales return exist in server
            if (shouldSyncFromServer) {
                //Still there are sales return in server.
                syncSalesReturnHistory();
            } else {
                // Marks the end of the data; the empty view appears only when there are also no
                // rows at all.
                hasMore = false;
                if (salesReturns.size() == 0) {
                    binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                    binding.emptyViewBinding.emptyText.setText(R.string.string_sales_return_no_sales_return_found);
                    binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_nav_sales_return);
                }
            }
        }

        // Destroying the loader after each delivery stops it from redelivering on its own, so
        // reloads happen only through restartLoader, which the sync callback and the observer
        // call.
        LoaderManager.getInstance(this).destroyLoader(4);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of FilterActivity, which onOptionsItemSelected starts with request
        // code 1007.
        if (requestCode == 1007 && resultCode == android.app.Activity.RESULT_OK) {

            // All filter fields are reset, then rebuilt from the saved filter preferences:
            // brandFilter receives the saved from-date and categoryFilter the to-date.
            attributeFilter = "";
            statusFilter = "";
            customerFilter = "";
            brandFilter = AppUtils.getFilterFromDate(context);
            categoryFilter = AppUtils.getFilterToDate(context);
            minAmount = Double.parseDouble(AppUtils.getMinPrice(context));
            maxAmount = Double.parseDouble(AppUtils.getMaxPrice(context));
            // This local flag shadows the field; the field changes only in the branches below.
            boolean filterApplied = minAmount > 0 || maxAmount > 0 || !TextUtils.isEmpty(brandFilter) || !TextUtils.isEmpty(categoryFilter);
            JSONArray filters = AppUtils.getFilterAttributes(context);
            JSONArray array = new JSONArray();

            // Any saved attribute entry counts as an applied filter, even if it later adds nothing
            // to the three filter strings.
            if (filters.length() > 0) {
                filterApplied = true;
                for (int i = 0; i <= filters.length(); i++) {
                    try {
                        JSONObject jsonObject = filters.getJSONObject(i);
                        // Entries with data_id -8 hold indexes into the sales_return_status string
                        // array. Their names become a JSON array string: item_id [0, 2] yields the
                        // first and third status names. Entries with data_id -7 give
                        // customerFilter the item_id text as is. Every other entry becomes an
                        // object holding attribute_id and attribute_option_id, collected into
                        // attributeFilter.
                        if (jsonObject.getInt("data_id") == -8) {

                            JSONArray statusArray = new JSONArray();
                            JSONArray statusIds = jsonObject.getJSONArray("item_id");
                            String[] statusList = getResources().getStringArray(R.array.sales_return_status);
                            for (int j = 0; j < statusIds.length(); j++) {
                                statusArray.put(statusList[statusIds.getInt(j)]);
                            }
                            statusFilter = statusArray.toString();
                        } else if (jsonObject.getInt("data_id") == -7) {
                            customerFilter = jsonObject.get("item_id").toString();
                        } else {
                            JSONObject object = new JSONObject();
                            object.put("attribute_id", jsonObject.get("data_id"));
                            object.put("attribute_option_id", jsonObject.get("item_id"));
                            array.put(object);
                        }

                    } catch (JSONException e) {
                        // A JSONException skips only the current entry; the loop then goes on with
                        // the next one.
                        e.getLocalizedMessage();
                    }
                }
                attributeFilter = array.length() > 0 ? array.toString() : "";
            }

            // Removal is announced with the old size before clearing, and the scroll listener is
            // reset so its page count starts again with the new query at offset 0.
            if (filterApplied) {
                this.offset = 0;
                this.filterApplied = true;
                adapter.filterStatus = this.filterApplied;
                adapter.notifyItemRangeRemoved(0, salesReturns.size());
                salesReturns.clear();
                scrollListener.reset();
                loadFilteredSalesReturns();
            } else {
                this.filterApplied = false;
                // With no filter chosen and none saved, nothing is reloaded and the current list
                // stays. Otherwise the list is rebuilt: from the server while a search is active,
                // or else from the local table.
                if (!AppUtils.isFilterSaved(context)) {
                    return;
                }
                offset = 0;
                adapter.filterStatus = this.filterApplied || isSearching;
                adapter.notifyItemRangeRemoved(0, salesReturns.size());
                salesReturns.clear();
                scrollListener.reset();
                //Do we need to query on server .
                if (isSearching) {
                    loadFilteredSalesReturns();
                } else {
                    restartLoader();
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_return, container, false);
        // The layout is inflated first and then bound, so binding wraps the same view that this
        // method returns.
        binding = DataBindingUtil.bind(view);

        context = getActivity();
        eventBus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy.
        eventBus.register(this);

        pageSize = AppSettings.getLimit(context);
        // Clears the saved filter choices so each new instance starts unfiltered; onDestroy clears
        // them again.
        AppUtils.clearFilterPrefs(context);
        shouldSyncFromServer = !context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).contains("has_server_sales_return") ||
                context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).getBoolean("has_server_sales_return", true);
        salesReturns = new ArrayList<>();
        // The adapter and this fragment share salesReturns, so filling the list and calling notify
        // on the adapter is all it takes to update the view.
        adapter = new SalesReturnAdapter(context, salesReturns);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first company settings row decides the flow: enable_multi_brand equal to 1
                // opens the brand list, any other value or no row opens the product list. Both
                // receive module sales_return.
                Cursor brandCursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
                boolean isMultiBrandCompany = false;
                if (brandCursor != null && brandCursor.moveToNext()) {
                    isMultiBrandCompany = brandCursor.getInt(brandCursor.getColumnIndex("enable_multi_brand")) == 1;
                }

                startActivity(new Intent(context, isMultiBrandCompany ? BrandListActivity.class : ProductListActivity.class)
                        .putExtra("module", "sales_return")
                );

            }
        });
        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While a fling settles, the add button slides down by its height plus its bottom
                // margin so it leaves the screen; it slides back once scrolling is idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.addButton.animate()
                                .translationY(0)
                                .setInterpolator(new LinearInterpolator())
                                .start();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                                binding.addButton.getLayoutParams();
                        int fabBottomMargin = lp.bottomMargin;
                        binding.addButton.animate()
                                .translationY(binding.addButton.getHeight() + fabBottomMargin)
                                .setInterpolator(new LinearInterpolator()).start();

                        break;
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // With a search or filter active, this fetches the next server page. Example:
                // pageSize 20 and page 2 give offset 40. Otherwise it syncs more history, but only
                // if the server may still have rows and no sync is in flight.
                if (isSearching || filterApplied) {
                    offset = pageSize * page;
                    loadFilteredSalesReturns();
                } else {
                    if (shouldSyncFromServer && !isLoading)
                        syncSalesReturnHistory();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.swipeRefresh.setColorSchemeResources(R.color.order_in_process,
                R.color.order_pending, R.color.order_close,
                R.color.order_cancel);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Asks AppUtils to sync these four tables. The spinner stops at once and does not
                // wait for the sync to finish.
                AppUtils.syncSelectedTables(context, new String[]{"sales_return", "sales_return_product", "attribute_value", "activity"});
            } else {
                AppUtils.showNoInternetSnackbar(context, binding.getRoot());
            }
            binding.swipeRefresh.setRefreshing(false);
        });
        // Loader id 4 is the same id used by restartLoader, populateSalesReturns and onDestroy.
        LoaderManager.getInstance(this).initLoader(4, Bundle.EMPTY, this);
        return view;
    }

    /**
     * Shows the list and hides the empty, sync-now and error panels before reloading; the progress
     * shown here is hidden in populateSalesReturns.
     */
    public final void restartLoader() {
        if (!isProgressShowing) {
            showProgressDialog();
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyViewBinding.container.setVisibility(View.GONE);
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.wrongStateBinding.root.setVisibility(View.GONE);
        LoaderManager.getInstance(this).restartLoader(4, Bundle.EMPTY, this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        populateSalesReturns(cursor);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle args) {
        // No projection, selection or sort order is given, so the cursor holds every row and
        // column of the local sales return table.
        Uri uri = CALBEBEXContentProvider.SALES_RETURN_URI.buildUpon().build();

        return new CursorLoader(context, uri, null, null, null, null);
    }


    /**
     * Sends the search text and every filter with the current offset. The results are appended to
     * the list in memory and are not written to the provider.
     */
    public final void loadFilteredSalesReturns() {
        if (NetworkUtils.isNetworkAvailable(context)) {

            if (!isProgressShowing) {
                showProgressDialog();
            }

            Call<SalesReturnResponse> call = ApiClient.getApiService(context).getSalesReturnFilter(
                    searchQuery,
                    brandFilter,
                    categoryFilter,
                    minAmount == 0 ? "" : String.valueOf(minAmount),
                    maxAmount == 0 ? "" : String.valueOf(maxAmount),
                    statusFilter,
                    attributeFilter,
                    customerFilter,
                    String.valueOf(offset));

            call.enqueue(new ApiCallback<SalesReturnResponse>(getActivity(), call) {
                @Override
                public void onSuccess(SalesReturnResponse response) {
                    if (isProgressShowing) {
                        hideProgressDialog();
                    }
                    binding.wrongStateBinding.root.setVisibility(View.GONE);
                    // New rows are appended at the end. Example: with 20 rows shown and 5
                    // received, the insert is announced at position 20 with count 5.
                    int count = response.getSalesReturns().size();
                    if (count > 0) {
                        salesReturns.addAll(response.getSalesReturns());
                        adapter.filterStatus = filterApplied || isSearching;
                        adapter.notifyItemRangeInserted(salesReturns.size() - count, count);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyViewBinding.container.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.wrongStateBinding.root.setVisibility(View.GONE);
                    } else if (salesReturns.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.wrongStateBinding.root.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                        binding.emptyViewBinding.emptyText.setText(R.string.string_order_could_not_find);
                        binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_filter_not_match);
                    }
                }

                @Override
                public void onFailure(Call<SalesReturnResponse> call, Throwable t) {
                    binding.wrongStateBinding.root.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                    if (isProgressShowing) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void handleOtherError(Call<SalesReturnResponse> call, Response<SalesReturnResponse> response) {
                    if (salesReturns.size() == 0) {
                        binding.wrongStateBinding.root.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.emptyViewBinding.container.setVisibility(View.GONE);
                    }
                    if (isProgressShowing) {
                        hideProgressDialog();
                    }
                }
            });
        } else {
            // When paging (offset above 0), the scroll listener is reset so a later scroll tries
            // again and a snackbar is shown; for a first page, the sync-now panel appears and its
            // retry repeats this request.
            if (offset > 0) {
                scrollListener.reset();
                AppUtils.showNoInternetSnackbar(context, binding.rootCoordinator);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyViewBinding.container.setVisibility(View.GONE);
                binding.wrongStateBinding.root.setVisibility(View.GONE);
                binding.syncNowBinding.container.setVisibility(View.VISIBLE);
                binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadFilteredSalesReturns();
                        } else {
                            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }

    }

    /**
     * Works whether or not a dialog exists, and it also hides the inline progress layout.
     */
    public final void hideProgressDialog() {
        isProgressShowing = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Creates a new non-cancelable dialog on each call, so callers check isProgressShowing first
     * to avoid stacking dialogs.
     */
    public final void showProgressDialog() {
        isProgressShowing = true;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.string_progress_title_getting_sales_return_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment, and the search and
        // filter items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sales_return, menu);

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.menu_sales_return_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Uses the searchable configuration of the host activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.string_search_sales_return_no));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Only records the text; a search runs only on submit.
                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // The check uses the searchQuery field, which onQueryTextChange keeps in step with
                // the typed text.
                if (TextUtils.isEmpty(searchQuery)) {
                    isSearching = false;
                    Toast toast = Toast.makeText(context, R.string.string_order_list_nothing_to_search, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                } else {
                    // Removes the characters < > " / ; ` % and doubles single quotes, so O'Neil
                    // becomes O''Neil. If nothing is left after that, a toast reports an invalid
                    // number and no search runs.
                    String output = newText.replaceAll("[<>\"/;`%]", "");
                    output = output.replace("'", "''");
                    if (output.equals("")) {
                        Toast toast = Toast.makeText(context, R.string.string_sales_return_invalid_sales_return_no, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    } else {
                        offset = 0;
                        adapter.filterStatus = filterApplied || isSearching;
                        adapter.notifyItemRangeRemoved(0, salesReturns.size());
                        salesReturns.clear();
                        scrollListener.reset();
                        isSearching = true;
                        searchQuery = output;
                        //Search sales return
                        loadFilteredSalesReturns();
                    }
                }
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                //onSearch close
                searchQuery = "";
                if (filterApplied) {
                    offset = 0;
                    adapter.notifyItemRangeRemoved(0, salesReturns.size());
                    salesReturns.clear();
                    scrollListener.reset();
                    loadFilteredSalesReturns();
                } else if(isSearching){
                    scrollListener.reset();
                    adapter.notifyItemRangeRemoved(0, salesReturns.size());
                    salesReturns.clear();
                    offset = 0;
                    restartLoader();
                }
                isSearching = false;
                adapter.filterStatus = filterApplied;
                return false;
            }
        });

        // Tints the menu icons with the accent color.
        MenuTinter.tint(getActivity(), menu, ContextCompat.getColor(getActivity(), R.color.colorAccent));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog and the loader, unregisters from the event bus and clears the saved
        // filter choices so they do not carry over to the next instance.
        hideProgressDialog();
        LoaderManager.getInstance(this).destroyLoader(4);
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        AppUtils.clearFilterPrefs(context);
    }

    @Subscribe
    public void onEvent(String event) {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the filter screen for sales returns; its result arrives in onActivityResult with
        // request code 1007.
        if (item.getItemId() == R.id.menu_sales_return_filter) {
            Intent intent = new Intent(context, FilterActivity.class);
            intent.putExtra("filter_type", "sales_return");
            startActivityForResult(intent, 1007);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is active only while the fragment is resumed, so changes made while it is
        // paused do not trigger a reload.
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Handler created here uses the main thread's looper, so onChange runs on the UI thread
        // and can touch views. The observer also watches URIs below SALES_RETURN_URI.
        observer = new SalesReturnObserver(new Handler());
        context.getContentResolver().registerContentObserver(CALBEBEXContentProvider.SALES_RETURN_URI, true, observer);
    }


    /**
     * Reloads the list whenever the provider reports a change to sales return data.
     */
    public class SalesReturnObserver extends ContentObserver {

        public SalesReturnObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The overload without a URI forwards with a null URI, so both paths share one
            // handler.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String event = "Changed....." + uri;
            // Without a search or filter, all paging state is reset and the local table is
            // reloaded; otherwise the server query is run again from offset 0 and the adapter is
            // marked as showing filtered rows.
            if (!filterApplied && !isSearching) {
                offset = 0;
                hasMore = true;
                adapter.notifyItemRangeRemoved(0, salesReturns.size());
                salesReturns.clear();
                scrollListener.reset();
                restartLoader();
            } else {
                offset = 0;
                adapter.filterStatus = true;
                adapter.notifyItemRangeRemoved(0, salesReturns.size());
                salesReturns.clear();
                scrollListener.reset();
                loadFilteredSalesReturns();
            }
        }
    }

}
