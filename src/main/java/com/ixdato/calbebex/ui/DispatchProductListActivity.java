/*
 * Shows one dispatch (an order delivery) with its header fields, product lines, per-rate tax rows
 * and grand total. onCreate first reads company settings and place-of-supply values into fields.
 * It then fills deliveryProducts either from a Gson-parsed delivery passed in the intent or from
 * the delivery product rows in the content provider. populateTaxSummary must run next: it splits
 * deliveryProducts into taxableProducts and expense charges, appends tax and charge rows to the
 * tax container and sets the total, and onCreate then hands taxableProducts to the RecyclerView
 * adapter. When the intent is missing or yields no products, only the empty view is shown.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderProductAdapter;
import app.salesreturn.ui.AttributeFragment;
import app.databinding.DispatchBaseBinding2;
import core.network.ApiClient;
import app.notify.DateUtils2;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled in onCreate and read by populateTaxSummary; taxableProducts stays null until
 * populateTaxSummary has run, so nothing may read it earlier.
 */
public class DispatchProductListActivity extends AppCompatActivity {

    public DispatchBaseBinding2 binding;
    public Context context;

    /**
     * Every line of the dispatch, expense charges included; this is the only input to the tax
     * summary and to the split into taxableProducts.
     */
    public ArrayList<OrderDeliveryProduct> deliveryProducts;
    public ArrayList<OrderDeliveryProduct> taxableProducts;
    /**
     * Set from the unit_config display_all flag; when true, each product row loaded from the
     * database also gets a multi-unit quantity text.
     */
    public boolean displayAllUnits;
    /**
     * Shared formatter for all amounts, always two decimals with HALF_EVEN rounding, so 0.125
     * prints as 0.12 and 212.4 as 212.40.
     */
    public DecimalFormat decimalFormat;
    public boolean showRemark;

