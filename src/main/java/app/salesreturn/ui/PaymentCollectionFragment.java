/*
 * Shows payment collections through two data paths that share one in-memory list and its adapter.
 * With no search or filter, pages of history are fetched from the server, bulk-inserted into the
 * local content provider, and then read back through a one-shot CursorLoader that rebuilds the
 * list. A search or filter instead calls the server's filter endpoint directly and appends each
 * page to the list without touching the provider. The endless scroll listener picks which path to
 * extend, and the search view, the filter screen result, an EventBus message and a content
 * observer (live only between onResume and onPause) each reset paging and restart one of the
 * paths. The flags progressShown, isLoading, hasServerPayment, filterApplied and searchActive
 * carry state between these callbacks.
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
import android.text.InputType;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PaymentCollectionAdapter;
import app.databinding.AbstractOrderListBinding;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.notify.MenuTinter;
import app.prefs.AppSettings;
import app.utils.AppUtils;

import core.network.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.payment.PaymentCollectionResponse;
import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.payment.AddPaymentCollectionActivity;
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
 * Fragment that shows the payment collection data loaded from the server with Retrofit;
 * the user can search and apply different types of filter.
 */

public class PaymentCollectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The same id is used by initLoader, restartLoader and destroyLoader, so all three act on one
     * CursorLoader.
     */
    private final static int LOADER_ID = 3;

    public AbstractOrderListBinding binding;
    public Context context;
    public PaymentCollectionAdapter adapter;
    /**
     * Backs the adapter directly: the local path clears and refills it from the cursor, the filter
     * path appends to it, so every change here must be followed by an adapter notification.
     */
    public ArrayList<PaymentCollection> paymentCollections;
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public EndlessScrollListener scrollListener;
    public PaymentCollectionObserver contentObserver;


    /**
     * Paging offset sent to the filter endpoint; onLoadMore sets it to pageSize * page, and every
     * reset of the list sets it back to 0.
     */
    public int offset = 0;
    /**
     * Compared with the size of each server page and cursor to decide whether more rows exist; a
     * full page means "maybe more", a short page means "no more".
     */
    public int pageSize;
    /**
     * True while an unfiltered server call is in flight so onLoadMore does not start a second one;
     * cleared on error or failure, or after the cursor is bound.
     */
    public boolean isLoading;
    /**
     * Lets showProgress skip when progress is already up and lets callbacks call dismissProgress
     * only when something is showing.
     */
    public boolean progressShown;
    /**
     * Gates only the inline progress bar; it becomes false once local rows and the server are both
     * exhausted, and the observer sets it back to true.
     */
    public boolean showProgressBar = true;
    /**
     * When this or searchActive is true, paging goes to loadFilteredPayments and the adapter is
     * put into offline mode.
     */
    public boolean filterApplied;
    public boolean searchActive;
    /**
     * Filter and search parameters passed as is to getPaymentCollectionFilter; accountIds and
     * itemFilter hold bracketed id lists built in onActivityResult.
     */
    public String searchText, itemFilter, startDate, endDate, accountIds;
    /**
     * A value of 0.0 is sent as an empty string, so zero means no bound on that side.
     */
    public double minAmount, maxAmount;
    /**
     * Paging position for the history endpoint, read from the payment_collection row of the tables
     * table before each call and replaced there from each response.
     */
    public String minId, minUtp;
    /**
     * Stays true until a server page comes back shorter than pageSize; after that, unfiltered
     * paging stops asking the server.
     */
    public boolean hasServerPayment = true;
    /**
     * JSON array of objects with attribute_id and attribute_option_id, rebuilt in onActivityResult
     * and sent to the server as a string.
     */
    public JSONArray attributeFilters;
    /**
     * True only when the last filtered page was full, so scrolling asks for another filtered page
     * only after a full one.
     */
    public boolean canLoadMore = true;

    /**
     * Registered in onCreateView and unregistered in onDestroy; delivers String messages to
     * onEvent.
     */
    public EventBus eventBus;

    /**
     * Builds the view, wires the add button, list, scroll paging and pull-to-refresh, then picks
     * the first load: a server fetch when online and a resync is due, otherwise the local cursor.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_payment_collection, container, false));
        context = getActivity();
        // Runs here and again in onDestroy, so the filter preferences are reset at both ends of
        // the fragment's life.
        AppUtils.clearFilterPrefs(context);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Read before any load starts, because both server callbacks and bindCursorData compare
        // counts against it.
        pageSize = AppSettings.getLimit(context);
        //check whether need to get data from server
        hasServerPayment = AppSettings.hasServerPayment(context);

        // Opens the add screen; this list learns of the new entry only through the content
        // observer or the onEvent message.
        binding.addNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, AddPaymentCollectionActivity.class);
                startActivity(it);
            }
        });
        paymentCollections = new ArrayList<>();
        attributeFilters = new JSONArray();
        //set up adapter for recycler view
        adapter = new PaymentCollectionAdapter(context, paymentCollections);

        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // One listener does two jobs: it slides the add button out of the way while the list
        // moves, and it asks for the next page when the end is reached.
        scrollListener = new EndlessScrollListener(layoutManager) {

            //hide and show "add new" button according to the scrolling condition of recycler view.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                // Idle puts the button back; settling slides it down by its height plus bottom
                // margin, e.g. 56 + 16 = 72 px; dragging leaves it where it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.addNewButton.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                } else if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int fabBottomMargin = ((CoordinatorLayout.LayoutParams) binding.addNewButton
                            .getLayoutParams()).bottomMargin;
                    binding.addNewButton.animate().translationY(binding.addNewButton.getHeight() + fabBottomMargin)
                            .setInterpolator(new LinearInterpolator()).start();
                }
            }

            //load more data when scrolled end of recycler view
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (filterApplied || searchActive) {
                    // Offset for the next filtered page, e.g. pageSize 20 and page 2 give offset
                    // 40.
                    offset = pageSize * page;
                    // After a short filtered page canLoadMore is false, so further scrolling sends
                    // no request until a reset.
                    if (canLoadMore) {
                        loadFilteredPayments();
                    }
                } else {
                    // Unfiltered paging goes to the server only while it still has rows and no
                    // call is running; the new rows reach the screen through the provider and a
                    // cursor reload.
                    if (hasServerPayment && !isLoading) {
                        loadPaymentCollections();
                    }
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);


        // Spinner colours only.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.order_in_process,
                R.color.order_pending, R.color.order_close,
                R.color.order_cancel);

        //refreshing the data using refresh call
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Pull-to-refresh syncs these three tables through AppUtils; the list itself
                    // updates when the content observer sees the provider rows change.
                    String[] tables = new String[]{"payment_collection", "activity", "attribute_value"};

                    AppUtils.syncSelectedTables(context, tables);
                } else {
                    AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                }
                // The spinner stops right away rather than waiting for the sync to finish.
                binding.swipeRefreshLayout.setRefreshing(false);

            }
        });



        NetworkUtils.isNetworkAvailable(context);
        AppSettings.shouldResyncPayments(context);

        // Online with a resync due: fetch from the server first; otherwise read what the provider
        // already holds.
        if (NetworkUtils.isNetworkAvailable(context) && AppSettings.shouldResyncPayments(context)) {
            //first time load data from server
            loadPaymentCollections();
        } else {
            //load data from database
            showProgress(true);
            // initLoader leads to onCreateLoader and then onLoadFinished, which hands the cursor
            // to bindCursorData.
            LoaderManager.getInstance(this).initLoader(LOADER_ID, Bundle.EMPTY, PaymentCollectionFragment.this);
        }
        return binding.getRoot();
    }

    //show loading of data when recycler view is not in use
    public final void showProgress(boolean withAlert) {
        // Every caller in this class passes true, so the modal dialog is used; the inline bar
        // branch runs only for false and only while showProgressBar is set.
        progressShown = true;
        if (withAlert) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.string_payment_collection_getting_message));
            // Not cancelable, so the dialog stays until dismissProgress is called from a callback
            // or from onDestroy.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (showProgressBar) {
                binding.progressBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //hide loading of data when recycler view is not in use
    public final void dismissProgress() {
        // Works whether or not the dialog exists or is showing, so onDestroy can call it without
        // checking; the inline bar is hidden in both cases.
        progressShown = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    //get data from server using retrofit and update it in database
    public final void loadPaymentCollections() {
        // Fetches the next page of history after the stored min_id and min_utp, writes every part
        // of the response into the provider, advances the stored position, then reloads the list
        // from the provider.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!progressShown) {
                showProgress(true);
            }
            isLoading = true;


            //read min_id and min_utp of payment_collection from the local tables table
            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, new String[]{"min_id", "min_utp", "utp"}, "name='payment_collection'", null, null);
            // If the tables row is missing, minId and minUtp keep whatever they held before, which
            // is null on the first call.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // A null min_id is sent as an empty string; min_utp is passed as read.
                minId = cursor.isNull(cursor.getColumnIndex("min_id")) ? "" : cursor.getString(cursor.getColumnIndex("min_id"));
                minUtp = cursor.getString(cursor.getColumnIndex("min_utp"));
                cursor.close();
            }

            Call<PaymentCollectionResponse> call = ApiClient.getApiService(context).getPaymentCollectionHistory(minId, minUtp);
            call.enqueue(new ApiCallback<PaymentCollectionResponse>(getActivity(), call) {
                // Writes payment collections, attribute values and activities into the provider in
                // that order, each only when its list is non-empty.
                @Override
                public void onSuccess(PaymentCollectionResponse response) {
                    // An answer that comes after the user left the screen is dropped: min_id is
                    // not advanced, so the next visit asks for this page again.
                    if (!isAdded())
                        return;

                    //insert payment collection data received from server to database
                    List<PaymentCollection> pcs = response.getPaymentCollectionList();
                    int count = pcs.size();
                    if (count > 0) {
                        ContentValues[] cvs = new ContentValues[count];
                        for (int i = 0; i < count; i++) {
                            cvs[i] = pcs.get(i).getContentValues();
                        }
                        // One bulkInsert per table rather than one insert per row.
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, cvs);
                    }

                    //insert attribute value data received from server to database
                    ArrayList<AttributeValue> attributeValues = response.getAttributeValue();
                    int size = attributeValues.size();
                    if (size > 0) {
                        ContentValues[] values = new ContentValues[size];
                        for (int i = 0; i < size; i++) {
                            values[i] = attributeValues.get(i).getContentValues();
                        }
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, values);
                    }

                    //insert activity data received from server to database
                    List<Activity> activities = response.getActivity();
                    size = activities.size();
                    if (size > 0) {
                        ContentValues[] values = new ContentValues[size];
                        for (int i = 0; i < size; i++) {
                            values[i] = activities.get(i).getContentValues();
                        }
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ACTIVITY_URI, values);
                    }

                    //update min_id and min_utp for table payment_collection
                    ContentValues values = new ContentValues();
                    // Storing the response's min_id and min_utp moves the paging position, so the
                    // next call asks for the following page.
                    values.put("min_id", response.getMinId());
                    values.put("min_utp", response.getMinUtp());
                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, values, "name = ?", new String[]{"payment_collection"});

                    // A short page means the server has nothing older, e.g. pageSize 20 and 12
                    // rows sets the flag false; commit writes it synchronously to SETTING_PREF
                    // under has_server_payment.
                    if (count < pageSize) {
                        hasServerPayment = false;
                        context.getSharedPreferences("SETTING_PREF", 0).edit().putBoolean("has_server_payment", hasServerPayment).commit();
                    }
                    // isLoading stays true here and is cleared when bindCursorData runs on the
                    // reloaded cursor.
                    showLocalPayments();
                }

                // The error screen replaces the list only when nothing is shown yet; rows already
                // on screen are kept.
                @Override
                public void handleOtherError(Call<PaymentCollectionResponse> call, Response<PaymentCollectionResponse> response) {
                    isLoading = false;
                    if (paymentCollections.size() == 0) {
                        //Display something went wrong error case
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyViewLayout.container.setVisibility(View.GONE);
                        binding.syncNowLayout.container.setVisibility(View.GONE);
                        binding.somethingWentWrongLayout.root.setVisibility(View.VISIBLE);
                    }
                    if (progressShown) {
                        dismissProgress();
                    }
                }

                // A transport failure only stops loading and hides progress; the screen keeps its
                // current state.
                @Override
                public void onFailure(Call<PaymentCollectionResponse> call, Throwable t) {
                    isLoading = false;
                    if (progressShown) {
                        dismissProgress();
                    }
                }
            });
        } else {
            //if data not exists show no internet snack bar or syncnow screen
            if (adapter.getItemCount() > 0) {
                // Offline with rows on screen shows only a snackbar; with an empty list the
                // sync-now screen appears and its retry button checks the network again before
                // loading.
                AppUtils.showNoInternetSnackbar(context, binding.getRoot());
            } else {
                binding.syncNowLayout.container.setVisibility(View.VISIBLE);
                binding.syncNowLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadPaymentCollections();
                        } else {
                            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }

        }
    }

    //if server getting is completed or no server getting is required
    public final void showLocalPayments() {
        // Shows the list and hides every other state screen, then reloads the provider rows;
        // restartLoader is needed because bindCursorData destroys the loader after each delivery.
        if (!progressShown) {
            showProgress(true);
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyViewLayout.container.setVisibility(View.GONE);
        binding.syncNowLayout.container.setVisibility(View.GONE);
        binding.somethingWentWrongLayout.root.setVisibility(View.GONE);

        LoaderManager.getInstance(this).restartLoader(LOADER_ID, Bundle.EMPTY, PaymentCollectionFragment.this);
    }


    /**
     * The loader is declared raw here, so the data arrives as a Cursor and is passed straight on.
     */
    @Override
    public void onLoadFinished(@NonNull Loader loader, Cursor o) {
        bindCursorData((Cursor) o);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }

    /**
     * Queries the whole payment collection table with no selection or sort order, so row order is
     * whatever the provider returns.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(context, CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, null, null, null, null);
    }


    //set the local data to paymentcollections object and show it on list
    public void bindCursorData(Cursor cursor) {
        // Rebuilds the list from the cursor, keeps the scroll position, and may chain another
        // server fetch when the cursor holds fewer than pageSize rows.
        if (progressShown) {
            dismissProgress();
        }
        int count = cursor.getCount();

        // Taken before the list is cleared and restored after the adapter is notified, so a reload
        // does not jump back to the top.
        int pos = layoutManager.findFirstVisibleItemPosition();

        paymentCollections.clear();
        while (cursor.moveToNext()) {
            PaymentCollection pc = new PaymentCollection();
            pc.setmId(cursor.getInt(cursor.getColumnIndex("_id")));
            // Nullable columns get defaults: id becomes 0, serial_no an empty string, and
            // bill_detail stays null.
            pc.setId(cursor.isNull(cursor.getColumnIndex("id")) ? 0 : cursor.getInt(cursor.getColumnIndex("id")));
            pc.setSerialNo(cursor.isNull(cursor.getColumnIndex("serial_no")) ? "" : cursor.getString(cursor.getColumnIndex("serial_no")));
            pc.setPaymentTypeName(cursor.getString(cursor.getColumnIndex("payment_type_name")));
            pc.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            pc.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
            pc.setDate(cursor.getString(cursor.getColumnIndex("date")));
            pc.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            pc.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
            pc.setAccountmId(cursor.getInt(cursor.getColumnIndex("_account_id")));
            pc.setBillDetail(cursor.isNull(cursor.getColumnIndex("bill_detail")) ? null : cursor.getString(cursor.getColumnIndex("bill_detail")));
            paymentCollections.add(pc);
        }
        // Offline mode is on only while a search or filter is active; here it is normally off.
        adapter.setOffline(filterApplied || searchActive);
        adapter.notifyDataSetChanged();

        layoutManager.scrollToPosition(pos);

        isLoading = false;

        // Example: pageSize 20, 8 rows and hasServerPayment true calls loadPaymentCollections,
        // whose success restarts the loader; this repeats until a cursor holds at least 20 rows or
        // the server runs out.
        if (count < pageSize) {
            if (hasServerPayment) {
                loadPaymentCollections();
            } else {
                // With the server exhausted the inline bar is turned off, and an empty list shows
                // the no-payments message.
                showProgressBar = false;
                if (paymentCollections.size() == 0) {
                    //show blank screen with no data available message
                    binding.emptyViewLayout.container.setVisibility(View.VISIBLE);
                    binding.emptyViewLayout.emptyText.setText(getString(R.string.string_payment_collection_not_found));
                    binding.emptyViewLayout.emptyImage.setImageResource(R.drawable.ic_nav_payment_collection);
                }
            }
        }
        // The loader is destroyed after each delivery, so provider changes do not redeliver a
        // cursor on their own; later reloads go through showLocalPayments.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    /**
     * Acts only on the payment_collection_added message: paging is reset and the list is reloaded
     * from the provider.
     */
    @Subscribe
    public void onEvent(String message) {
        if (message.equals("payment_collection_added")) {
            offset = 0;
            scrollListener.reset();
            showLocalPayments();
        }
    }

    //load filtered data of payment collection from server
    public final void loadFilteredPayments() {
        // Sends the search text, every filter field and the current offset to the filter endpoint,
        // and appends the returned page to the list.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!progressShown) {
                showProgress(true);
            }

            Call<PaymentCollectionResponse> call = ApiClient.getApiService(context).getPaymentCollectionFilter(searchText, accountIds,
                    startDate, endDate, minAmount == 0.0 ? "" : String.valueOf(minAmount), maxAmount == 0.0 ? "" : String.valueOf(maxAmount), itemFilter,
                    attributeFilters.toString(), String.valueOf(offset));
            call.enqueue(new ApiCallback<PaymentCollectionResponse>(getActivity(), call) {
                // A non-empty page is appended and the list shown; an empty page shows the
                // no-match screen only when the list is empty.
                @Override
                public void onSuccess(PaymentCollectionResponse response) {
                    if (progressShown) {
                        dismissProgress();
                    }
                    binding.somethingWentWrongLayout.root.setVisibility(View.GONE);
                    //check for empty result
                    int count = response.getPaymentCollectionList().size();
                    // Example: pageSize 20 and 20 rows keeps paging on, while 7 rows turns it off.
                    canLoadMore = (count == pageSize);
                    if (count > 0) {
                        paymentCollections.addAll(response.getPaymentCollectionList());
                        adapter.setOffline(filterApplied || searchActive);
                        // Only the appended range is announced to the adapter, so rows already
                        // shown are not rebound.
                        adapter.appendItems(count);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyViewLayout.container.setVisibility(View.GONE);

                    } else {
                        // An empty later page with rows already shown returns early and leaves the
                        // screen as it is.
                        if (paymentCollections.size() == 0) {
                            //show blank screen with no data available message
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.emptyViewLayout.container.setVisibility(View.VISIBLE);
                            binding.emptyViewLayout.emptyText.setText(R.string.string_expense_filter_no_data_found);
                            binding.emptyViewLayout.emptyImage.setImageResource(R.drawable.ic_filter_not_match);
                        } else {
                            return;
                        }
                    }
                    binding.syncNowLayout.container.setVisibility(View.GONE);
                }

                // As in the unfiltered path, the error screen appears only when the list is empty.
                @Override
                public void handleOtherError(Call<PaymentCollectionResponse> call, Response<PaymentCollectionResponse> response) {
                    if (paymentCollections.size() == 0) {
                        //Display something went wrong error case
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyViewLayout.container.setVisibility(View.GONE);
                        binding.syncNowLayout.container.setVisibility(View.GONE);
                        binding.somethingWentWrongLayout.root.setVisibility(View.VISIBLE);
                    }
                    if (progressShown) {
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<PaymentCollectionResponse> call, Throwable t) {
                    if (progressShown) {
                        dismissProgress();
                    }
                }
            });
        } else {
            // A later page offline resets the scroll listener so the same page can be asked for
            // again, and shows a snackbar; a first page offline shows the sync-now screen, whose
            // retry reruns this method.
            if (offset > 0) {
                scrollListener.reset();
                AppUtils.showNoInternetSnackbar(context, binding.coordinatorLayout);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyViewLayout.container.setVisibility(View.GONE);
                binding.syncNowLayout.container.setVisibility(View.VISIBLE);
                binding.syncNowLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadFilteredPayments();
                        } else {
                            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this the fragment's menu callbacks below are not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_payment_collection_list_fragment, menu);
        MenuItem searchViewItem = menu.findItem(R.id.menu_all_payment_search);

        // Get the searchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        // The search view comes from the menu item's action view, so the menu layout must declare
        // one for this item.
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Lets the search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.setQueryHint(getString(R.string.string_search_payment_no));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextChange(String text) {
                // The typed text is stored; the search runs on submit.
                searchText = text;
                return false;
            }

            // Returning true in every case tells the search view the submit was handled here.
            public boolean onQueryTextSubmit(String text) {
                // An empty query shows the "nothing to search" toast.
                if (TextUtils.isEmpty(searchText)) {
                    Toast toast = Toast.makeText(context, R.string.string_order_list_nothing_to_search, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                    searchActive = false;
                } else {
                    // The stripped text is used only for this test; the request sends searchText
                    // as typed. Example: "<>" strips to "" and shows the invalid toast, while
                    // "A1<" strips to "A1" and the search runs.
                    if (!text.replaceAll("[<>\"/;`%]", "").equals("")) {
                        // Paging is reset and the list emptied before searchActive is set and the
                        // first filtered page is requested at offset 0.
                        offset = 0;
                        adapter.setOffline(filterApplied || searchActive);
                        int size = paymentCollections.size();
                        // The count is captured before clear so the adapter is told how many rows
                        // went away.
                        adapter.notifyItemRangeRemoved(0, size);
                        paymentCollections.clear();
                        scrollListener.reset();
                        searchActive = true;
                        loadFilteredPayments();
                        return true;
                    } else {
                        Toast toast = Toast.makeText(context, R.string.string_payment_list_invalid_payment_collection_no, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    }
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            // With a filter still applied the filter reruns without search text; with only a
            // search active the screen returns to provider rows; in both cases paging restarts
            // from 0.
            @Override
            public boolean onClose() {
                searchText = "";
                if (filterApplied) {
                    offset = 0;
                    adapter.setOffline(true);
                    int size = paymentCollections.size();
                    adapter.notifyItemRangeRemoved(0, size);
                    paymentCollections.clear();
                    scrollListener.reset();
                    loadFilteredPayments();
                } else if (searchActive) {
                    scrollListener.reset();
                    adapter.setOffline(filterApplied || searchActive);
                    int size = paymentCollections.size();
                    adapter.notifyItemRangeRemoved(0, size);
                    paymentCollections.clear();
                    offset = 0;
                    showLocalPayments();
                }
                // Cleared after both branches; returning false lets the search view close as
                // usual.
                searchActive = false;
                return false;
            }
        });
        // Menu icons get the accent colour.
        MenuTinter.tint(getActivity(), menu, ContextCompat.getColor(getActivity(), R.color.colorAccent));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
        AppUtils.clearFilterPrefs(context);
        eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        // The filter screen opens with filter_type payment_collection; 1006 is the request code
        // that onActivityResult checks.
        if (mi.getItemId() == R.id.menu_payment_filter) {
            Intent it = new Intent(context, FilterActivity.class);
            it.putExtra("filter_type", "payment_collection");
            startActivityForResult(it, 1006);
        }
        return super.onOptionsItemSelected(mi);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // A new observer is made on each resume and removed again in onPause.
        contentObserver = new PaymentCollectionObserver(new Handler());
        // With notifyForDescendants true, changes to URIs under the payment collection URI also
        // reach the observer.
        context.getContentResolver().registerContentObserver(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, true, contentObserver);
    }

    //reloads the list when the payment collection data changes
    public class PaymentCollectionObserver extends ContentObserver {

        /**
         * The Handler is made on the thread that runs onResume, so onChange runs there too.
         */
        public PaymentCollectionObserver(Handler handler) {
            super(handler);
        }

        /**
         * Forwards to the two-argument form so both callbacks run the same reload logic.
         */
        @Override
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        /**
         * Picks one of three reloads: rerun the search or filter from offset 0, refetch from the
         * server when online and a resync is due, or reload provider rows.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {

            String temp = "Changed....." + uri;

            if (searchActive || filterApplied) {
                offset = 0;
                adapter.setOffline(true);
                int size = paymentCollections.size();
                adapter.notifyItemRangeRemoved(0, size);
                paymentCollections.clear();
                scrollListener.reset();
                loadFilteredPayments();
            } else if (NetworkUtils.isNetworkAvailable(context) && AppSettings.shouldResyncPayments(context)) {
                //first time load data from server
                offset = 0;
                // hasServerPayment is read back from settings so server paging can resume after an
                // earlier short page.
                showProgressBar = true;
                hasServerPayment = AppSettings.hasServerPayment(context);
                scrollListener.reset();

                loadPaymentCollections();
            } else {
                // The offline or no-resync case shows provider rows with paging reset.
                offset = 0;
                showProgressBar = true;
                scrollListener.reset();
                showLocalPayments();
            }
        }
    }

    /**
     * Rebuilds every filter field from the values the filter screen left in AppUtils, decides
     * whether any filter is set, then either reloads provider rows, reruns the filtered search, or
     * returns with the list untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 1006) {
            //confirm filter is applied
            itemFilter = "";
            // itemFilter, accountIds and attributeFilters start empty, so an entry missing from
            // this result does not keep an earlier value.
            accountIds = "";
            attributeFilters = new JSONArray();
            boolean filtered = false;
            // The stored min and max price strings must parse as doubles; otherwise parseDouble
            // throws NumberFormatException.
            minAmount = Double.parseDouble(AppUtils.getMinPrice(context));
            maxAmount = Double.parseDouble(AppUtils.getMaxPrice(context));
            startDate = AppUtils.getFilterFromDate(context);
            endDate = AppUtils.getFilterToDate(context);

            //Check min, max amount or date filter is applied or not
            if (minAmount > 0 || maxAmount > 0 || !TextUtils.isEmpty(startDate)
                    || !TextUtils.isEmpty(endDate)) {
                // Any amount above 0 or any non-empty date counts as a filter.
                filtered = true;
            }

            //Check attribute filter is applied or not
            JSONArray attributes = AppUtils.getFilterAttributes(context);


            // Any attribute entry marks the result as filtered, even when an entry fails to parse.
            if (attributes.length() > 0) {
                try {
                    //iterate at attribute filter JSONArray
                    for (int i = 0; i < attributes.length(); i++) {
                        // Entries are compared by the value of data_id: -3 builds accountIds, -4
                        // builds itemFilter, and every other value becomes an attribute filter
                        // object.
                        JSONObject jsonPair = attributes.getJSONObject(i);
                        //if filter is from drop down of given drop downs
                        if (jsonPair.get("data_id").equals(-3)) {
                            // Gson turns the item_id array into a list of integers so it can be
                            // joined with commas.
                            ArrayList<Integer> customerIds = new Gson().<ArrayList<Integer>>fromJson(jsonPair.getJSONArray("item_id").toString(), new TypeToken<ArrayList<Integer>>() {
                            }.getType());
                            String customerIdsStr = TextUtils.join(",", customerIds);
                            // Example: item_id [4, 9] becomes "4,9" and then "[4,9]".
                            accountIds = "[" + customerIdsStr + "]";
                        } else if (jsonPair.get("data_id").equals(-4)) {
                            ArrayList<Integer> products = new Gson().<ArrayList<Integer>>fromJson(jsonPair.getJSONArray("item_id").toString(), new TypeToken<ArrayList<Integer>>() {
                            }.getType());
                            String productsStr = TextUtils.join(",", products);
                            itemFilter = "[" + productsStr + "]";
                        } else {
                            //if filter is other than given drop down
                            try {
                                JSONObject attrFilter = new JSONObject();
                                // Example: data_id 12 with item_id [3, 5] adds
                                // {"attribute_id":12,"attribute_option_id":[3,5]}.
                                attrFilter.put("attribute_id", jsonPair.get("data_id"));
                                attrFilter.put("attribute_option_id", jsonPair.getJSONArray("item_id"));
                                attributeFilters.put(attrFilter);
                            } catch (final JSONException e) {
                                e.getLocalizedMessage();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                }
                filtered = true;
            }

            // A filtered result sets filterApplied, but the list is reset and reloaded only when
            // AppUtils.isFilterSaved is true; otherwise the method returns with the old rows still
            // shown.
            if (filtered) {
                filterApplied = true;
                //check if filter is set using saved filter
                if (AppUtils.isFilterSaved(context)) {
                    // Same reset as on search: offset 0, list emptied after the adapter is told,
                    // scroll listener reset.
                    offset = 0;
                    adapter.setOffline(filterApplied || searchActive);
                    int size = paymentCollections.size();
                    adapter.notifyItemRangeRemoved(0, size);
                    paymentCollections.clear();
                    scrollListener.reset();
                } else {
                    return;
                }
            } else {
                // An unfiltered result clears filterApplied and, when isFilterSaved is true,
                // empties the list before reloading.
                filterApplied = false;
                //check if filter is set using saved filter

                if (AppUtils.isFilterSaved(context)) {
                    offset = 0;
                    adapter.setOffline(filterApplied || searchActive);
                    int size = paymentCollections.size();
                    adapter.notifyItemRangeRemoved(0, size);
                    paymentCollections.clear();
                    scrollListener.reset();
                    // Without a search the screen goes back to provider rows; with a search still
                    // active it falls through to the filtered load, which now runs the search
                    // alone.
                    if (!searchActive) {
                        showLocalPayments();
                        return;
                    }
                } else {
                    // Reached only when no saved filter is reported; the last statement, the
                    // filtered load, runs only for the branches above that do not return.
                    return;
                }
            }
            //loading data from server of payment collection using filter
            loadFilteredPayments();
        }
    }

}
