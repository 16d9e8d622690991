/*
 * Shows one sales return: number, date, brand, owner, terms, attributes, product lines and a tax
 * and total summary. onCreateView reads company settings and GST context from the content provider
 * and user prefs into fields, then fills returnProducts either from local provider rows keyed by
 * bundle ids or from a SalesReturn JSON string in the bundle. renderTaxSummary then reads those
 * fields, splits lines into items and expense charges, totals them, groups tax by rate and appends
 * text rows to the tax layout. It must run before the adapter is created, because it builds
 * itemProducts, the list the adapter shows.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SalesReturnProductAdapter;
import app.databinding.SalesReturnDetailBinding2;
import app.notify.DateUtils2;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import core.network.ApiClient;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.koopsc.action.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesReturnDetailFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and used as the context by every query and string
     * lookup, including in renderTaxSummary.
     */
    public Context activity;
    /**
     * Shared two-decimal formatter for amounts, using the default locale's symbols.
     */
    public DecimalFormat decimalFormat;
    public SalesReturnDetailBinding2 binding;
    /**
     * returnProducts holds every line of the return; itemProducts is rebuilt by renderTaxSummary
     * with only the non-expense lines.
     */
    public ArrayList<SalesReturnProduct> returnProducts, itemProducts;
    public boolean multiBrandEnabled;
    public boolean gstEnabled;
    public String currencySymbol;
    public boolean displayAllUnits, remarkEnabled;
    /**
     * Read from the first company row; stays 0 when no row is returned.
     */
    public int placeOfSupplyId;
    /**
     * Seller state from user prefs, or -1 when prefs hold none, so it only matches placeOfSupplyId
     * if that is also -1.
     */
    public int sellerStateId;
    /**
     * Empty rather than null when prefs hold no GST type, so the equals check in renderTaxSummary
     * needs no null guard.
     */
    public String gstRegistrationType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_return_detail, container, false);

        activity = getActivity();

        // Pattern "0" with exactly two fraction digits and HALF_EVEN rounding: 3.5 prints as
        // "3.50" and 2.125 as "2.12".
        decimalFormat = new DecimalFormat("0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(2);

        currencySymbol = AppSettings.getCurrencyDecimalCode(activity);

        // Only the first settings row is read; if the query returns null or no row, all four flags
        // keep their default false.
        Cursor settingsCursor = activity.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{"unit_config", "enable_multi_brand", "enable_gst", "remark_config"}, null, null, null);

        if (settingsCursor != null && settingsCursor.moveToNext()) {

            try {
                // Parse failures in either JSON column jump to the catch, leaving any flag not yet
                // assigned as false.
                JSONObject unitConfigObject = new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("unit_config")));

                // display_all must be present and exactly 1; any other value turns multi-unit text
                // off.
                displayAllUnits = unitConfigObject.has("display_all") && unitConfigObject.getInt("display_all") == 1;

                // A null remark_config becomes an empty object, which leaves remarkEnabled false.
                JSONObject remarkConfig = settingsCursor.isNull(settingsCursor.getColumnIndex("remark_config"))
                        ? new JSONObject() : new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("remark_config")));

                remarkEnabled = remarkConfig.has("sales_return_product_remark")
                        && remarkConfig.getInt("sales_return_product_remark") == 1;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // These two flags sit outside the try, so they are still read when the JSON columns
            // fail to parse.
            multiBrandEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_multi_brand")) == 1;
            gstEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_gst")) == 1;

            settingsCursor.close();
        }

        Cursor placeOfSupplyCursor = activity.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI, new String[]{"place_of_supply_id"}, null, null, null);

        if (placeOfSupplyCursor != null && placeOfSupplyCursor.moveToNext()) {

            placeOfSupplyId = placeOfSupplyCursor.getInt(placeOfSupplyCursor.getColumnIndex("place_of_supply_id"));

            placeOfSupplyCursor.close();
        }

        // UserPrefs is called twice, once to test for null and once to take the value.
        sellerStateId = UserPrefs.getPlaceOfSupplyId(activity) != null ? UserPrefs.getPlaceOfSupplyId(activity) : -1;

        gstRegistrationType = UserPrefs.getGstType(activity) != null ? UserPrefs.getGstType(activity) : "";

        Bundle bundle = getArguments();

        // Without arguments there is nothing to show, so the host activity is finished and the
        // empty layout is returned.
        if (bundle == null) {
            getActivity().finish();
            return binding.getRoot();
        }

        binding.productContainer.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the enclosing layout instead of on its
        // own.
        binding.productContainer.setNestedScrollingEnabled(false);
        binding.productContainer.setLayoutManager(new LinearLayoutManager(activity));

        // filter_status false means the return's details come as separate bundle extras and its
        // lines from the local provider; true means the whole return comes as one JSON string.
        if (!bundle.getBoolean("filter_status")) {

            // Both ids default to 0 when missing, so a bundle with neither falls into the unsynced
            // branch with local id 0.
            int _id = bundle.getInt("_id", 0);
            int id = bundle.getInt("id", 0);

            String date = bundle.getString("date");
            String serialNo = bundle.getString("serial_no");
            String tnc = bundle.getString("tnc");
            String brandName = bundle.getString("brand_name");
            String ownerName = bundle.getString("owner_name");

            String columnName;
            String referenceName;
            int primaryKey;

            returnProducts = new ArrayList<>();

            // Records not yet synced are looked up by their local id
            if (id == 0) {
                // This literal, trailing spaces included, is passed to the provider as the column
                // name and compared again below, so any edit must keep both places identical.
                columnName = "_sales_return_id    ";
                referenceName = "m_reference_id";
                primaryKey = _id;
            } else {
                columnName = "sales_return_id";
                referenceName = "reference_id";
                primaryKey = id;
            }

            // Unsynced returns have no server serial number, so a fixed label is shown instead of
            // "#" plus the serial.
            binding.salesReturnNumberText.setText(columnName.equals("_sales_return_id    ") ? "Not Synced" : "#" + serialNo);
            binding.salesReturnDateText.setText(date);

            //Brand
            if (multiBrandEnabled && !TextUtils.isEmpty(brandName)) {
                binding.brandLayout.setVisibility(View.VISIBLE);
                binding.brandText.setText(brandName);
            } else {
                binding.brandLayout.setVisibility(View.GONE);
            }

            //Owner
            if (!TextUtils.isEmpty(ownerName)) {
                binding.ownerLayout.setVisibility(View.VISIBLE);
                binding.ownerNameText.setText(ownerName);
            } else {
                binding.ownerLayout.setVisibility(View.GONE);
            }

            // Tnc
            if (!TextUtils.isEmpty(tnc)) {
                binding.tncLayout.setVisibility(View.VISIBLE);
                // Terms are stored as HTML and rendered with Html.fromHtml rather than shown as
                // raw markup.
                binding.detailTncText.setText(Html.fromHtml(tnc));
            } else binding.tncLayout.setVisibility(View.GONE);

            // Show Attributes
            AttributeFragment.bindAttributeValues(activity, "sales_return", primaryKey, referenceName, binding.attributeLayout);

            // The key and the column to match it against travel as query parameters on the product
            // URI rather than as a selection clause.
            Uri SALES_RETURN_PRODUCT_CONTENT_URI = CALBEBEXContentProvider.SALES_RETURN_PRODUCT_CONTENT_URI.buildUpon()
                    .appendQueryParameter("id", String.valueOf(primaryKey))
                    .appendQueryParameter("column_name", columnName)
                    .build();

            Cursor productCursor = activity.getContentResolver().query(SALES_RETURN_PRODUCT_CONTENT_URI, null, null, null, null);

            if (productCursor != null) {

                // Each row becomes one SalesReturnProduct; nullable text columns default to "",
                // numbers to 0, and decimal_point to 2.
                while (productCursor.moveToNext()) {

                    SalesReturnProduct returnProduct = new SalesReturnProduct();

                    returnProduct.setName(productCursor.isNull(productCursor.getColumnIndex("name")) ? "" : productCursor.getString(productCursor.getColumnIndex("name")));
                    returnProduct.setRate(productCursor.isNull(productCursor.getColumnIndex("rate")) ? 0 : productCursor.getDouble(productCursor.getColumnIndex("rate")));
                    returnProduct.setDisplayRate(productCursor.isNull(productCursor.getColumnIndex("display_rate")) ? 0 : productCursor.getDouble(productCursor.getColumnIndex("display_rate")));
                    returnProduct.setQuantity(productCursor.isNull(productCursor.getColumnIndex("quantity")) ? 0 : productCursor.getDouble(productCursor.getColumnIndex("quantity")));
                    returnProduct.setDisplayQuantity(productCursor.isNull(productCursor.getColumnIndex("display_quantity")) ? 0 : productCursor.getDouble(productCursor.getColumnIndex("display_quantity")));
                    returnProduct.setDiscount(productCursor.isNull(productCursor.getColumnIndex("discount")) ? 0.0 : productCursor.getDouble(productCursor.getColumnIndex("discount")));
                    returnProduct.setImage(productCursor.isNull(productCursor.getColumnIndex("url")) ? "" : productCursor.getString(productCursor.getColumnIndex("url")));
                    returnProduct.setTax(productCursor.isNull(productCursor.getColumnIndex("tax")) ? 0.0 : productCursor.getDouble(productCursor.getColumnIndex("tax")));
                    returnProduct.setAmountWithTax(productCursor.isNull(productCursor.getColumnIndex("amount_with_tax")) ? 0.0 : productCursor.getDouble(productCursor.getColumnIndex("amount_with_tax")));
                    returnProduct.setAmountWithoutTax(productCursor.isNull(productCursor.getColumnIndex("amount_without_tax")) ? 0.0 : productCursor.getDouble(productCursor.getColumnIndex("amount_without_tax")));
                    returnProduct.setRemark(productCursor.isNull(productCursor.getColumnIndex("remark")) ? "" : productCursor.getString(productCursor.getColumnIndex("remark")));
                    returnProduct.setDecimalPoint(productCursor.isNull(productCursor.getColumnIndex("decimal_point")) ? 2 : productCursor.getInt(productCursor.getColumnIndex("decimal_point")));
                    returnProduct.setDisplayUnitName(productCursor.isNull(productCursor.getColumnIndex("display_unit_name")) ? "" : productCursor.getString(productCursor.getColumnIndex("display_unit_name")));
                    returnProduct.setLedgerType(productCursor.isNull(productCursor.getColumnIndex("ledger_type")) ? "" : productCursor.getString(productCursor.getColumnIndex("ledger_type")));

                    // product_id and conversation_rate are read without a null check, unlike the
                    // other columns.
                    int productId = productCursor.getInt(productCursor.getColumnIndex("product_id"));
                    int unitId = productCursor.isNull(productCursor.getColumnIndex("display_unit_id")) ? 0 : productCursor.getInt(productCursor.getColumnIndex("display_unit_id"));

                    returnProduct.setProductId(productId);
                    returnProduct.setDisplayUnitId(unitId);
                    returnProduct.setConversationRate(productCursor.getDouble(productCursor.getColumnIndex("conversation_rate")));

                    // When all units are to be shown, each line gets a conversion text built from
                    // its product, display unit, base quantity and base rate.
                    if (displayAllUnits)
                        returnProduct.setMultiUnitDisplay(ApiClient.getBasicUnitConversionText(activity, returnProduct.getProductId(), returnProduct.getDisplayUnitId(), returnProduct.getQuantity(), returnProduct.getRate()));

                    returnProducts.add(returnProduct);
                }

                productCursor.close();
            }

        } else {

            // Gson maps the JSON onto SalesReturn; this path expects the extra to be present and
            // valid, as salesReturn is used without a null check.
            SalesReturn salesReturn = new Gson().fromJson(bundle.getString("sales_return"), SalesReturn.class);

            binding.salesReturnNumberText.setText(String.valueOf(salesReturn.getSerialNo()));
            // Dates in this path are converted for display, unlike the local path, which shows the
            // bundle date as given.
            binding.salesReturnDateText.setText(DateUtils2.toDisplayDate(salesReturn.getDate()));

            //brand
            if (multiBrandEnabled && !TextUtils.isEmpty(salesReturn.getBrandName())) {
                binding.brandLayout.setVisibility(View.VISIBLE);
                binding.brandText.setText(salesReturn.getBrandName());
            } else {
                binding.brandLayout.setVisibility(View.GONE);
            }

            //Owner
            if (!TextUtils.isEmpty(salesReturn.getOwnerName())) {
                binding.ownerLayout.setVisibility(View.VISIBLE);
                binding.ownerNameText.setText(salesReturn.getOwnerName());
            } else {
                binding.ownerLayout.setVisibility(View.GONE);
            }

            //Tnc
            if (!TextUtils.isEmpty(salesReturn.getTnc())) {
                binding.tncLayout.setVisibility(View.VISIBLE);
                binding.detailTncText.setText(Html.fromHtml(salesReturn.getTnc()));
            } else binding.tncLayout.setVisibility(View.GONE);

            // A missing product list or attribute list becomes an empty one so later size checks
            // and loops work.
            returnProducts = salesReturn.getSalesReturnProduct() == null ? new ArrayList<SalesReturnProduct>() : salesReturn.getSalesReturnProduct();
            ArrayList attributeValues = salesReturn.getAttributeValue() == null ? new ArrayList<>() : salesReturn.getAttributeValue();
            AttributeFragment.showAttributeValues(activity, attributeValues, binding.attributeLayout);
        }

        // Must precede the adapter below, because itemProducts is only assigned inside
        // renderTaxSummary.
        renderTaxSummary();

        // The empty check uses returnProducts, while the adapter receives itemProducts, so expense
        // charges appear only in the summary text and not as list rows.
        if (returnProducts.size() > 0) {
            SalesReturnProductAdapter productAdapter = new SalesReturnProductAdapter(activity, remarkEnabled, itemProducts);
            binding.productContainer.setAdapter(productAdapter);
            binding.productLayout.setVisibility(View.VISIBLE);
            binding.productNotAvailableText.setVisibility(View.GONE);

        } else {
            binding.productLayout.setVisibility(View.GONE);
            binding.productNotAvailableText.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    /**
     * Walks returnProducts once to split items from expense charges, sum each line's taxed amount
     * into the total and pool tax per rate, then appends expense rows, one row per tax rate and
     * the formatted total. Views are only added to productTaxLayout, never removed, so each call
     * adds another set of rows.
     */
    public final void renderTaxSummary() {

        itemProducts = new ArrayList<>();
        ArrayList<SalesReturnProduct> expenseProducts = new ArrayList<>();
        // Keyed by tax percentage, so all lines with the same rate share one entry; HashMap gives
        // no fixed order, so tax rows may appear in any order.
        HashMap<Double, Double> taxHashMap = new HashMap<>();

        double totalAmount = 0;

        for (int i = 0; i < returnProducts.size(); i++) {

            SalesReturnProduct product = returnProducts.get(i);
            double rate, discount, quantity, taxValue, grossAmount, taxAmount, amountWithTax;

            // Only ledger type "expense_charge" counts as an expense; empty or other types are
            // treated as items.
            if (!TextUtils.isEmpty(product.getLedgerType()) && product.getLedgerType().equals("expense_charge")) {
                expenseProducts.add(returnProducts.get(i));
            } else {
                itemProducts.add(returnProducts.get(i));
            }

            // The amount, tax and total below are computed for every line, expenses included,
            // after the split above.
            rate = product.getDisplayRate();
            discount = product.getDiscount();
            quantity = product.getDisplayQuantity();
            taxValue = product.getTax();

            // Discount is a percentage off the display rate and tax a percentage of the discounted
            // rate; for example rate 100, discount 10, tax 18 and quantity 2 give gross 90, tax
            // 16.2 per unit and amountWithTax 212.40.
            grossAmount = rate - ((rate * discount) / 100);
            taxAmount = (grossAmount * taxValue) / 100;
            // BigDecimal.valueOf goes through the double's string form, then rounds the line to
            // two decimals HALF_EVEN before it is added to the total.
            amountWithTax = BigDecimal.valueOf((grossAmount + taxAmount) * quantity).setScale(2, RoundingMode.HALF_EVEN).doubleValue();

            // Zero-tax lines add nothing to the map, so no tax row is shown for them.
            if (taxValue > 0) {

                double taxHashValue;

                // Entries accumulate tax per unit times quantity; with the example above, rate 18
                // gains 32.4.
                if (taxHashMap.containsKey(taxValue))
                    taxHashValue = (taxAmount * quantity) + taxHashMap.get(taxValue);
                else
                    taxHashValue = taxAmount * quantity;

                taxHashMap.put(taxValue, taxHashValue);
            }

            totalAmount = totalAmount + amountWithTax;
        }

        if (expenseProducts.size() > 0) {

            StringBuilder expenseBuilder = new StringBuilder();

            // A separate formatter with US symbols is used so the formatted quantity always uses
            // '.' and can be read back by Double.parseDouble; it shadows the field, which is why
            // the amount below uses this.decimalFormat.
            DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));

            for (int i = 0; i < expenseProducts.size(); i++) {

                SalesReturnProduct presentExpenseProduct = expenseProducts.get(i);

                double expenseQuantity, expenseRate, expenseAmount;

                // Each expense's own decimal point sets the precision, so the quantity is rounded
                // before use; with decimal point 0, a quantity of 2.5 formats as "2" under the
                // default HALF_EVEN rounding.
                decimalFormat.setMinimumFractionDigits(presentExpenseProduct.getDecimalPoint());
                decimalFormat.setMaximumFractionDigits(presentExpenseProduct.getDecimalPoint());

                expenseRate = presentExpenseProduct.getDisplayRate();
                // Expense amounts apply the discount but no tax and are not rounded per line.
                expenseRate = expenseRate - ((expenseRate * presentExpenseProduct.getDiscount()) / 100);
                expenseQuantity = Double.parseDouble(decimalFormat.format(presentExpenseProduct.getDisplayQuantity()));

                expenseAmount = expenseRate * expenseQuantity;

                expenseBuilder.append(presentExpenseProduct.getName());
                expenseBuilder.append(" ");
                // Each expense line reads as name, space, then currency and the amount at two
                // decimals.
                expenseBuilder.append(String.format(activity.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(currencySymbol), this.decimalFormat.format(expenseAmount)));
                expenseBuilder.append("\n");
            }

            TextView textView = new TextView(getActivity());
            textView.setTextAppearance(getActivity(),android.R.style.TextAppearance_Small);
            textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "brandon_medium.otf"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_gray));
            textView.setGravity(Gravity.END);
            // Every expense appended a newline, so the builder is never empty here and its final
            // newline is removed.
            expenseBuilder.deleteCharAt(expenseBuilder.length() - 1);
            textView.setText(expenseBuilder.toString());

            if (textView.getParent() != null) {
                ((ViewGroup) textView.getParent()).removeView(textView);
            }

            binding.productTaxLayout.addView(textView);

        }

        // One TextView is created per tax rate and added to the tax layout.
        Iterator iterator = taxHashMap.keySet().iterator();

        while (iterator.hasNext()) {

            double taxKey = (double) iterator.next();

            String taxString = "taxKey: " + taxKey + "taxHashMap: " + taxHashMap.get(taxKey);

            TextView taxValueText = new TextView(activity);
            taxValueText.setTextAppearance(activity, android.R.style.TextAppearance_Small);
            taxValueText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "brandon_medium.otf"));
            taxValueText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Below API 23 the color is not set and the text keeps its appearance default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                taxValueText.setTextColor(activity.getColor(R.color.color_gray));

            String taxText;

            // Registered GST: same state splits into SGST/CGST, otherwise IGST
            if (gstEnabled && gstRegistrationType.equals("registered")) {
                // With tax pooled at 18 and 32.4, the same-state case shows two lines at 9 each
                // with 16.20, and otherwise one IGST line at 18 with 32.40.
                if (sellerStateId == placeOfSupplyId) {

                    taxText = String.format(activity.getString(R.string.string_two_digit_rounding_sgst), taxKey / 2, Html.fromHtml(AppSettings.getCurrencyDecimalCode(activity)), decimalFormat.format(taxHashMap.get(taxKey) / 2));
                    taxValueText.setText(taxText);

                    taxText = String.format(activity.getString(R.string.string_two_digit_rounding_cgst), taxKey / 2, Html.fromHtml(AppSettings.getCurrencyDecimalCode(activity)), decimalFormat.format(taxHashMap.get(taxKey) / 2));
                    taxValueText.append("\n");
                    taxValueText.append(taxText);

                } else {
                    taxText = String.format(activity.getString(R.string.string_two_digit_rounding_igst), taxKey, Html.fromHtml(AppSettings.getCurrencyDecimalCode(activity)), decimalFormat.format(taxHashMap.get(taxKey)));
                    taxValueText.setText(taxText);
                }
            } else {
                taxText = String.format(activity.getString(R.string.string_two_digit_rounding_tax), taxKey, Html.fromHtml(AppSettings.getCurrencyDecimalCode(activity)), decimalFormat.format(taxHashMap.get(taxKey)));
                taxValueText.setText(taxText);
            }

            if (taxValueText.getParent() != null) {
                ((ViewGroup) taxValueText.getParent()).removeView(taxValueText);
            }

            binding.productTaxLayout.addView(taxValueText);
        }

        // The total is the sum of the per-line rounded amounts for all lines, expenses included,
        // printed with the two-decimal field formatter.
        binding.totalAmountText.setText(String.format(activity.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(currencySymbol), decimalFormat.format(totalAmount)));
    }
}