    /**
     * These four fields pick the tax row style in populateTaxSummary: gstEnabled with
     * gstRegistrationType "registered" gives SGST and CGST rows when companyStateId equals
     * placeOfSupplyId, and an IGST row otherwise.
     */
    public boolean gstEnabled;
    public int placeOfSupplyId;
    public int companyStateId;
    public String gstRegistrationType;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatch_product_list);

        context = this;

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbarTitle.setText(getString(R.string.string_dispatch_title));

        // Pattern "0" has no grouping separator, so 1234.5 prints as 1234.50 rather than with a
        // thousands mark.
        decimalFormat = new DecimalFormat("0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(2);

        AppSettings.getCurrencyDecimalCode(context);

        // read company settings
        Cursor c = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI,
                new String[]{"unit_config", "enable_gst", "remark_config"}, null, null, null);
        // Only the first company settings row is read; when the query returns nothing,
        // displayAllUnits, showRemark and gstEnabled keep their default false.
        if (c != null && c.moveToNext()) {

            // check Company Unit Config from Database
            try {

                //************Company Unit Config*********************************
                JSONObject ucJson = new JSONObject(c.getString(c.getColumnIndex("unit_config")));
                // A missing display_all key counts as off, the same as any value other than 1.
                displayAllUnits = ucJson.has("display_all") && ucJson.getInt("display_all") == 1;
                //****************************************************************

                //************Remark Config*********************************
                JSONObject opcJson;
                // A NULL remark_config is parsed as an empty JSON object, which leaves showRemark
                // false instead of failing in the JSON parser.
                if (c.isNull(c.getColumnIndex("remark_config"))) {
                    opcJson = new JSONObject();
                } else {
                    opcJson = new JSONObject(c.getString(c.getColumnIndex("remark_config")));
                }
                showRemark = opcJson.has("dispatch_product_remark") && opcJson.getInt("dispatch_product_remark") == 1;
                //****************************************************************

            } catch (JSONException e) {
                // If either JSON value fails to parse, the flags not yet set keep their default
                // false, and enable_gst below is still read because it sits outside the try block.
                e.printStackTrace();
            }

            gstEnabled = c.getInt(c.getColumnIndex("enable_gst")) == 1;

            c.close();
        }

        // The company place of supply, compared later with the user's stored value to choose
        // same-state or other-state tax rows.
        Cursor ci = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI, new String[]{"place_of_supply_id"}, null, null, null);
        if (ci != null && ci.moveToNext()) {
            // read place of supply from Database
            placeOfSupplyId = ci.getInt(ci.getColumnIndex("place_of_supply_id"));
            ci.close();
        }

        // Falls back to -1 when no value is stored. gstRegistrationType falls back to an empty
        // string, so the equals check in populateTaxSummary needs no null guard.
        companyStateId = UserPrefs.getPlaceOfSupplyId(context) != null ? UserPrefs.getPlaceOfSupplyId(context) : -1;
        gstRegistrationType = UserPrefs.getGstType(context) != null ? UserPrefs.getGstType(context) : "";

        // get Intent Extras from previous activity
        Intent intent = getIntent();

        if (intent != null) {

            // Defaults to 0 when the extra is absent, and 0 skips the database query below.
            int deliveryId = intent.getIntExtra("dispatch_id", 0);
            int orderId = intent.getIntExtra("order_id", 0);
            String serialNumber = intent.getStringExtra("serial_no");
            String date = intent.getStringExtra("date");
            String lrNumber = intent.getStringExtra("code");
            String transportName = intent.getStringExtra("transport_name");
            String invoiceNumber = intent.getStringExtra("invoice_no");
            String invoiceDate = intent.getStringExtra("invoice_date");
            String tandc = intent.getStringExtra("tnc");

            // filter_status selects where the products come from: true means the whole delivery
            // arrives as JSON in order_delivery, false means it is loaded from the database by
            // dispatch id.
            if (intent.getBooleanExtra("filter_status", false)) {

                // get Dispatch details from given JSON
                OrderDelivery delivery = new Gson().fromJson(intent.getStringExtra("order_delivery"), OrderDelivery.class);

                // get order product details
                deliveryProducts = delivery.getDeliveryProduct() == null ? new ArrayList<OrderDeliveryProduct>() : delivery.getDeliveryProduct();

                // get order attribute details
                AttributeFragment.showAttributeValues(context,
                        delivery.getAttributeValue() == null ? new ArrayList<>() : new ArrayList<>(delivery.getAttributeValue()),
                        binding.attributeContainer);

                // Must run before the product list check further down, because it is what creates
                // taxableProducts.
                populateTaxSummary();

            } else {

                // Starts empty so that a missing dispatch id still reaches the empty view with a
                // list rather than null.
                deliveryProducts = new ArrayList<>();

                // check if dispatch id is set
                if (deliveryId > 0) {

                    // get products for given dispatch id from Database
                    Uri orderProductUri = CALBEBEXContentProvider.ORDER_DELIVERY_PRODUCT_URI.buildUpon()
                            .appendQueryParameter("order_delivery_id", String.valueOf(deliveryId))
                            .appendQueryParameter("order_id", String.valueOf(orderId))
                            .build();
                    // The delivery and order ids travel as URI query parameters, and each returned
                    // row becomes one OrderDeliveryProduct.
                    c = getContentResolver().query(orderProductUri, null, null, null, null);

                    if (c != null) {

                        // check product details from Database
                        while (c.moveToNext()) {

                            OrderDeliveryProduct deliveryProduct = new OrderDeliveryProduct();

                            int COL_PRODUCT_NAME_COL = c.getColumnIndex("name");
                            int COL_PRODUCT_IMAGE_COL = c.getColumnIndex("url");
                            int COL_PRODUCT_QUANTITY_COL = c.getColumnIndex("quantity");
                            int COL_PRODUCT_RATE_COL = c.getColumnIndex("rate");
                            int COL_PRODUCT_DISCOUNT_COL = c.getColumnIndex("discount");
                            int COL_PRODUCT_LEDGER_TYPE_COL = c.getColumnIndex("ledger_type");
                            int COL_PRODUCT_TAX_COL = c.getColumnIndex("tax");
                            int COL_PRODUCT_AMOUNT_WITH_TAX_COL = c.getColumnIndex("amount_with_tax");
                            int COL_PRODUCT_AMOUNT_WITHOUT_TAX_COL = c.getColumnIndex("amount_without_tax");
                            int COL_PRODUCT_DECIMAL_POINT_COL = c.getColumnIndex("decimal_point");
                            int COL_PRODUCT_DISPLAY_QNT_COL = c.getColumnIndex("display_quantity");
                            int COL_PRODUCT_DISPLAY_RATE_COL = c.getColumnIndex("display_rate");
                            int COL_PRODUCT_DISPLAY_UNIT_NAME_COL = c.getColumnIndex("display_unit_name");
                            int COL_PRODUCT_ID_COL = c.getColumnIndex("product_id");
                            int COL_PRODUCT_DISPLAY_UNIT_ID_COL = c.getColumnIndex("display_unit_id");
                            int COL_PRODUCT_CONVERSION_RATE_COL = c.getColumnIndex("conversation_rate");
                            int COL_PRODUCT_REMARK_COL = c.getColumnIndex("remark");

                            // NULL columns get defaults: empty text for names and labels, "0.0"
                            // for quantity, rate and discount (kept as strings), 0.0 for tax and
                            // amounts, 0 for ids and 2 decimal places.
                            deliveryProduct.setName(c.isNull(COL_PRODUCT_NAME_COL) ? "" : c.getString(COL_PRODUCT_NAME_COL));
                            deliveryProduct.setImage(c.isNull(COL_PRODUCT_IMAGE_COL) ? "" : c.getString(COL_PRODUCT_IMAGE_COL));
                            deliveryProduct.setQuantity(c.isNull(COL_PRODUCT_QUANTITY_COL) ? "0.0" : c.getString(COL_PRODUCT_QUANTITY_COL));
                            deliveryProduct.setRate(c.isNull(COL_PRODUCT_RATE_COL) ? "0.0" : c.getString(COL_PRODUCT_RATE_COL));
                            deliveryProduct.setDiscount(c.isNull(COL_PRODUCT_DISCOUNT_COL) ? "0.0" : c.getString(COL_PRODUCT_DISCOUNT_COL));
                            deliveryProduct.setLedgerType(c.isNull(COL_PRODUCT_LEDGER_TYPE_COL) ? "" : c.getString(COL_PRODUCT_LEDGER_TYPE_COL));
                            deliveryProduct.setTax(c.isNull(COL_PRODUCT_TAX_COL) ? 0.0 : c.getDouble(COL_PRODUCT_TAX_COL));
                            deliveryProduct.setAmountWithTax(c.isNull(COL_PRODUCT_AMOUNT_WITH_TAX_COL) ? 0.0 : c.getDouble(COL_PRODUCT_AMOUNT_WITH_TAX_COL));
                            deliveryProduct.setAmountWithoutTax(c.isNull(COL_PRODUCT_AMOUNT_WITHOUT_TAX_COL) ? 0.0 : c.getDouble(COL_PRODUCT_AMOUNT_WITHOUT_TAX_COL));
                            deliveryProduct.setDecimalPoint(c.isNull(COL_PRODUCT_DECIMAL_POINT_COL) ? 2 : c.getInt(COL_PRODUCT_DECIMAL_POINT_COL));
                            deliveryProduct.setDisplayQuantity(c.getDouble(COL_PRODUCT_DISPLAY_QNT_COL));
                            deliveryProduct.setDisplayRate(c.getDouble(COL_PRODUCT_DISPLAY_RATE_COL));
                            deliveryProduct.setDisplayUnitName(c.isNull(COL_PRODUCT_DISPLAY_UNIT_NAME_COL) ? "" : c.getString(COL_PRODUCT_DISPLAY_UNIT_NAME_COL));
                            deliveryProduct.setProductId(c.isNull(COL_PRODUCT_ID_COL) ? 0 : c.getInt(COL_PRODUCT_ID_COL));
                            deliveryProduct.setDisplayUnitId(c.isNull(COL_PRODUCT_DISPLAY_UNIT_ID_COL) ? 0 : c.getInt(COL_PRODUCT_DISPLAY_UNIT_ID_COL));
                            deliveryProduct.setConversationRate(c.getDouble(COL_PRODUCT_CONVERSION_RATE_COL));
                            deliveryProduct.setRemark(c.isNull(COL_PRODUCT_REMARK_COL) ? "" : c.getString(COL_PRODUCT_REMARK_COL));

                            // display quantity in all units
                            if (displayAllUnits) {
                                // The quantity and rate strings are parsed here; the "0.0"
                                // defaults set above keep parseDouble from failing on NULL
                                // columns.
                                deliveryProduct.setMultiUnitDisplay(ApiClient.getBasicUnitConversionText(context, deliveryProduct.getProductId(),
                                        deliveryProduct.getDisplayUnitId(),
                                        Double.parseDouble(deliveryProduct.getQuantity()),
                                        Double.parseDouble(deliveryProduct.getRate())));
                            }

                            deliveryProducts.add(deliveryProduct);

                        }
                        c.close();
                    }
                }

                // Runs after the loop so the totals cover every loaded row, and before
                // taxableProducts is read below.
                populateTaxSummary();

                // show attribute values data
                AttributeFragment.bindAttributeRows(context,
                        "order_delivery",
                        deliveryId, "reference_id", binding.attributeContainer);
            }

            // String.valueOf turns a missing serial number into the text "null" instead of
            // throwing.
            binding.serialNumberText.setText(getString(R.string.string_hash).concat(String.valueOf(serialNumber)));
            binding.dateText.setText(DateUtils2.toDisplayDate(date));
            // Empty or missing header values show "---", and the invoice date is formatted only
            // when one is present.
            binding.lrNumberText.setText(TextUtils.isEmpty(lrNumber) ? "---" : lrNumber);
            binding.invoiceNumberText.setText(TextUtils.isEmpty(invoiceNumber) ? "---" : invoiceNumber);
            binding.invoiceDateText.setText(TextUtils.isEmpty(invoiceDate) ? "---" : DateUtils2.toDisplayDate(invoiceDate));
            binding.transportNameText.setText(TextUtils.isEmpty(transportName) ? "---" : transportName);

            // check if tnc is empty
            if (!TextUtils.isEmpty(tandc)) {

                binding.termsLayout.setVisibility(View.VISIBLE);
                // Terms arrive as HTML and are rendered with their markup; the whole terms block
                // is hidden when there are none.
                binding.termsText.setText(Html.fromHtml(tandc));
            } else {

                binding.termsLayout.setVisibility(View.GONE);
            }

            // check if product list length
            if (deliveryProducts.size() > 0) {

                // The list shows taxable lines only, while expense charges appear as text in the
                // tax area. A dispatch made up only of expense charges therefore still shows the
                // content layout, just without an adapter.
                if (taxableProducts.size() > 0) {

                    binding.productRecyclerView.setHasFixedSize(true);
                    binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    binding.productRecyclerView.setNestedScrollingEnabled(false);
                    binding.productRecyclerView.setAdapter(new OrderProductAdapter(context,
                            showRemark,
                            taxableProducts));
                }

                binding.emptyView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // Returning here skips the empty-state lines below, which are reached only when
                // the intent is null or no products were found.
                return;
            }
        }

        binding.emptyView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the totals from deliveryProducts: each line adds its discounted, taxed amount to the
     * total, and its tax is summed per tax rate. Views are appended to taxContainer and never
     * removed, so each call adds another set of rows.
     */
    public final void populateTaxSummary() {

        // get the format of the currency
        String currency = Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)).toString();

        double totalAmount = 0.0;
        // Keyed by tax percentage and valued by the total tax of all lines at that rate; HashMap
        // iteration is unordered, so the rows appear in no fixed rate order.
        HashMap<Double, Double> taxHashMap = new HashMap<>();

        taxableProducts = new ArrayList<>();
        ArrayList<OrderDeliveryProduct> expenseChargeProduct = new ArrayList<>();

        for (int index = 0; index < deliveryProducts.size(); index++) {

            // get tax for the product
            OrderDeliveryProduct product = deliveryProducts.get(index);

            //if object have ledger type then check if it's ledger type is expense charge or not
            if (!TextUtils.isEmpty(product.getLedgerType()) && product.getLedgerType().equals("expense_charge")) {

                expenseChargeProduct.add(product);
            } else {

                taxableProducts.add(product);
            }

            // get the rate and quantity
            double rate = product.getDisplayRate();
            // Discount is a percentage stored as text and parsed here, so a non-numeric value
            // throws NumberFormatException.
            double discount = Double.parseDouble(product.getDiscount());
            double quantity = product.getDisplayQuantity();
            double tax = product.getTax();

            // format the calculations
            double rt = (rate - (rate * discount / 100));
            // Worked example: rate 100, discount 10, tax 18 and quantity 2 give rt 90, a per-unit
            // tax of 16.2 and an actual rate of 106.2, so 212.4 is added to the total and 32.4 to
            // the 18.0 entry.
            double perUnittax = (rt * tax / 100);
            double actualRate = rt + perUnittax;
            // Expense charge lines pass through this same math, so they also add to the total and,
            // if taxed, to the tax rows.
            totalAmount += actualRate * quantity;
            // Zero-rate lines count toward the total but produce no tax row.
            if (tax > 0.0) {
                // Lines sharing a rate are summed: two 18 percent lines with 32.4 and 10.0 of tax
                // give one 18.0 row of 42.4.
                if (taxHashMap.containsKey(tax)) {
                    perUnittax = perUnittax * quantity;
                    double existingTax = taxHashMap.get(tax);
                    existingTax += perUnittax;
                    taxHashMap.put(tax, existingTax);
                } else {
                    perUnittax = perUnittax * quantity;
                    taxHashMap.put(tax, perUnittax);
                }
            }
        }

        // check size of non taxable product is greater than 0
        if (expenseChargeProduct.size() > 0) {

            StringBuilder nonTaxableText = new StringBuilder();

            DecimalFormat decimalFormatter = new DecimalFormat("0");

            for (int i = 0; i < expenseChargeProduct.size(); i++) {

                OrderDeliveryProduct nonTaxProduct = expenseChargeProduct.get(i);

                double ratei = nonTaxProduct.getDisplayRate();
                double discounti = Double.parseDouble(nonTaxProduct.getDiscount());
                double discountedAmt = ratei - (ratei * discounti / 100);

                double quantityi = nonTaxProduct.getDisplayQuantity();
                // Quantity is rounded to two places before multiplying, so a stored 2.2499 is used
                // as 2.25.
                quantityi = BigDecimal.valueOf(quantityi).setScale(2, RoundingMode.HALF_EVEN).doubleValue();

                // Each charge becomes its own line of name, a space, then the amount through the
                // currency format string; for example, rate 50 with no discount and quantity 2
                // shows 100.00.
                nonTaxableText.append(nonTaxProduct.getName()).append(" ");
                nonTaxableText.append(String.format(getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                        currency, decimalFormat.format(discountedAmt * quantityi)))
                        .append("\n");
            }

            TextView nonTaxableProductType = new TextView(DispatchProductListActivity.this);
            nonTaxableProductType.setTextAppearance(DispatchProductListActivity.this, android.R.style.TextAppearance_Small);
            nonTaxableProductType.setTypeface(Typeface.createFromAsset(getAssets(), "brandon_medium.otf"));
            nonTaxableProductType.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            nonTaxableProductType.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            nonTaxableProductType.setGravity(Gravity.END);
            // Drops the newline added after the last charge; the list is non-empty in this branch,
            // so the builder always has at least one character.
            nonTaxableText.deleteCharAt(nonTaxableText.length() - 1);
            nonTaxableProductType.setText(nonTaxableText.toString());

            if (nonTaxableProductType.getParent() != null) {
                ((ViewGroup) nonTaxableProductType.getParent()).removeView(nonTaxableProductType);
            }

            binding.taxContainer.addView(nonTaxableProductType);
        }

        // get the keys values and set the width & view parameter
        // its tax : tax amount
        Iterator iterator = taxHashMap.keySet().iterator();
        while (iterator.hasNext()) {

            Double taxKey = (Double) iterator.next();
            String taxCalculation = "taxKey: " + taxKey + "taxHashMap: " + taxHashMap.get(taxKey);

            TextView taxTextView = new TextView(this);
            taxTextView.setTextAppearance(this, android.R.style.TextAppearance_Small);
            taxTextView.setTypeface(Typeface.createFromAsset(getAssets(), "brandon_medium.otf"));
            taxTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            taxTextView.setTextColor(ContextCompat.getColor(this, R.color.color_gray));

            // gstRegistrationType cannot be null here because onCreate substitutes an empty
            // string.
            if (gstEnabled && gstRegistrationType.equals("registered")) {

                // Same state: rate and amount are halved into SGST and CGST rows, so 18.0 with
                // 32.4 becomes 9.0 with 16.20 on each row.
                if (companyStateId == placeOfSupplyId) {

                    taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_sgst),
                            taxKey / 2,
                            currency,
                            decimalFormat.format(taxHashMap.get(taxKey) / 2)));
                    taxTextView.append("\n");
                    taxTextView.append(String.format(context.getString(R.string.string_two_digit_rounding_cgst),
                            taxKey / 2,
                            currency,
                            decimalFormat.format(taxHashMap.get(taxKey) / 2)));

                } else {

                    // Different state: a single IGST row with the full rate and the full amount.
                    taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_igst),
                            taxKey, currency, decimalFormat.format(taxHashMap.get(taxKey))));
                }

            } else {

                // Without GST or without registration, one generic tax row is added per rate.
                taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_tax),
                        taxKey, currency, decimalFormat.format(taxHashMap.get(taxKey))));
            }

            if (taxTextView.getParent() != null) {
                ((ViewGroup) taxTextView.getParent()).removeView(taxTextView);
            }

            binding.taxContainer.addView(taxTextView);
        }

        // set total dispatch amount to Total Dispatch Amount widget
        binding.totalAmountText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                currency, decimalFormat.format(totalAmount)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any selected menu item, the toolbar up arrow included, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
