/*
 * Shows the user's orders in a scrolling list fed from two sources: a local order table read
 * through a cursor loader, and server requests. When the local table holds fewer rows than a page,
 * fetchOrderHistory pulls the next chunk from the server, bulk-inserts it into several tables,
 * stores the returned min_id/min_utp cursor and reloads the local list. Once the server returns
 * less than a page, a shared preference turns server paging off. Searching and filtering skip the
 * local table: fetchFilteredOrders asks the server page by page using offset and appends results
 * straight to the shared orders list. The flags isLoading, isFetching, isSearching and isFiltering
 * are shared by callbacks, the scroll listener and a content observer, and they decide which path
 * each reload takes.
 */
package app.salesreturn.ui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.OrderAdapter;
import app.databinding.OrderListBinding;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.notify.MenuTinter;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.order.FilterOrderResponse;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.ixdato.calbebex.model.order.OrderList;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.ui.BrandListActivity;
import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.ProductListActivity;
import com.ixdato.calbebex.ui.report.OutstandingReportActivity;
import com.ixdato.calbebex.utils.HPLinearLayoutManager;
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

import core.network.ApiClient;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object that is cast to
 * Cursor. Loader id 2 is the only loader this class starts.
 */
public class OrderListFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * The single list behind the adapter. Local reloads clear and refill it, and filtered server
     * pages append to it, so every change here has to be paired with a matching adapter notify
     * call.
     */
    public ArrayList<Order> orders;
    public OrderAdapter orderAdapter;
    public static final int INITIAL_POSITION = 0;
    public HPLinearLayoutManager layoutManager;
    public Context context;
    /**
     * Paging cursor for order history. It is read from the tables row named ordertab before each
     * history request and replaced by the server's values after each success.
     */
    public String minId;
    public String minUtp;
    /**
     * Record offset sent to the filter endpoint. It is reset to 0 for every new search or filter,
     * and the scroll listener sets it to pageSize * page, e.g. page 2 with pageSize 20 gives 40.
     */
    public int offset = 0;
    /**
     * True while a progress indicator is up. Callers check it so showProgress does not stack
     * dialogs and hideProgress runs only when something is showing.
     */
    public boolean isLoading = false;
    public boolean hasMore = true;
    public ProgressDialog progressDialog;
    /**
     * Also acts as the "server may still have older orders" switch. While it is true, progress
     * uses a modal dialog and a short local result triggers a server fetch. Once it is false, the
     * inline progress bar is used and paging stops at the local data.
     */
    public boolean useProgressDialog = true;
    /**
     * Set while a history request is in flight and cleared by onOrdersLoaded or by an error
     * callback. While it is set, onLoadMore does not start another history request.
     */
    public boolean isFetching = false;
    /**
     * Compared against row counts from both the local table and the server to decide whether more
     * data exists.
     */
    public int pageSize = 0;
    public OrderObserver orderObserver = null;
    public OrderListBinding binding;
    public String searchQuery;
    public boolean isSearching = false;
    public boolean isFiltering = false;
    public String startDate;
    public String endDate;
    /**
     * A value of 0 means no bound: fetchFilteredOrders sends an empty string instead of the
     * number.
     */
    public double minAmount, maxAmount;
    /**
     * JSON text built in onActivityResult from the saved filter attributes and passed unchanged to
     * the filter endpoint, like attributeFilter and orderTypeFilter.
     */
    public String statusFilter;
    public String attributeFilter;
    public EventBus eventBus;
    public EndlessScrollListener scrollListener;
    public String orderTypeFilter;
    public boolean isMultiBrand;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        context = getActivity();

        // Read first, because the loader and scroll callbacks compare counts against it.
        pageSize = AppSettings.getLimit(context);
        AppUtils.clearFilterPrefs(context);  // clear cache filter data

        // The preference is absent until a history fetch returns a short page, so a first run
        // starts with server paging on. Only a stored false turns it off.
        useProgressDialog = !context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).contains("has_server_order") || context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).getBoolean("has_server_order", true);

        eventBus = EventBus.getDefault();
        // Paired with unregister in onDestroy. String events arrive in onEvent.
        eventBus.register(this);

        // Needs the inflated binding, so it has to run after the inflate above.
        updateOutstandingAmount();

        layoutManager = new HPLinearLayoutManager(context);
        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(context, orders);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(orderAdapter);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The multi-brand flag is re-read from company settings on every tap. If no row
                // comes back, the previous value of isMultiBrand is kept, which starts as false.
                Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    isMultiBrand = cursor.getInt(cursor.getColumnIndex("enable_multi_brand")) == 1;
                }

                Intent intent = new Intent(context, isMultiBrand ? BrandListActivity.class : ProductListActivity.class);
                intent.putExtra("module", "ordertab");
                startActivity(intent);
            }
        });

        binding.outstandingAmountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, OutstandingReportActivity.class));
            }
        });

        // In search or filter mode, the page number becomes the server offset for the next
        // filtered page. Otherwise another history fetch starts only while server paging is on and
        // no request is in flight.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (isFiltering || isSearching) {
                    offset = pageSize * page;
                    fetchFilteredOrders();
                } else if (useProgressDialog && !isFetching)
                    fetchOrderHistory();
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        binding.addButton.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                        break;
                    }
                    default: {
                        int addButtonBottomMargin = ((CoordinatorLayout.LayoutParams) binding.addButton.getLayoutParams()).bottomMargin;
                        binding.addButton.animate().translationY(binding.addButton.getHeight() + addButtonBottomMargin).setInterpolator(new LinearInterpolator()).start();
                        break;
                    }
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.refreshLayout.setColorSchemeResources(R.color.order_in_process, R.color.order_pending, R.color.order_close, R.color.order_cancel);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the order-related tables are synced here. The list is not reloaded
                // directly; it relies on OrderObserver reacting to changes under the order table
                // while the fragment is resumed.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    AppUtils.syncSelectedTables(context, new String[]{
                            "ordertab",
                            "order_product",
                            "order_log",
                            "order_delivery",
                            "order_delivery_product",
                            "attribute",
                            "attribute_option",
                            "attribute_value",
                            "activity"
                    });
                } else
                    AppUtils.showNoInternetSnackbar(context, binding.getRoot());

                // The spinner stops right away because the sync call is given no completion
                // callback here.
                binding.refreshLayout.setRefreshing(false);
            }
        });

        // Starts the first local read. onOrdersLoaded destroys loader 2 after each delivery and
        // showOrderList restarts it, so each read happens once per request.
        LoaderManager.getInstance(this).initLoader(2, Bundle.EMPTY, this);

        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_order_list_fragment, menu);

        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_all_order_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setSearchableInfo(((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getActivity().getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.setQueryHint(getString(R.string.string_search_order_no));
        searchView.setQuery("", true);

        // Clearing the search falls back to whatever mode remains. With a filter active, the
        // filtered list is refetched from offset 0 without the term. With only a search active,
        // the local list is reloaded. Otherwise nothing reloads.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchQuery = "";
                if (isFiltering) {
                    offset = 0;
                    orderAdapter.notifyItemRangeRemoved(0, orders.size());
                    orders.clear();
                    scrollListener.reset();
                    fetchFilteredOrders();
                } else if (isSearching) {
                    offset = 0;
                    orderAdapter.notifyItemRangeRemoved(0, orders.size());
                    orders.clear();
                    scrollListener.reset();
                    showOrderList();
                }
                isSearching = false;
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Queries longer than 10 characters are consumed with no action. The characters
                // <>"/;`% are removed and single quotes doubled, so "A'12%" becomes "A''12". If
                // nothing is left, a toast reports an invalid order number.
                if (!TextUtils.isEmpty(query)) {
                    if (query.length() > 10) {
                        return true;
                    }
                    query = query.replaceAll("[<>\"/;`%]", "");
                    query = query.replace("'", "''");
                    if (!query.equals("")) {
                        // Starting a search resets paging and empties the list so the first
                        // filtered page replaces the current rows.
                        isSearching = true;
                        searchQuery = query;
                        offset = 0;
                        orderAdapter.notifyItemRangeRemoved(0, orders.size());
                        orders.clear();
                        scrollListener.reset();
                        fetchFilteredOrders();
                    } else {
                        Toast toast = Toast.makeText(context, R.string.string_order_list_invalid_order_number, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    }
                } else {
                    isSearching = false;
                    Toast toast = Toast.makeText(context, R.string.string_order_list_nothing_to_search, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                }
                return true;
            }


            @Override
            public boolean onQueryTextChange(String query) {
                // Typing past 10 characters rewrites the field with its first 10. setQuery with
                // submit false calls this listener again with the shorter text, which then passes.
                if (query.length() > 10) {
                    searchView.setQuery(query.substring(0, 10), false);
                    return false;
                }
                return false;
            }
        });
        MenuTinter.tint(getActivity(), menu, ContextCompat.getColor(getActivity(), R.color.colorAccent));
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_all_order_filter:
                Intent myIntent = new Intent(context, FilterActivity.class);
                myIntent.putExtra("filter_type", "order");
                // Request code 1001 is the value onActivityResult checks for.
                startActivityForResult(myIntent, 1001);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rebuilds every filter field from the values the filter screen saved, then either
        // restarts filtered paging or leaves filter mode.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            // All string filters are reset first, so criteria from an earlier filter do not carry
            // over when they are absent now.
            startDate = endDate = attributeFilter = statusFilter = orderTypeFilter = "";
            startDate = AppUtils.getFilterFromDate(context);
            endDate = AppUtils.getFilterToDate(context);
            minAmount = Double.parseDouble(AppUtils.getMinPrice(context));
            maxAmount = Double.parseDouble(AppUtils.getMaxPrice(context));
            // The filter counts as applied when either amount bound is positive or either date is
            // set. Saved attributes also switch it on below.
            boolean applyFilter = minAmount > 0 || maxAmount > 0 || (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate));

            JSONArray finalFilterElement = AppUtils.getFilterAttributes(context);
            JSONArray filterArray = new JSONArray();
            if (finalFilterElement.length() > 0) {
                applyFilter = true;
                // Each saved entry is routed by data_id. An id of -2 turns the indices in item_id
                // into names from the order_status array, so [0,2] becomes a JSON array of the
                // first and third names. An id of -7 copies item_id's text as the order type. Any
                // other id becomes an attribute_id/attribute_option_id pair. A JSONException on an
                // entry is swallowed and the loop moves on.
                for (int counter = 0; counter <= finalFilterElement.length(); counter++) {
                    try {
                        JSONObject filterDataObject = finalFilterElement.getJSONObject(counter);
                        if (filterDataObject.getInt("data_id") == -2) {
                            JSONArray arrayForStatus = new JSONArray();
                            JSONArray statusArray = filterDataObject.getJSONArray("item_id");
                            String[] staticStatus = getResources().getStringArray(R.array.order_status);
                            for (int j = 0; j < statusArray.length(); j++) {
                                arrayForStatus.put(staticStatus[statusArray.getInt(j)]);
                            }
                            statusFilter = arrayForStatus.toString();

                        } else if (filterDataObject.getInt("data_id") == -7) {
                            orderTypeFilter = filterDataObject.get("item_id").toString();

                        } else {
                            JSONObject obj = new JSONObject();
                            obj.put("attribute_id", filterDataObject.get("data_id"));
                            obj.put("attribute_option_id", filterDataObject.get("item_id"));
                            filterArray.put(obj);
                        }
                    } catch (JSONException e) {
                        e.getLocalizedMessage();
                    }
                }
                // Only the generic attribute pairs go into attributeFilter; status and order type
                // were routed to their own fields.
                if (filterArray.length() > 0)
                    attributeFilter = filterArray.toString();
                else
                    attributeFilter = "";
            }
            // Filtered paging restarts from offset 0 on an emptied list so the new criteria's
            // first page replaces the old rows.
            if (applyFilter) {
                offset = 0;
                isFiltering = true;
                orderAdapter.notifyItemRangeRemoved(0, orders.size());
                orders.clear();
                scrollListener.reset();
                fetchFilteredOrders();
            } else {
                // With nothing chosen, filtering ends. The list is rebuilt only when AppUtils
                // reports a saved filter: it uses search results if a search is still active,
                // otherwise the local list.
                isFiltering = false;
                if (AppUtils.isFilterSaved(context)) {
                    offset = 0;
                    orderAdapter.notifyItemRangeRemoved(0, orders.size());
                    orders.clear();
                    scrollListener.reset();
                    if (isSearching) {
                        fetchFilteredOrders();
                    } else
                        showOrderList();
                }
            }
        }
    }


    /**
     * Switches the screen back to list mode and restarts loader 2, so onOrdersLoaded rebuilds
     * orders from the local table.
     */
    public final void showOrderList() {
        if (!isLoading)
            showProgress();
        binding.emptyViewBinding.container.setVisibility(View.GONE);
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.errorLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        LoaderManager.getInstance(this).restartLoader(2, Bundle.EMPTY, this);
    }


    /**
     * Requests the history chunk after the stored min_id/min_utp cursor and writes it into six
     * local tables. It then saves the server's new cursor and reloads the local list. Offline, it
     * shows a snackbar when rows exist, or the sync-now view with a retry button when the list is
     * empty.
     */
    public final void fetchOrderHistory() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            isFetching = true;
            // If the ordertab row is missing, minId and minUtp keep their previous values, which
            // start as null.
            Cursor c = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, new String[]{"min_id", "min_utp"}, "name='ordertab'", null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // A null min_id is sent as an empty string. min_utp is sent exactly as stored.
                minId = c.isNull(c.getColumnIndex("min_id")) ? "" : c.getString(c.getColumnIndex("min_id"));
                minUtp = c.getString(c.getColumnIndex("min_utp"));
                c.close();
            }

            if (!isLoading)
                showProgress();

            Call<OrderList> call = ApiClient.getApiService(context).getOrderHistory(minId, minUtp);
            call.enqueue(new ApiCallback<OrderList>(getActivity(), call) {
                @Override
                public void onSuccess(OrderList response) {
                    // An answer that comes after the user left the screen is dropped: min_id is
                    // not advanced, so the next visit asks for this page again.
                    if (!isAdded())
                        return;

                    List<Order> orderList = response.getOrder();
                    int orderListSize = orderList.size();
                    // Products, activities, deliveries, delivery products and attribute values are
                    // saved only when at least one order came back.
                    if (orderListSize > 0) {
                        ContentValues[] orderValues = new ContentValues[orderListSize];
                        for (int i = 0; i < orderListSize; i++) {
                            orderValues[i] = orderList.get(i).getContentValues();
                        }
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ORDERTAB_URI, orderValues);

                        // Save Order Products
                        List<OrderProduct> orderProducts = response.getOrderProduct();
                        int orderProductSize = orderProducts.size();
                        if (orderProductSize > 0) {
                            ContentValues[] productValues = new ContentValues[orderProductSize];
                            for (int k = 0; k < orderProductSize; k++) {
                                productValues[k] = orderProducts.get(k).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, productValues);
                        }

                        // Insert activity details
                        List<Activity> activity = response.getActivity();
                        int activitySize = activity.size();
                        if (activitySize > 0) {
                            ContentValues[] activityValues = new ContentValues[activitySize];
                            for (int k = 0; k < activitySize; k++) {
                                activityValues[k] = activity.get(k).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ACTIVITY_URI, activityValues);
                        }

                        // Insert Order Delivery details
                        List<OrderDelivery> orderDelivery = response.getOrderDelivery();
                        int deliverySize = orderDelivery.size();
                        if (deliverySize > 0) {
                            ContentValues[] deliveryValues = new ContentValues[deliverySize];
                            for (int k = 0; k < deliverySize; k++) {
                                deliveryValues[k] = orderDelivery.get(k).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ORDER_DELIVERY_URI, deliveryValues);
                        }

                        // Insert Order Delivery Product data to database
                        List<OrderDeliveryProduct> orderDeliveryProduct = response.getOrderDeliveryProduct();
                        int productSize = orderDeliveryProduct.size();
                        if (productSize > 0) {
                            ContentValues[] productValues = new ContentValues[productSize];
                            for (int k = 0; k < productSize; k++) {
                                productValues[k] = orderDeliveryProduct.get(k).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ORDER_DELIVERY_PRODUCT_URI, productValues);
                        }

                        // Insert attribute values
                        List<AttributeValue> attributeValue = response.getAttributeValue();
                        int attributeSize = attributeValue.size();
                        if (attributeSize > 0) {
                            ContentValues[] attributeValues = new ContentValues[attributeSize];
                            for (int k = 0; k < attributeSize; k++) {
                                attributeValues[k] = attributeValue.get(k).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, attributeValues);
                        }
                        hasMore = true;
                    }

                    // The cursor is saved even when no orders arrived, so the next request
                    // continues from the position the server returned.
                    ContentValues values = new ContentValues();
                    values.put("min_id", response.getMinId());
                    values.put("min_utp", response.getMinUtp());
                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, values, "name=?", new String[]{"ordertab"});

                    // A short page means the server has nothing further. Turning useProgressDialog
                    // off makes onOrdersLoaded show the empty state instead of fetching again.
                    // commit writes the preference synchronously, and onCreateView reads it on
                    // later visits.
                    if (orderListSize < pageSize) {
                        useProgressDialog = false;

                        // put in pref: we don't have orders at server
                        SharedPreferences preferences = context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE);
                        preferences.edit().putBoolean("has_server_order", false).commit();
                    }

                    // isFetching stays set until onOrdersLoaded clears it after this reload.
                    showOrderList();
                }


                @Override
                public void onFailure(Call<OrderList> call, Throwable t) {
                    t.getLocalizedMessage();
                    isFetching = false;
                    if (isLoading)
                        hideProgress();
                }


                @Override
                public void handleOtherError(Call<OrderList> call, Response<OrderList> response) {
                    isFetching = false;
                    if (orders.size() < 1) {
                        binding.emptyViewBinding.container.setVisibility(View.INVISIBLE);
                        binding.syncNowBinding.container.setVisibility(View.INVISIBLE);
                        binding.somethingWentWrongBinding.errorLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    if (isLoading)
                        hideProgress();
                }
            });
        } else { // network NOT available
            // With rows already on screen, a snackbar is enough. With none, the sync-now view
            // offers a retry.
            if (orderAdapter.getItemCount() > 0) {
                AppUtils.showNoInternetSnackbar(context, binding.coordinatorLayout);

            } else { // list is empty
                binding.syncNowBinding.container.setVisibility(View.VISIBLE);
                binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls back into this method, which checks the network again and returns
                        // to this branch if it is still offline.
                        fetchOrderHistory(); // try again
                    }
                });
            }
        }
    }


    /**
     * Sends the search term, date range, amount bounds, status, attribute and type filters, plus
     * offset, to the filter endpoint. Results are appended to orders and not stored in the local
     * tables. Offline, it shows a snackbar or the sync-now retry view, as the history fetch does.
     */
    public final void fetchFilteredOrders() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isLoading)
                showProgress();

            // An amount of 0 is sent as "". Any other value is sent as its double text, e.g. 1500
            // becomes "1500.0", because the conditional boxes the number before String.valueOf.
            Call<FilterOrderResponse> call = ApiClient.getApiService(context).getFilteredOrder(
                    searchQuery, startDate, endDate,
                    String.valueOf(minAmount == 0 ? "" : minAmount),
                    String.valueOf(maxAmount == 0 ? "" : maxAmount),
                    statusFilter, attributeFilter, orderTypeFilter, String.valueOf(offset));
            call.enqueue(new ApiCallback<FilterOrderResponse>(context, call) {
                @Override
                public void onSuccess(FilterOrderResponse response) {
                    ArrayList<Order> orderList = response.getOrderList();
                    if (orderList.size() > 0) {
                        // New rows are appended after the existing ones, and the insert is
                        // announced at the old end: 20 existing plus 10 new gives an insert at 20
                        // with count 10.
                        orders.addAll(orderList);
                        orderAdapter.filterStatus = isFiltering || isSearching;
                        orderAdapter.notifyItemRangeInserted(orders.size() - orderList.size(), orderList.size());
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.emptyViewBinding.container.setVisibility(View.GONE);
                    } else if (orders.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_file_empty_logo);
                        binding.emptyViewBinding.emptyText.setText(R.string.string_order_could_not_find);
                    }
                    if (isLoading)
                        hideProgress();
                    // Any successful answer clears an error layout left by an earlier failed page.
                    binding.somethingWentWrongBinding.errorLayout.setVisibility(View.GONE);
                }


                @Override
                public void onFailure(Call<FilterOrderResponse> call, Throwable t) {
                    // Unlike handleOtherError, a transport failure replaces the list with the
                    // error layout even when earlier pages are shown.
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.somethingWentWrongBinding.errorLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    if (isLoading)
                        hideProgress();
                    t.getLocalizedMessage();
                }


                @Override
                public void handleOtherError(Call call, Response response) {
                    if (isLoading)
                        hideProgress();
                    if (orders.size() < 1) {
                        binding.emptyViewBinding.container.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.somethingWentWrongBinding.errorLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (orderAdapter.getItemCount() > 0) {
                AppUtils.showNoInternetSnackbar(context, binding.coordinatorLayout);
            } else { // list is empty
                binding.emptyViewBinding.container.setVisibility(View.INVISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.syncNowBinding.container.setVisibility(View.VISIBLE);
                // The retry checks the network first, so a tap while still offline only shows a
                // snackbar.
                binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            fetchFilteredOrders();
                        } else {
                            AppUtils.showNoInternetSnackbar(context, binding.coordinatorLayout);
                        }
                    }
                });
            }
        }
    }


    /**
     * Marks loading and shows either a non-cancelable dialog, which blocks input until
     * hideProgress, or the inline bar. Each call creates a new dialog, so callers guard it with
     * isLoading.
     */
    public final void showProgress() {
        isLoading = true;
        if (useProgressDialog) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.string_progress_title_getting_order_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else { // show refresh bar
            binding.progressBarLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides both kinds of indicator regardless of which one was shown, so it is safe to call from
     * any path.
     */
    public final void hideProgress() {
        isLoading = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.progressBarLayout.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        LoaderManager.getInstance(this).destroyLoader(2);
        AppUtils.clearFilterPrefs(context);

        if (eventBus != null)
            eventBus.unregister(this);
    }


    /**
     * Reacts to changes under the order table while the fragment is resumed. It is registered in
     * onResume and unregistered in onPause. Its Handler is created on the main thread, so list
     * updates run there.
     */
    public class OrderObserver extends ContentObserver {
        public OrderObserver(Handler h) {
            super(h);
        }


        @Override
        public void onChange(boolean selfChange) {
            // The older callback is forwarded so both forms share one reload path.
            this.onChange(selfChange, null);
        }


        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // In search or filter mode, the server list is refetched from page 0. Otherwise the
            // local table is reloaded, since the change came from it.
            if (isFiltering || isSearching) {
                offset = 0;
                orderAdapter.filterStatus = true;
                orderAdapter.notifyItemRangeRemoved(0, orders.size());
                orders.clear();
                scrollListener.reset();
                fetchFilteredOrders();
            } else {
                offset = 0;
                hasMore = true;
                orderAdapter.notifyItemRangeRemoved(0, orders.size());
                orders.clear();
                scrollListener.reset();
                showOrderList();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (orderObserver != null)
            context.getContentResolver().unregisterContentObserver(orderObserver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh observer is created on each resume; the one from before was unregistered in
        // onPause.
        orderObserver = new OrderObserver(new Handler());
        // true also delivers changes to URIs below the order table URI.
        context.getContentResolver().registerContentObserver(CALBEBEXContentProvider.ORDERTAB_URI, true, orderObserver);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri orderUri = CALBEBEXContentProvider.ORDERTAB_URI.buildUpon().build();
        return new CursorLoader(context, orderUri, null, null, null, null);
    }


    @Override
    public void onLoadFinished(Loader loader, Object cursorObj) {
        onOrdersLoaded((Cursor) cursorObj);
    }


    /**
     * Rebuilds orders from the cursor, keeps the scroll position, then decides whether to pull
     * more history from the server.
     */
    public void onOrdersLoaded(Cursor data) {
        if (isLoading)
            hideProgress();

        // Row count before iteration, e.g. 12 rows with pageSize 20 leads to another server fetch
        // below.
        int datalimit = data.getCount();
        // Captured before clearing so the same position can be restored after
        // notifyDataSetChanged.
        int currentPos = layoutManager.findFirstVisibleItemPosition();
        orders.clear();
        while (data.moveToNext()) {
            Order order = new Order();
            order.setId(data.getInt(data.getColumnIndex("id")));
            order.setMid(data.getInt(data.getColumnIndex("_id")));
            // A null serial_no becomes "0", and other null text columns become "".
            order.setSerialNo(data.isNull(data.getColumnIndex("serial_no")) ? "0" : data.getString(data.getColumnIndex("serial_no")));
            order.setDate(data.isNull(data.getColumnIndex("date")) ? "" : data.getString(data.getColumnIndex("date")));
            order.setOrderStatus(data.isNull(data.getColumnIndex("order_status")) ? "" : data.getString(data.getColumnIndex("order_status")));
            order.setAmount(data.getDouble(data.getColumnIndex("amount")));
            order.setOrderDeliveryCount(data.getInt(data.getColumnIndex("order_delivery_count")));
            order.setTnc(data.isNull(data.getColumnIndex("tnc")) ? "" : data.getString(data.getColumnIndex("tnc")));
            order.setBrandName(data.isNull(data.getColumnIndex("brand_name")) ? "" : data.getString(data.getColumnIndex("brand_name")));
            order.setOwnerName(data.isNull(data.getColumnIndex("owner_name")) ? "" : data.getString(data.getColumnIndex("owner_name")));
            orders.add(order);
        }

        orderAdapter.filterStatus = isFiltering || isSearching;
        orderAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(currentPos);
        isFetching = false;

        // fewer local rows than a page: fetch more from the server or show the empty state
        if (datalimit < pageSize) {
            // This closes a loop with fetchOrderHistory: success calls showOrderList, which lands
            // here and fetches again while the table stays short. The loop ends when the server
            // returns a short page and turns useProgressDialog off.
            if (useProgressDialog)
                fetchOrderHistory();
            else { // user has no orders at server
                hasMore = false; // stop loading
                // The empty state appears only when the table holds no rows at all. A short
                // non-empty table just stops paging.
                if (orders.size() == 0) {
                    binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                    binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.order_empty_logo);
                    binding.emptyViewBinding.emptyText.setText(R.string.string_order_not_found);
                }
            }
        }
        // Destroying the loader after each delivery means later table changes do not push new
        // cursors on their own; reloads go through showOrderList or OrderObserver.
        LoaderManager.getInstance(this).destroyLoader(2);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }


    @Subscribe
    public void onEvent(String message) {
        if (message.equals("profile_update")) {
            updateOutstandingAmount();
        } else if (message.startsWith("resync_order:")) {
            String msgs[] = message.split(":");
            if (msgs.length == 3) {
                int orderPosition = Integer.parseInt(msgs[1]);
                double orderAmount = Double.parseDouble(msgs[2]);
                if (orderAdapter.orders.size() > orderPosition) {
                    Order order = orderAdapter.orders.get(orderPosition);
                    orders.remove(orderPosition);
                    order.setAmount(orderAmount);
                    orders.add(orderPosition, order);
                    orderAdapter.notifyItemChanged(orderPosition);
                }
            }
        }
    }


    /**
     * The banner and its divider appear only for a positive amount. The currency setting goes
     * through Html.fromHtml, so entity-encoded codes display as characters.
     */
    public final void updateOutstandingAmount() {
        double outstandingAmount = UserPrefs.getOutstandingAmount(context);
        if (outstandingAmount > 0) {
            binding.outstandingAmountView.setText(String.format(getString(R.string.string_order_list_outstanding_amount), Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), outstandingAmount));
            binding.outstandingAmountView.setVisibility(View.VISIBLE);
            binding.outstandingDivider.setVisibility(View.VISIBLE);
        } else {
            binding.outstandingAmountView.setVisibility(View.GONE);
            binding.outstandingDivider.setVisibility(View.GONE);
        }
    }
}
