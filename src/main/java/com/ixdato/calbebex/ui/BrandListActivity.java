/*
 * Builds the brand list once in onCreate from a raw SQL query through the app's content provider
 * and hands it to BrandListAdapter. The search box narrows the list through the adapter's filter.
 * The module extra picks the toolbar title and is passed on to the adapter and the product list.
 * The activity stays registered on the EventBus for its whole life and finishes when a
 * placed-order or placed-sales-return event arrives.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BrandListAdapter;
import app.databinding.AbstractBrandListBinding;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.brand.Brand;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The brands the account orders, each with the party it orders from and its number of products.
 * A brand opens its product list (BrandClickListener); the all-products line opens the product list
 * with no brand. Opened with the extra "module" (ordertab or sales_return).
 */
public class BrandListActivity extends AppCompatActivity {

    public AbstractBrandListBinding binding;
    public Context context;
    public BrandListAdapter adapter;
    public String module;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump's interceptors apply to every view this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_list);
        context = this;
        // The screen closes once the order or sales return it was opened for is placed.
        EventBus.getDefault().register(this);

        // Callers must supply this extra, because module.equals below is called on it without a
        // null check.
        module = getIntent().getStringExtra("module");

        setSupportActionBar(binding.toolbarLayout.toolbar);
        // Any module other than sales_return gets the order title.
        binding.toolbarLayout.toolbarTitle.setText(module.equals("sales_return") ? R.string.nav_menu_sales_return : R.string.nav_menu_order);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only the brands the account has a row for; each row names the party orders go to.
        Uri uri = CALBEBEXContentProvider.RAW_QUERY_URI.buildUpon().appendQueryParameter("query_string",
                "SELECT b.id, b.name, ab.order_to_id, ab.order_to_name,"
                        + " (SELECT COUNT(*) FROM product p WHERE p.brand_id = b.id AND p.status = 0) AS product_count"
                        + " FROM brand b JOIN account_brand ab ON ab.brand_id = b.id"
                        + " WHERE b.status = 0 AND ab.status = 0 ORDER BY b.name").build();
        // The query runs on the main thread. A brand counts only its products with status 0, so a
        // brand with three products, one of them at status 1, shows 2. The join yields one row per
        // active account_brand row, so a brand with two such rows is listed twice.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        ArrayList<Brand> brands = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Brand brand = new Brand();
                brand.setId(cursor.getInt(cursor.getColumnIndex("id")));
                brand.setName(cursor.getString(cursor.getColumnIndex("name")));
                brand.setProductCount(cursor.getInt(cursor.getColumnIndex("product_count")));
                // An order-to party of 0 or none is passed on as "".
                brand.setAbOrderToId(cursor.getInt(cursor.getColumnIndex("order_to_id")) == 0 ? "" : cursor.getString(cursor.getColumnIndex("order_to_id")));
                brand.setAbOrderToName(cursor.isNull(cursor.getColumnIndex("order_to_name")) ? "" : cursor.getString(cursor.getColumnIndex("order_to_name")));
                brands.add(brand);
            }
            // The cursor is closed only when the query returned one; a null cursor leaves the list
            // empty and shows the empty view.
            cursor.close();
        }

        adapter = new BrandListAdapter(context, this, brands, module);
        binding.brandRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.brandRecyclerView.setAdapter(adapter);
        // Visibility is set once from the loaded list; the search filtering below does not change
        // it.
        binding.brandRecyclerView.setVisibility(brands.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyViewLayout.container.setVisibility(brands.isEmpty() ? View.VISIBLE : View.GONE);

        binding.brandAllProductText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only module is passed; no brand id goes along.
                startActivity(new Intent(context, ProductListActivity.class).putExtra("module", module));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is built in code and is always shown in the toolbar.
        MenuItem searchItem = menu.add(R.string.menu_search);
        SearchView searchView = new SearchView(this);
        searchItem.setActionView(searchView);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke refilters the adapter's list, including when the box is emptied.
                adapter.getFilter().filter(query);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string event posted on the default bus is ignored.
        if (event.equals("placed_order") || event.equals("placed_sales_return")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
