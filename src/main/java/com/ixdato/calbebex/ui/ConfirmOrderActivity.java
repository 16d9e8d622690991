/*
 * Builds the confirm screen for an order from the cart saved in ORDER_PREF. onCreate reads the
 * company settings and GST state, then refreshSummary loads the cart into cartProducts and
 * stockProducts and draws the per-rate tax rows and the total; the product adapter is built over
 * those same arrays. lineValues is the one place line amounts are computed, and the summary,
 * placeOrder's local rows and updateOrder's JSON body all use it. The confirm menu item either
 * stores a new order for the sync or sends an edited one to the server. Bus events keep the
 * product list and this screen in step.
 */
package com.ixdato.calbebex.ui;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.network.ApiClient;

import app.adapter.ConfirmProductAdapter;
import app.calbebex.callback.ConfirmOrderCallback;
import app.databinding.ConfirmOrderBindingBase;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.AttributeFragment;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.sync.SyncAdapter;
import app.utils.AppUtils;
import app.notify.DateUtils2;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.GeneralResponse;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The cart of a new or edited order with its totals and tax, and the order's attributes. A new
 * order is stored locally and sent by the sync (module "order"); an order being edited (ORDER_PREF
 * is_edit_order, order_data) is sent at once with updateOrder through ConfirmOrderCallback.
 */
public class ConfirmOrderActivity extends AppCompatActivity {

    public Context context;
    public ConfirmOrderBindingBase binding;
    /**
     * cartProducts holds the cart as getSavedProducts returns it. stockProducts is rebuilt by
     * refreshSummary with the same products, keyed by product id. Both stay null until
     * refreshSummary first runs.
     */
    public LongSparseArray<SaveProduct> cartProducts, stockProducts;
    /**
     * One shared two-decimal formatter for money and tax percentages; onCreate sets its pattern
     * and rounding.
     */
    public DecimalFormat amountFormat;

    public AttributeFragment attributeFragment;
    /**
     * gstEnabled comes from the enable_gst setting. Together with gstRegistrationType
     * "registered", it selects the SGST/CGST or IGST rows in refreshSummary.
     */
    public boolean gstEnabled;
    public String gstRegistrationType;
    /**
     * placeOfSupplyId is the company's state from the company row, 0 if there is none. ownStateId
     * is the user's state from UserPrefs, -1 if there is none. Only when they are equal is tax
     * split into SGST and CGST.
     */
    public int placeOfSupplyId, ownStateId;

    public String brandId, brandName;
    public String orderToId, orderToName;

    public boolean isEditOrder;
    /**
     * Set only when isEditOrder is true. Its id and date are reused by the attribute fragment and
     * by updateOrder.
     */
    public Order editedOrder;
    /**
     * Set while the update is on its way, so confirm is not offered twice; ConfirmOrderCallback
     * clears it when the update fails.
     */
    public boolean hasProducts;

