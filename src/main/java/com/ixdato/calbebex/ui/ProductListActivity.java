/*
 * Lets the user fill a cart from the local product table. onCreate sets up the cart in ORDER_PREF,
 * reads the company settings that decide what each row shows, and for unit-based companies loads
 * every product's units into the adapter before any rows exist. A CursorLoader with id 1 builds
 * the product query from the brand and the search text. It is restarted on each search change and
 * when the sync posts "synced". Confirming writes the adapter's savedProducts to ORDER_PREF, where
 * the confirm screen reads it.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ProductOrderAdapter;
import app.databinding.ProductListBaseBinding;
import app.utils.AppUtils;

import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.firstsync.ProductToUnit;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The products to order or return (all, or one brand's), with their units and the quantities in
 * the cart. The cart lives in ORDER_PREF: a new order or return starts it empty, an order being
 * edited (is_new false) comes with it saved. Confirm opens ConfirmOrderActivity for module ordertab
 * and ConfirmSalesReturnActivity for sales_return.
 */
public class ProductListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    public ProductListBaseBinding binding;
    public Context context;
    public ProductOrderAdapter adapter;
    /**
     * The brand and order_to fields default to empty strings, so blank means no brand filter and
     * no order_to party. searchQuery is the trimmed search text; empty means no filter.
     */
    public String module, brandId, brandName, orderToId, orderToName;
    public String searchQuery = "";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list);
        // Here context is the activity itself; it serves the adapter, the layout manager, the
        // toasts and the sync calls.
        context = this;
        // Placing or updating the order closes this screen too, so the user is back on the list.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        // Extras and module are required, since both are dereferenced without a null check.
        module = extras.getString("module");
        brandId = extras.getString("brand_id", "");
        brandName = extras.getString("brand_name", "");
        orderToId = extras.getString("order_to_id", "");
        orderToName = extras.getString("order_to_name", "");
        // A missing is_new counts as new and clears the cart. An edit calls setSaved(true)
        // instead, keeping the saved cart.
        if (extras.getBoolean("is_new", true)) {
            ApiClient.clearOrderPreferences(context);
        } else {
            ApiClient.setSaved(context, true);
        }

        setSupportActionBar(binding.toolbar.toolbar);
        if (!TextUtils.isEmpty(brandName)) {
            binding.toolbar.toolbarTitle.setText(brandName);
        } else {
            // Without a brand name, the title follows the module: sales_return gets the return
            // title, anything else the order title.
            binding.toolbar.toolbarTitle.setText(module.equals("sales_return") ? R.string.nav_menu_sales_return : R.string.nav_menu_order);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // What the rows show comes from the company settings.
        boolean showDiscount = false, showRemark = false, showStock = false, showStockWarning = false, hasUnits = false;
        // All columns, first row only. With no row, every flag below stays false.
        Cursor settingsCursor = getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
        if (settingsCursor != null && settingsCursor.moveToNext()) {
            // Discount shows when customer_discount_status is 0. The stock flags are on when their
            // columns are 1.
            showDiscount = settingsCursor.getInt(settingsCursor.getColumnIndex("customer_discount_status")) == 0;
            showStock = settingsCursor.getInt(settingsCursor.getColumnIndex("display_order_stock")) == 1;
            showStockWarning = settingsCursor.getInt(settingsCursor.getColumnIndex("restrict_order_on_stock")) == 1;
            try {
                // A malformed unit_config also skips the remark check, leaving both flags false.
                JSONObject unitConfig = new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("unit_config")));
                hasUnits = unitConfig.has("multi_unit") && unitConfig.getInt("multi_unit") == 1;
                JSONObject remarkConfig = settingsCursor.isNull(settingsCursor.getColumnIndex("remark_config")) ? new JSONObject()
                        : new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("remark_config")));
                // Returns and orders each have their own remark switch in remark_config.
                String remarkKey = module.equals("sales_return") ? "sales_return_product_remark" : "order_product_remark";
                showRemark = remarkConfig.has(remarkKey) && remarkConfig.getInt(remarkKey) == 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            settingsCursor.close();
        }

        // Built with no cursor; rows arrive when the loader finishes.
        adapter = new ProductOrderAdapter(context, null, showDiscount, showRemark, showStock, showStockWarning, module, hasUnits, true);

        // The units each product is sold in, its default unit first; read only when the company
        // sells in units.
        if (hasUnits) {
            // Rows come sorted by product, then with the default unit first (under DESC the
            // boolean unit_id = default_unit_id sorts 1 before 0), then by rising conversation
            // rate. Only units with status 0 are read. Example: default unit 3 at rate 12 and unit
            // 1 at rate 1 give the list [3, 1].
            Cursor unitCursor = getContentResolver().query(CALBEBEXContentProvider.RAW_QUERY_URI.buildUpon().appendQueryParameter("query_string",
                    "SELECT ptu.product_id, ptu.unit_id, ptu.conversation_rate, pu.name, pu.decimal_point"
                            + " FROM product_to_unit ptu JOIN product_unit pu ON pu.id = ptu.unit_id JOIN product p ON p.id = ptu.product_id"
                            + " WHERE ptu.status = 0 ORDER BY ptu.product_id, ptu.unit_id = p.default_unit_id DESC, ptu.conversation_rate").build(),
                    null, null, null, null);
            if (unitCursor != null) {
                while (unitCursor.moveToNext()) {
                    ProductToUnit unit = new ProductToUnit();
                    unit.setProductId(unitCursor.getInt(unitCursor.getColumnIndex("product_id")));
                    unit.setUnitId(unitCursor.getInt(unitCursor.getColumnIndex("unit_id")));
                    unit.setConversationRate(unitCursor.getDouble(unitCursor.getColumnIndex("conversation_rate")));
                    unit.setUnitName(unitCursor.getString(unitCursor.getColumnIndex("name")));
                    unit.setUnitDecimalPoint(unitCursor.getInt(unitCursor.getColumnIndex("decimal_point")));
                    // A product's first row creates its list and later rows append to it, which
                    // keeps the query's order.
                    if (adapter.unitsByProductId.indexOfKey(unit.getProductId()) < 0) {
                        adapter.unitsByProductId.put(unit.getProductId(), new ArrayList<ProductToUnit>());
                    }
                    adapter.unitsByProductId.get(unit.getProductId()).add(unit);
                }
                unitCursor.close();
            }
        }

        binding.productListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.productListRecyclerView.setAdapter(adapter);

        binding.productListSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list reloads when the sync reports back ("synced").
                if (NetworkUtils.isNetworkAvailable(context)) {
                    AppUtils.syncSelectedTables(context, new String[]{"product", "product_image", "product_description", "product_unit", "product_to_unit"});
                } else {
                    AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                }
                // The spinner stops at once. The list reloads later, when the sync posts "synced".
                binding.productListSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Loader id 1 is the same one that restartLoader uses for search and sync.
        LoaderManager.getInstance(this).initLoader(1, Bundle.EMPTY, this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Products removed on the confirm screen leave the cart there, so the rows show the saved cart again.
        adapter.savedProducts = ApiClient.getSavedProducts(context);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Each product gets its first image url, default image first. decimal_point falls back to
        // 2 when the product has no unit.
        StringBuilder query = new StringBuilder("SELECT p._id, p.id, p.name, p.code, p.rate, p.discount, p.offer_discount, p.is_new, p.tax,"
                + " p.stock, p.low_stock, p.product_unit_id, pu.name AS unit, IFNULL(pu.decimal_point, 2) AS decimal_point,"
                + " (SELECT url FROM product_image WHERE product_id = p.id AND status = 0 ORDER BY is_default DESC LIMIT 1) AS url"
                + " FROM product p LEFT JOIN product_unit pu ON pu.id = p.product_unit_id WHERE p.status = 0");
        ArrayList<String> queryArgs = new ArrayList<>();
        // Values are bound as ? arguments in placeholder order: the brand first, then the search
        // text twice.
        if (!TextUtils.isEmpty(brandId)) {
            query.append(" AND p.brand_id = ?");
            queryArgs.add(brandId);
        }
        if (!TextUtils.isEmpty(searchQuery)) {
            query.append(" AND (p.name LIKE ? OR p.code LIKE ?)");
            // A substring match: "ab" finds any product whose name or code contains it.
            queryArgs.add("%" + searchQuery + "%");
            queryArgs.add("%" + searchQuery + "%");
        }
        query.append(" ORDER BY p.priority, p.name");
        return new CursorLoader(context, CALBEBEXContentProvider.RAW_QUERY_URI.buildUpon().appendQueryParameter("query_string", query.toString()).build(),
                null, null, queryArgs.toArray(new String[0]), null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
        // With no rows the list is hidden and the empty view shown; this includes a search that
        // matches nothing.
        binding.productListRecyclerView.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
        binding.listEmpty.container.setVisibility(cursor.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Releases the cursor so the adapter stops reading one the loader is about to close.
        adapter.swapCursor(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.add(R.string.menu_search);
        SearchView searchView = new SearchView(this);
        searchItem.setActionView(searchView);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default, since filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke reruns the query. Clearing the text removes the filter.
                searchQuery = query.trim();
                LoaderManager.getInstance(ProductListActivity.this).restartLoader(1, Bundle.EMPTY, ProductListActivity.this);
                return true;
            }
        });
        getMenuInflater().inflate(R.menu.menu_confirm_sales_return, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_confirm_sales_return) {
            // The cart is saved even when empty, so ORDER_PREF always matches the list. The
            // confirm screens read the cart from there, not from the intent.
            ApiClient.saveProducts(context, adapter.savedProducts);
            if (adapter.savedProducts.size() > 0) {
                // Brand and order_to are passed on; an empty string means none.
                Intent intent = new Intent(context, module.equals("sales_return") ? ConfirmSalesReturnActivity.class : ConfirmOrderActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("brand_name", brandName);
                intent.putExtra("order_to_id", orderToId);
                intent.putExtra("order_to_name", orderToName);
                startActivity(intent);
            } else {
                Toast.makeText(context, R.string.string_error_no_product_in_cart, Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(String event) {
        // Placing an order or return, or updating an order, closes this screen. "synced" reloads
        // the rows from the refreshed tables.
        if (event.equals("placed_order") || event.equals("placed_sales_return") || event.equals("update_order")) {
            finish();
        } else if (event.equals("synced")) {
            LoaderManager.getInstance(this).restartLoader(1, Bundle.EMPTY, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
