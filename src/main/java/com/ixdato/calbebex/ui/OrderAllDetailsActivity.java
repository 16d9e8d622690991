/*
 * Shows one order in a three-tab pager (order, dispatch, activity log) and loads its data in one
 * of two modes chosen by the filter_status extra. In filter mode, loadOrderDetail fetches the
 * order from the API and setupPager hands the response objects straight to the fragments.
 * Otherwise the fragments get local and server ids through their arguments, and reSyncOrder copies
 * the server's order rows into the content provider before the pager is rebuilt. The edit menu
 * item calls loadOrderDetail with status 0, which stores the order's products in preferences and
 * opens ProductListActivity. An "update_order" event on the EventBus marks the screen for a reload
 * in onResume, and resyncs post "resync_order:position:total" back.
 */
package com.ixdato.calbebex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import core.network.ApiClient;
import app.databinding.MainPagerBaseBinding;
import app.salesreturn.ui.ActivityLogFragment;
import app.orderdetail.OrderDetailFragment;
import app.orderdetail.OrderDispatchFragment;
import app.net.ApiCallback;
import app.utils.AppUtils;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.ixdato.calbebex.model.order.OrderList;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.model.order.OrderResponseForId;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderAllDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public Context appContext;
    /**
     * When true, setupPager switches to the third tab every time it builds the pager.
     */
    public boolean isNotification;
    public AppCompatImageView refreshIcon;
    /**
     * Set only by a successful loadOrderDetail, just before the filter-mode pager is built, and
     * passed to OrderDetailFragment only in filter mode.
     */
    public OrderResponseForId orderResponse;
    /**
     * This and activities are filled only by loadOrderDetail with status 1 and are read only by
     * the filter-mode pager.
     */
    public ArrayList<OrderDelivery> deliveries;
    public ArrayList<Activity> activities;
    public MainPagerBaseBinding binding;
    public ProgressDialog progressDialog;
    /**
     * List position echoed in the "resync_order" event so the receiver can tell which row's total
     * changed.
     */
    public int position;
    public boolean isMultiBrand;
    /**
     * True only when the company settings JSON has can_edit_order equal to 1; it is one of four
     * conditions for showing the edit item.
     */
    public boolean canEditOrder;
    public int localId;
    public int orderId;
    public String date;
    public String serialNo;
    public String tnc;
    /**
     * Chooses the server-backed path (true) or the local content-provider path (false) for
     * startup, clicks, resume and pager contents.
     */
    public boolean filterStatus = false;
    public String brandName;
    public String ownerName;
    public EventBus eventBus;
    /**
     * Compared with "pending" in onPrepareOptionsMenu to decide whether editing is offered.
     */
    public String orderStatus;
    /**
     * Set by onEvent and cleared in onResume, so an update that arrives while the screen is hidden
     * triggers one reload when it returns.
     */
    public boolean needsRefresh;
    /**
     * Also set by onEvent, but cleared only by a status-1 loadOrderDetail, which then posts a
     * fresh order total.
     */
    public boolean resyncPending = false;
    /**
     * Tracks whether page 0 is showing; the pager listener updates it and onPrepareOptionsMenu
     * reads it.
     */
    public boolean isOrderTabSelected;
    /** Counts pager builds so each new adapter uses fresh item ids. */
    private int pagerBuilds;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // Shared by the retry button and the refresh icon: only the sync_now_button view in filter
        // mode reloads with status 1, and every other click, or any click outside filter mode,
        // runs reSyncOrder.
        if (view.getId() == R.id.sync_now_button && filterStatus) {
            loadOrderDetail(1);
        } else {
            reSyncOrder();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before anything else, because every later step shows, hides or
        // fills its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_all_details);
        appContext = this.getApplicationContext();

        eventBus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so onEvent receives updates for the whole
        // life of the activity.
        eventBus.register(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A limit of 3 keeps the other two tabs alive while any one is shown, so switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.syncNowBinding.retryButton.setOnClickListener(this);

        // Without extras, every field keeps its default: ids 0, strings null and filterStatus
        // false, which selects the local path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            localId = bundle.getInt("_id");
            orderId = bundle.getInt("id");
            date = bundle.getString("date");
            serialNo = bundle.getString("serial_no");
            tnc = bundle.getString("tnc");
            brandName = bundle.getString("brand_name", "");
            ownerName = bundle.getString("owner_name", "");
            isNotification = bundle.getBoolean("is_notification", false);
            orderStatus = bundle.getString("order_status", "");
            position = bundle.getInt("position");
        }

        // Only the first company-settings row is read: enable_multi_brand equal to 1 marks a
        // multi-brand company, and a JSON parse failure leaves canEditOrder false.
        Cursor cursor = appContext.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            isMultiBrand = cursor.getInt(cursor.getColumnIndex("enable_multi_brand")) == 1;
            try {
                JSONObject conf = new JSONObject(cursor.getString(cursor.getColumnIndex("customer_app_config")));
                canEditOrder = conf.has("can_edit_order") && conf.getInt("can_edit_order") == 1;
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        // Filter mode always fetches from the server; the local path goes to the server only when
        // the order has a server id but no product rows stored yet.
        if (filterStatus) {
            loadOrderDetail(1);
        } else {
            // An orderId of 0 means the order has no server id, so the pager is built from local
            // data with no network call.
            if (orderId != 0) {
                Uri.Builder uriBuilder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
                uriBuilder.appendQueryParameter("tables", "order_product");
                // Counts the local order_product rows for this order; none triggers a resync,
                // whose success callback builds the pager, while rows present or a null cursor
                // build it at once.
                Cursor query = appContext.getContentResolver().query(uriBuilder.build(), null, "order_id=" + orderId, null, null);
                if (query != null && query.getCount() == 0) {
                    reSyncOrder();
                    query.close();
                } else {
                    setupPager(binding.viewPager);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }
            } else {
                setupPager(binding.viewPager);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }

        }


    }

    /**
     * Keeps fragments and titles in two parallel lists that must be filled in the same order, one
     * title per fragment; the page count is the fragment count.
     */
    public static class OrderPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        /** Added to each position so every rebuilt pager gets its own fragment tags. */
        public long idOffset;

        /**
         * FragmentPagerAdapter tags fragments by item id and reattaches an existing fragment with
         * the same tag instead of calling getItem, so the offset makes each rebuild create new
         * ones; on the second build, position 2 gives 4294967296 + 2 = 4294967298.
         */
        @Override
        public long getItemId(int position) {
            return idOffset + position;
        }

        public OrderPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_order_detali_activity, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_order_detail_refresh);
        // The refresh item shows a custom action view whose clicks go to onClick; it is kept so
        // toggleRefreshAnimation can spin it, and it stays null until the menu is created.
        refreshIcon = (AppCompatImageView) menuItem.getActionView();
        refreshIcon.setOnClickListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored; the reload itself waits for onResume instead of
        // running from the event.
        if (event.equals("update_order")) {
            resyncPending = true;
            needsRefresh = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The edit item fetches with status 0, which leads to the product list; every other item,
        // including home/up, closes the screen.
        if (item.getItemId() == R.id.menu_order_detail_edit) {
            loadOrderDetail(0);
        } else {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Editing needs a server id, the order tab showing, company permission and a pending
        // status; refresh is hidden in filter mode, where onClick would not resync anyway.
        menu.findItem(R.id.menu_order_detail_edit).setVisible(orderId != 0 && isOrderTabSelected && canEditOrder && orderStatus.equals("pending"));
        menu.findItem(R.id.menu_order_detail_refresh).setVisible(!filterStatus);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu so its visibility reflects any state that changed while the screen was
        // paused.
        invalidateOptionsMenu();

        // The flag is cleared before reloading, so one update event causes exactly one reload.
        if (needsRefresh) {
            needsRefresh = false;
            if (filterStatus) {
                loadOrderDetail(1);
            } else {
                reSyncOrder();
            }
        }

    }

    /**
     * Static so the anonymous callbacks can close the dialog through the activity; it does nothing
     * when no dialog has been created yet.
     */
    public static void dismissProgress(OrderAllDetailsActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Fetches the full order by server id, inserts each returned list into the content provider,
     * then rebuilds the pager so the fragments read the new rows.
     */
    public final void reSyncOrder() {
        // When offline, no request is made: the pager and error layout are hidden and the sync-now
        // container and a snackbar are shown instead.
        if (NetworkUtils.isNetworkAvailable(appContext)) {

            toggleRefreshAnimation(true);

            binding.syncNowBinding.container.setVisibility(View.GONE);
            binding.errorLayoutBinding.errorLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);

            // Kept in a field because dismissProgress reads it from there; it cannot be cancelled,
            // so the screen waits for the call to finish.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.string_order_detail_getting_order_detail));
            progressDialog.setCancelable(false);
            progressDialog.show();

            Call<OrderList> orderData = ApiClient.getApiService(appContext).getReSyncOrderById(orderId);
            orderData.enqueue(new ApiCallback(this, orderData) {
                @Override
                public void onSuccess(Object result) {
                    OrderList apiResponse = (OrderList) result;
                    List<Order> orders = apiResponse.getOrder();
                    // An empty order list skips every insert, but the pager is still rebuilt
                    // below.
                    if (orders.size() > 0) {
                        for (Order order : orders) {
                            getContentResolver().insert(CALBEBEXContentProvider.ORDERTAB_URI, order.getContentValues());
                        }

                        List<OrderProduct> orderProducts = apiResponse.getOrderProduct();
                        if (orderProducts.size() > 0) {
                            // Only products with status 0 count toward the total: with 100 at
                            // status 0 and 50 at status 1 at position 3, the event is
                            // "resync_order:3:100.0".
                            double orderTotal = 0;
                            for (int i = 0; i < orderProducts.size(); i++) {
                                OrderProduct op = orderProducts.get(i);
                                if (op.getStatus() == 0) {
                                    orderTotal += op.getAmountWithTax();
                                }

                                getContentResolver().insert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, op.getContentValues());
                            }
                            // Posted only when the response has products, after all of them are
                            // stored.
                            EventBus.getDefault().post("resync_order:" + position + ":" + orderTotal);
                        }

                        List<Activity> activities = apiResponse.getActivity();
                        if (activities.size() > 0) {
                            for (Activity activity : activities) {
                                getContentResolver().insert(CALBEBEXContentProvider.ACTIVITY_URI, activity.getContentValues());
                            }
                        }

                        List<OrderDelivery> orderDeliveries = apiResponse.getOrderDelivery();
                        if (orderDeliveries.size() > 0) {
                            for (OrderDelivery od : orderDeliveries) {
                                getContentResolver().insert(CALBEBEXContentProvider.ORDER_DELIVERY_URI, od.getContentValues());
                            }
                        }

                        List<OrderDeliveryProduct> orderDeliveryProducts = apiResponse.getOrderDeliveryProduct();
                        if (orderDeliveryProducts.size() > 0) {
                            for (OrderDeliveryProduct odp : orderDeliveryProducts) {
                                getContentResolver().insert(CALBEBEXContentProvider.ORDER_DELIVERY_PRODUCT_URI, odp.getContentValues());
                            }
                        }

                        List<AttributeValue> attributeValues = apiResponse.getAttributeValue();
                        if (attributeValues.size() > 0) {
                            for (AttributeValue dp : attributeValues) {
                                getContentResolver().insert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, dp.getContentValues());
                            }
                        }
                    }

                    // Rebuilt after the inserts so the new fragments query fresh rows.
                    setupPager(binding.viewPager);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    dismissProgress(OrderAllDetailsActivity.this);
                    toggleRefreshAnimation(false);
                }

                @Override
                public void handleOtherError(Call call, Response response) {
                    // Hides the sync container, pager and error layout alike, so only the toast
                    // remains; a failure below shows the error layout instead.
                    dismissProgress(OrderAllDetailsActivity.this);
                    toggleRefreshAnimation(false);
                    Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.errorLayoutBinding.errorLayout.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    dismissProgress(OrderAllDetailsActivity.this);
                    toggleRefreshAnimation(false);
                    t.getLocalizedMessage();
                    Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.errorLayoutBinding.errorLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.errorLayoutBinding.errorLayout.setVisibility(View.GONE);
            binding.syncNowBinding.container.setVisibility(View.VISIBLE);
            AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
        }
    }

    /**
     * A status of 1 shows the order in the pager, and 0 prepares an edit and opens the product
     * list; the value is also sent to the API.
     */
    public final void loadOrderDetail(final int updateStatus) {
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            binding.syncNowBinding.container.setVisibility(View.GONE);
            binding.errorLayoutBinding.errorLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);

            // A local dialog, so each call dismisses its own dialog no matter what other loads are
            // running.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage("Getting Order Detail");
            dialog.show();

            final Call<OrderResponseForId> orderDetails = ApiClient.getApiService(appContext).getOrderDetail(orderId, updateStatus);
            orderDetails.enqueue(new ApiCallback(this, orderDetails) {
                @Override
                public void onSuccess(Object result) {

                    OrderResponseForId apiResponse = (OrderResponseForId) result;
                    // Stored before branching, so the filter-mode pager built below hands this
                    // response to OrderDetailFragment.
                    orderResponse = apiResponse;

                    if (updateStatus == 1) {
                        // Unlike reSyncOrder, this total adds every product whatever its status,
                        // and it is posted only after an "update_order" event.
                        if (resyncPending) {
                            resyncPending = false;
                            double orderTotal = 0;
                            ArrayList<OrderProduct> orderProductList = apiResponse.getOrderProduct();
                            for (int i = 0; i < orderProductList.size(); i++) {
                                orderTotal += orderProductList.get(i).getAmountWithTax();
                            }
                            EventBus.getDefault().post("resync_order:" + position + ":" + orderTotal);
                        }
                        activities = apiResponse.getActivity();
                        deliveries = apiResponse.getOrderDelivery();
                        setupPager(binding.viewPager);
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                    } else {

                        // Keyed by product id, so if a product appears twice only its last line is
                        // saved.
                        LongSparseArray<SaveProduct> data = new LongSparseArray<>();
                        for (OrderProduct op : apiResponse.getOrderProduct()) {
                            SaveProduct productItem = new SaveProduct();
                            productItem.setId(op.getProductId());
                            productItem.setName(op.getName());
                            productItem.setQuantity(op.getQuantity());
                            // Missing display quantity, rate, unit ids and tax become 0, and a
                            // conversion rate of 0 becomes 1; the saved discount excludes the
                            // offer discount, so 15 with an offer of 5 is stored as 10.
                            productItem.setDisplayQuantity(op.getDisplayQuantity() != null ? (double) op.getDisplayQuantity() : 0);
                            productItem.setDiscount(op.getDiscount() - op.getOfferDiscount());
                            productItem.setOfferDiscount(op.getOfferDiscount());
                            productItem.setRate(op.getRate());
                            productItem.setDisplayRate(op.getDisplayRate() != null ? (double) op.getDisplayRate() : 0);
                            productItem.setDisplayUnitName(op.getDisplayUnitName());
                            productItem.setRemark(op.getRemark());
                            productItem.setDisplayUnitId(op.getDisplayUnitId() != null ? op.getDisplayUnitId() : 0);
                            productItem.setUnitId(op.getUnitId() != null ? op.getUnitId() : 0);
                            productItem.setUrl(op.getImage());
                            productItem.setTax(op.getTax() != null ? (double) op.getTax() : 0);
                            productItem.setConversationRate(op.getConversationRate() != 0 ? op.getConversationRate() : 1);
                            productItem.setUnitDecimalPoint(op.getDecimalPoint());
                            productItem.setLedgerType(op.getLedgerType());
                            data.put(op.getProductId(), productItem);
                        }

                        // Earlier order preferences are cleared first, so the saved products and
                        // edit flag written next are not overwritten.
                        ApiClient.clearOrderPreferences(appContext);
                        ApiClient.saveProducts(appContext, data);
                        ApiClient.setEditOrder(appContext, true);
                        // commit writes synchronously, so the attributes are stored before the
                        // product list starts.
                        appContext.getSharedPreferences("ORDER_PREF", MODE_PRIVATE)
                                .edit()
                                .putString("edit_attribute", new Gson().toJson(apiResponse.getAttributeValue()))
                                .commit();

                        // Only the order's id and date are stored; if building the JSON throws,
                        // order_data is left unwritten.
                        JSONObject jsonOrder = new JSONObject();
                        try {
                            jsonOrder.put("id", apiResponse.getId());
                            jsonOrder.put("date", apiResponse.getDate());

                            appContext.getSharedPreferences("ORDER_PREF", MODE_PRIVATE)
                                    .edit()
                                    .putString("order_data", jsonOrder.toString())
                                    .commit();
                        } catch (JSONException e) {
                            // order data is not stored when it cannot be built
                        }

                        Intent intent = new Intent(appContext, ProductListActivity.class);
                        // Needed because the activity is started from the application context
                        // rather than from this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("order_to_name", apiResponse.getOwnerName());
                        // An owner of 0 is passed as an empty string.
                        intent.putExtra("order_to_id", apiResponse.getOwner() == 0 ? "" : String.valueOf(apiResponse.getOwner()));
                        // Brand extras are added only for multi-brand companies; a null brand id
                        // or empty name becomes "".
                        if (isMultiBrand) {
                            intent.putExtra("brand_id", apiResponse.getBrandId() != null ? String.valueOf(apiResponse.getBrandId()) : "");
                            intent.putExtra("brand_name", !TextUtils.isEmpty(apiResponse.getBrandName()) ? apiResponse.getBrandName() : "");
                        }
                        intent.putExtra("module", "ordertab");
                        intent.putExtra("is_new", false);
                        appContext.startActivity(intent);
                    }

                    // Dismissed in both branches; the edit branch leaves the current pager
                    // unchanged.
                    dialog.dismiss();

                }

                @Override
                public void handleOtherError(Call call, Response response) {
                    // A non-success response shows the error layout and hides the pager, the same
                    // as a network failure.
                    Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.errorLayoutBinding.errorLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    t.getLocalizedMessage();
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.errorLayoutBinding.errorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(appContext, R.string.error_something_problem, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            });
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.errorLayoutBinding.errorLayout.setVisibility(View.GONE);
            binding.syncNowBinding.container.setVisibility(View.VISIBLE);
            AppUtils.showNoInternetSnackbar(appContext, binding.getRoot());
        }
    }

    /**
     * Each call builds a new adapter: filter mode passes the fetched objects to the fragments,
     * while local mode passes ids and header strings in their arguments.
     */
    public final void setupPager(ViewPager viewPager) {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        // The post-increment makes the first build's offset 0 and the second 1 << 32, which keeps
        // item ids apart for up to 2^32 positions per build.
        adapter.idOffset = ((long) pagerBuilds++) << 32;

        if (filterStatus) {
            OrderDetailFragment orderFragment = new OrderDetailFragment();
            orderFragment.orderResponse = orderResponse;
            Bundle bundle = new Bundle();
            bundle.putBoolean("filter_status", true);
            orderFragment.setArguments(bundle);
            adapter.fragments.add(orderFragment);
            adapter.titles.add("ORDER");

            OrderDispatchFragment dispatchFragment = new OrderDispatchFragment();
            Bundle dispatchArguments = new Bundle();
            dispatchArguments.putBoolean("filter_status", true);
            dispatchFragment.setArguments(dispatchArguments);
            dispatchFragment.deliveries = deliveries;
            adapter.fragments.add(dispatchFragment);
            adapter.titles.add("DISPATCH");

            // Given the activity list from the last status-1 response instead of loading it by id.
            Fragment activity = ActivityLogFragment.newFilteredInstance(orderId, "order", activities);
            adapter.fragments.add(activity);
            adapter.titles.add("ACTIVITY");

        } else {

            Fragment orderFragment = new OrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("filter_status", false);
            bundle.putInt("_id", localId);
            bundle.putInt("id", orderId);
            bundle.putString("date", date);
            bundle.putString("serial_no", serialNo);
            bundle.putString("tnc", tnc);
            bundle.putString("brand_name", brandName);
            bundle.putString("owner_name", ownerName);
            orderFragment.setArguments(bundle);
            adapter.fragments.add(orderFragment);
            adapter.titles.add("ORDER");

            Fragment dispatchFragment = new OrderDispatchFragment();
            Bundle dispatchArguments = new Bundle();
            dispatchArguments.putBoolean("filter_status", false);
            dispatchArguments.putInt("id", orderId);
            dispatchFragment.setArguments(dispatchArguments);
            adapter.fragments.add(dispatchFragment);
            adapter.titles.add("DISPATCH");

            // Given the local id, server id and serial number, since no activity list was fetched
            // in this mode.
            Fragment activity = ActivityLogFragment.newInstance(localId, orderId, "order", serialNo);
            adapter.fragments.add(activity);
            adapter.titles.add("ACTIVITY");
        }
        viewPager.setAdapter(adapter);

        // Reset because the new adapter starts on page 0, the order tab.
        isOrderTabSelected = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float pof, int offpx) {
            }

            @Override
            public void onPageScrollStateChanged(int p) {
            }

            @Override
            public void onPageSelected(int p) {
                // editing is only offered while the order tab is shown
                isOrderTabSelected = p == 0;
                invalidateOptionsMenu();
            }
        });
        // Opening from a notification shows the third tab, ACTIVITY, whenever the pager is built.
        if (isNotification) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Does nothing before the menu has created refreshIcon; starting the rotation is posted to the
     * calling thread's looper rather than run inline.
     */
    public final void toggleRefreshAnimation(final boolean enabled) {
        if (refreshIcon != null) {
            if (enabled) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Animation rotateAnimation = AnimationUtils.loadAnimation(OrderAllDetailsActivity.this, R.anim.button_rotate);
                        refreshIcon.startAnimation(rotateAnimation);
                    }
                });
            } else {
                // Clearing the animation stops the rotation on the refresh icon.
                refreshIcon.clearAnimation();
            }
        }
    }
}