    /**
     * A new dialog is made for each confirm. placeOrder and the no-network path of updateOrder
     * dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context must be wrapped here, before any view is inflated, for ViewPump's view
        // interception to apply.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        // The application context, not the activity, is what the content resolver, prefs and
        // toasts use below.
        context = getApplicationContext();
        // Removing a product from the cart posts "removed".
        EventBus.getDefault().register(this);
        // The "0" pattern with exactly two fraction digits in Locale.US gives a plain '.'-decimal
        // string with no grouping, so Double.parseDouble can read it back. HALF_EVEN rounds ties
        // to the even digit: 2.125 becomes "2.12", 2.375 becomes "2.38", and 5 becomes "5.00".
        amountFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);

        // Extras are optional. Without them the brand and order_to fields stay null, which
        // TextUtils.isEmpty treats as blank everywhere below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            brandId = extras.getString("brand_id");
            brandName = extras.getString("brand_name", "");
            orderToId = extras.getString("order_to_id", "");
            orderToName = extras.getString("order_to_name", "");
        }
        // Edit mode is read from ORDER_PREF, not from the intent, so it follows whatever the
        // product list left saved.
        isEditOrder = context.getSharedPreferences("ORDER_PREF", MODE_PRIVATE).getBoolean("is_edit_order", false);
        if (isEditOrder) {
            editedOrder = ApiClient.getSavedOrder(context);
        }

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.toolbarTitle.setText(R.string.menu_confirm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only the first settings row is read. If the cursor is null or empty, every flag below
        // stays false.
        Cursor settingsCursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{"unit_config", "enable_multi_brand", "enable_gst", "remark_config"}, null, null, null);
        boolean isDisplayAllUnit = false, isRemarkEnabled = false, isBrandEnabled = false;
        if (settingsCursor != null && settingsCursor.moveToNext()) {
            try {
                // A missing or malformed unit_config throws and skips the remark check as well.
                // The brand and GST flags after the try are still read.
                JSONObject unitConfig = new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("unit_config")));
                // All alternate units are shown only when both multi_unit and display_all are 1.
                if (unitConfig.has("multi_unit") && unitConfig.getInt("multi_unit") == 1 && unitConfig.has("display_all") && unitConfig.getInt("display_all") == 1) {
                    isDisplayAllUnit = true;
                }
                // A null remark_config counts as an empty object, so product remarks stay off.
                JSONObject remarkConfig = settingsCursor.isNull(settingsCursor.getColumnIndex("remark_config")) ? new JSONObject()
                        : new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("remark_config")));
                isRemarkEnabled = remarkConfig.has("order_product_remark") && remarkConfig.getInt("order_product_remark") == 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isBrandEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_multi_brand")) == 1;
            gstEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_gst")) == 1;
            settingsCursor.close();
        }

        // The same first-row rule applies here: with no company row, placeOfSupplyId stays 0.
        Cursor companyCursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI, new String[]{"place_of_supply_id"}, null, null, null);
        if (companyCursor != null && companyCursor.moveToNext()) {
            placeOfSupplyId = companyCursor.getInt(companyCursor.getColumnIndex("place_of_supply_id"));
            companyCursor.close();
        }
        // A missing user state becomes -1, which differs from the default 0 above. So when neither
        // state is known, the IGST row is chosen.
        ownStateId = UserPrefs.getPlaceOfSupplyId(context) != null ? UserPrefs.getPlaceOfSupplyId(context) : -1;
        // An empty registration type is never "registered", so the plain tax row is used.
        gstRegistrationType = UserPrefs.getGstType(context) != null ? UserPrefs.getGstType(context) : "";

        // An edited order keeps its own date; a new order shows today.
        binding.textDate.setText(isEditOrder ? DateUtils2.toDisplayDate(editedOrder.getDate()) : DateUtils2.getCurrentDate());
        binding.textUserName.setText(UserPrefs.getName(context));

        // The brand row needs both the multi-brand setting and a brand name from the intent.
        if (isBrandEnabled && !TextUtils.isEmpty(brandName)) {
            binding.labelBrand.setVisibility(View.VISIBLE);
            binding.textBrand.setVisibility(View.VISIBLE);
            binding.textBrand.setText(brandName);
        } else {
            binding.labelBrand.setVisibility(View.GONE);
            binding.textBrand.setVisibility(View.GONE);
        }

        // The order goes to the brand's party when there is one, otherwise to the parent account.
        String ownerName = !TextUtils.isEmpty(orderToName) ? orderToName : UserPrefs.getParentName(context);
        binding.labelOrderTo.setVisibility(TextUtils.isEmpty(ownerName) ? View.GONE : View.VISIBLE);
        binding.textOrderTo.setVisibility(TextUtils.isEmpty(ownerName) ? View.GONE : View.VISIBLE);
        binding.textOrderTo.setText(ownerName);

        // An edited order shows the attribute values stored for it.
        if (savedInstanceState != null) {
            // On recreation the fragment manager has already restored the fragment in this
            // container. It is looked up here rather than added a second time.
            attributeFragment = (AttributeFragment) getSupportFragmentManager().findFragmentById(R.id.confirm_order_attribute_view);
        } else {
            attributeFragment = new AttributeFragment().newInstance("order", isEditOrder);
            if (isEditOrder) {
                // The reference id goes into the arguments before the commit, so the fragment has
                // it from its first load.
                attributeFragment.getArguments().putLong("attribute_reference_id", editedOrder.getId());
            }
            getSupportFragmentManager().beginTransaction().add(R.id.confirm_order_attribute_view, attributeFragment).commit();
        }

        // This must run before the alternate-unit loop and the adapter below, because it is what
        // fills cartProducts and stockProducts.
        refreshSummary();

        binding.recyclerProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerProducts.setNestedScrollingEnabled(false);

        // Alternate-unit text is keyed by product id. It stays empty unless display_all is on.
        SparseArray<String> productWithAlternateUnits = new SparseArray<>();
        if (isDisplayAllUnit) {
            for (int i = 0; i < cartProducts.size(); i++) {
                SaveProduct saveProduct = cartProducts.get(cartProducts.keyAt(i));
                productWithAlternateUnits.append(saveProduct.getId(), ApiClient.getBasicUnitConversionText(context, saveProduct.getId(), saveProduct.getDisplayUnitId(), saveProduct.getQuantity(), saveProduct.getRate()));
            }
        }
        binding.recyclerProducts.setAdapter(new ConfirmProductAdapter(this, cartProducts, stockProducts, productWithAlternateUnits, isRemarkEnabled));

        // Continue only closes this screen, returning to the product list that opened it.
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Takes the activity as a parameter so that code holding only the activity can close its
     * dialog. Does nothing when no dialog was made or it is already hidden.
     */
    public static void dismissProgressDialog(ConfirmOrderActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm_sales_return, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The confirm item is disabled while hasProducts is true. updateOrder sets it and calls
        // invalidateOptionsMenu so this method runs again.
        menu.findItem(R.id.menu_confirm_sales_return).setEnabled(!hasProducts);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_confirm_sales_return) {
            // The cart is read again here because products may have been removed on this screen
            // since onCreate.
            cartProducts = ApiClient.getSavedProducts(context);
            if (cartProducts.size() == 0) {
                Toast.makeText(context, R.string.string_error_no_product_in_cart, Toast.LENGTH_SHORT).show();
            } else if (attributeFragment.validateForm()) {
                progressDialog = new ProgressDialog(this);
                // Not cancellable, so the user can't act again while the order is being stored or
                // sent.
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (isEditOrder) {
                    updateOrder();
                } else {
                    placeOrder();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the order and its lines without a server id (the sync sends them and writes back the
     * id and serial number), its attribute values and its activity, then asks for the sync.
     */
    public final void placeOrder() {
        ContentValues orderValues = new ContentValues();
        // id and utp are null because the local row has no server id yet.
        orderValues.putNull("id");
        orderValues.put("date", DateUtils2.getCurrentDateTime());
        orderValues.put("account_id", UserPrefs.getAccountId(context));
        orderValues.put("order_status", "pending");
        orderValues.putNull("utp");
        // A blank brand leaves brand_id out of the row entirely.
        if (!TextUtils.isEmpty(brandId)) {
            orderValues.put("brand_id", brandId);
        }
        // The owner is the order_to party from the intent if there is one. Otherwise it is the
        // parent account when its id is non-zero, and otherwise no owner columns are written.
        if (!TextUtils.isEmpty(orderToId)) {
            orderValues.put("owner", orderToId);
            orderValues.put("owner_name", orderToName);
        } else if (UserPrefs.getParentId(context) != 0) {
            orderValues.put("owner", UserPrefs.getParentId(context));
            orderValues.put("owner_name", UserPrefs.getParentName(context));
        }
        orderValues.put("mitp", DateUtils2.getCurrentDateTime());
        Uri inserted = getContentResolver().insert(CALBEBEXContentProvider.ORDERTAB_URI, orderValues);
        // parseId reads the new local row id from the returned uri. The lines, the activity log
        // entry and the attributes all point at this id.
        long orderId = ContentUris.parseId(inserted);
        if (orderId != -1) {
            ActivityLogFragment.insertActivity(context, "order", 0, orderId, UserPrefs.getAccountId(context), 0, "account", "Order :module_name generated.", null);
            for (int i = 0; i < cartProducts.size(); i++) {
                // Each line gets the same amounts the summary showed, plus the local order id and
                // a creation time.
                ContentValues productValues = lineValues(cartProducts.get(cartProducts.keyAt(i)));
                productValues.put("m_order_id", orderId);
                productValues.put("mitp", DateUtils2.getCurrentDateTime());
                getContentResolver().insert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, productValues);
            }
            // Attribute values are stored against the local order id.
            attributeFragment.saveAttributes(0, orderId, false);
        } else {
            Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
        // The dialog is closed even when the insert failed, so the screen never stays blocked.
        dismissProgressDialog(this);
        // Without a network the order stays stored locally until a later sync sends it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            SyncAdapter.requestSyncNow(context, null, "order");
        }
        // Posted before finish so that ProductListActivity, which listens for "placed_order",
        // closes too.
        EventBus.getDefault().post("placed_order");
        finish();
    }

    /**
     * Sends the edited order (its lines and attribute values) to the server in place of the old one.
     */
    public final void updateOrder() {
        // An edit needs the server at once. Without a network it stops here with the dialog closed
        // and the cart untouched.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            dismissProgressDialog(this);
            AppUtils.showNoInternetSnackbar(context, binding.getRoot());
            return;
        }
        // Set before the request so the confirm item is disabled straight away.
        hasProducts = true;
        invalidateOptionsMenu();
        JSONObject order = new JSONObject();
        try {
            order.put("id", editedOrder.getId());
            order.put("date", editedOrder.getDate());
            // A blank brand or owner is sent as an empty string rather than left out.
            order.put("brand_id", TextUtils.isEmpty(brandId) ? "" : brandId);
            order.put("owner", TextUtils.isEmpty(orderToId) ? "" : orderToId);
            JSONArray lines = new JSONArray();
            for (int i = 0; i < cartProducts.size(); i++) {
                // Each line is the same ContentValues that placeOrder stores, copied key by key.
                // org.json's put with a null value drops the key, so a unit id of 0 or a null
                // remark is left out of the JSON instead of being sent as null.
                ContentValues line = lineValues(cartProducts.get(cartProducts.keyAt(i)));
                JSONObject lineObject = new JSONObject();
                for (String key : line.keySet()) {
                    lineObject.put(key, line.get(key));
                }
                lines.put(lineObject);
            }
            order.put("order_product", lines);
            order.put("attribute", ApiClient.getAllSavedAttributes(context));
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
        // The whole order goes as one text/plain body, with an empty map of parts.
        Call<GeneralResponse> call = ApiClient.getApiService(context).updateOrder(editedOrder.getId(),
                RequestBody.create(MediaType.parse("text/plain"), order.toString()), new HashMap<String, RequestBody>());
        call.enqueue(new ConfirmOrderCallback(this, context, call));
    }

    /**
     * One order line from a cart product, with the amounts the summary shows: the discounts come
     * off the display rate, tax is added per unit, and both are multiplied by the display quantity
     * rounded to the unit's decimals.
     */
    public final ContentValues lineValues(SaveProduct saveProduct) {
        // Quantity is rounded to the unit's own decimals. With 0 decimals, a display quantity of
        // 2.5 becomes "2" under HALF_EVEN, and 3.5 becomes "4".
        DecimalFormat quantityFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        quantityFormat.setMaximumFractionDigits(saveProduct.getUnitDecimalPoint());
        quantityFormat.setMinimumFractionDigits(saveProduct.getUnitDecimalPoint());

        // The discount is the product discount plus the offer discount, both as percentages of the
        // display rate.
        double discount = Double.parseDouble(amountFormat.format(saveProduct.getDiscount() + saveProduct.getOfferDiscount()));
        double tax = Double.parseDouble(amountFormat.format(saveProduct.getTax()));
        double displayQuantity = Double.parseDouble(quantityFormat.format(saveProduct.getDisplayQuantity()));
        double displayRate = Double.parseDouble(amountFormat.format(saveProduct.getDisplayRate()));
        // Worked example: display rate 100, discount 10, tax 18 and display quantity 2 give a net
        // unit price of 90 and tax per unit of 16.2. So tax_amount is 32.40, amount_with_tax is
        // 212.40 and amount_without_tax is 180.00.
        double pricePerUnitWithoutTax = displayRate - (displayRate * discount) / 100.0;
        double taxPerUnit = (pricePerUnitWithoutTax * tax) / 100.0;

        ContentValues values = new ContentValues();
        values.put("product_id", saveProduct.getId());
        // quantity and rate are stored as given. The display_ values are the rounded ones that the
        // amounts are computed from.
        values.put("quantity", saveProduct.getQuantity());
        values.put("display_quantity", displayQuantity);
        values.put("rate", saveProduct.getRate());
        values.put("display_rate", displayRate);
        values.put("discount", discount);
        values.put("status", 0);
        values.put("tax", tax);
        values.put("tax_amount", Double.parseDouble(amountFormat.format(taxPerUnit * displayQuantity)));
        values.put("amount_with_tax", Double.parseDouble(amountFormat.format((pricePerUnitWithoutTax + taxPerUnit) * displayQuantity)));
        values.put("amount_without_tax", Double.parseDouble(amountFormat.format(pricePerUnitWithoutTax * displayQuantity)));
        values.put("remark", saveProduct.getRemark());
        // A unit id of 0 is stored as null rather than as 0, for both unit columns.
        if (saveProduct.getDisplayUnitId() != 0) {
            values.put("display_unit_id", saveProduct.getDisplayUnitId());
        } else {
            values.putNull("display_unit_id");
        }
        if (saveProduct.getUnitId() != 0) {
            values.put("unit_id", saveProduct.getUnitId());
        } else {
            values.putNull("unit_id");
        }
        // A blank ledger type falls back to stock_item.
        values.put("ledger_type", !TextUtils.isEmpty(saveProduct.getLedgerType()) ? saveProduct.getLedgerType() : "stock_item");
        return values;
    }

    @Subscribe
    public void onEvent(String msg) {
        // Other strings on the bus are ignored. If the cart still has products, the totals are
        // redrawn; if it is empty, the cart layout is swapped for the empty-cart view without
        // recalculating.
        if (msg.equals("removed")) {
            if (ApiClient.getSavedProducts(context).size() > 0) {
                refreshSummary();
            } else {
                binding.layoutCart.setVisibility(View.GONE);
                binding.layoutEmptyCart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus drops this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the cart and shows its tax rows (split into SGST and CGST within the company's state
     * for a registered GST customer, IGST outside it) and the total with tax.
     */
    public final void refreshSummary() {
        // Both arrays are rebuilt and the old tax rows removed, so repeated calls never add rows
        // twice.
        stockProducts = new LongSparseArray<>();
        binding.layoutSummary.removeAllViews();
        cartProducts = ApiClient.getSavedProducts(context);

        // Tax amounts are summed per tax percentage. Lines at 0% tax get no row but still count in
        // the total.
        HashMap<Double, Double> lineLevelTaxes = new HashMap<>();
        double total = 0;
        for (int i = 0; i < cartProducts.size(); i++) {
            SaveProduct saveProduct = cartProducts.get(cartProducts.keyAt(i));
            stockProducts.append(saveProduct.getId(), saveProduct);
            ContentValues line = lineValues(saveProduct);
            double taxPercentage = line.getAsDouble("tax");
            if (taxPercentage > 0) {
                double taxAmount = line.getAsDouble("tax_amount");
                // Example: two 18% lines with tax_amount 32.40 and 16.20 make one 18% entry of
                // 48.60.
                lineLevelTaxes.put(taxPercentage, lineLevelTaxes.containsKey(taxPercentage) ? lineLevelTaxes.get(taxPercentage) + taxAmount : taxAmount);
            }
            // The total adds each line's already rounded amount_with_tax, so it is the sum of the
            // rounded line amounts.
            total += line.getAsDouble("amount_with_tax");
        }

        // One row per tax percentage. HashMap order is not fixed, so the rows may appear in any
        // order.
        for (double lineLevelTax : lineLevelTaxes.keySet()) {
            TextView productTaxSummary = new TextView(this);
            productTaxSummary.setTextAppearance(this, android.R.style.TextAppearance_Small);
            productTaxSummary.setTypeface(Typeface.createFromAsset(getAssets(), "brandon_medium.otf"));
            productTaxSummary.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            productTaxSummary.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            productTaxSummary.setGravity(Gravity.END);
            String currency = Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)).toString();
            // For a registered GST customer in the company's own state, rate and amount are halved
            // into SGST and CGST rows: 18% and 48.60 show as 9% and 24.30 twice. In another state
            // there is one IGST row at the full rate; without GST or registration, one plain tax
            // row.
            if (gstEnabled && gstRegistrationType.equals("registered")) {
                if (ownStateId == placeOfSupplyId) {
                    productTaxSummary.setText(String.format(getString(R.string.string_two_digit_rounding_sgst), lineLevelTax / 2, currency, amountFormat.format(lineLevelTaxes.get(lineLevelTax) / 2)));
                    productTaxSummary.append("\n");
                    productTaxSummary.append(String.format(getString(R.string.string_two_digit_rounding_cgst), lineLevelTax / 2, currency, amountFormat.format(lineLevelTaxes.get(lineLevelTax) / 2)));
                } else {
                    productTaxSummary.setText(String.format(getString(R.string.string_two_digit_rounding_igst), lineLevelTax, currency, amountFormat.format(lineLevelTaxes.get(lineLevelTax))));
                }
            } else {
                productTaxSummary.setText(String.format(getString(R.string.string_two_digit_rounding_tax), lineLevelTax, currency, amountFormat.format(lineLevelTaxes.get(lineLevelTax))));
            }
            binding.layoutSummary.addView(productTaxSummary);
        }

        // The final amount is formatted by the string resource itself, not by amountFormat.
        binding.textFinalAmount.setText(String.format(getString(R.string.string_format_final_amount_with_rupee), Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), total));
    }
}
