/*
 * Shows the saved cart for a sales return with a summary of charges and taxes, and on the confirm
 * menu action writes one sales return header row plus one row per saved product through the
 * content provider. onCreate reads company settings and user prefs to set the brand and order-to
 * rows, the GST mode and the alternate unit text, then calls refreshSummary before building the
 * list adapter, because refreshSummary is what loads cartProducts and stockProducts. EventBus
 * links the activity to other screens: it registers in onCreate and unregisters in onDestroy, a
 * "removed" string event rebuilds the summary, and placing a return posts "placed_sales_return".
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.network.ApiClient;

import app.adapter.ConfirmProductAdapter;
import app.databinding.ConfirmSalesReturnBindingBase;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.AttributeFragment;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.sync.SyncAdapter;
import app.notify.DateUtils2;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmSalesReturnActivity extends AppCompatActivity {

    /**
     * Application context, set in onCreate and used for provider queries, preference reads, string
     * lookups and toasts.
     */
    public Context appContext;
    public ConfirmSalesReturnBindingBase binding;
    /**
     * Both maps are keyed by product id and rebuilt on every refreshSummary call. cartProducts
     * holds every saved product, and stockProducts holds those whose ledger type is not
     * "expense_charge". Both are null until refreshSummary first runs.
     */
    public LongSparseArray<SaveProduct> cartProducts, stockProducts;
    /**
     * Always shows two fraction digits with half-even rounding, using the default locale's
     * symbols; for example 1.125 formats as "1.12".
     */
    public DecimalFormat amountFormat;

    //Attributes Related
    public AttributeFragment attributeFragment;
    /**
     * Set from the enable_gst company setting; the GST split in the summary applies only when this
     * is true and gstRegistrationType is "registered".
     */
    public boolean gstEnabled;
    public String gstRegistrationType;
    /**
     * placeOfSupplyId comes from the company table and stays 0 if no row exists; ownStateId comes
     * from user prefs and is -1 when absent. Equal values give an SGST plus CGST split in the
     * summary, otherwise IGST.
     */
    public int placeOfSupplyId, ownStateId;

    /**
     * Read from intent extras with no default, so it stays null when the extra or the whole bundle
     * is missing; it is written to the row only when non-empty.
     */
    public String brandId;
    public String brandName;

    /**
     * When orderToId is set it takes precedence over the user's parent as the owner of the return,
     * both on screen and in the saved row.
     */
    public String orderToId, orderToName;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_sales_return);
        appContext = getApplicationContext();
        // Receives String events through onEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            brandId = extras.getString("brand_id");
            brandName = extras.getString("brand_name", "");
            orderToId = extras.getString("order_to_id", "");
            orderToName = extras.getString("order_to_name", "");
        }

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(R.string.string_title_confirm_sales_return);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Read Settings
        Cursor settingsCursor = appContext.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{"unit_config", "enable_multi_brand", "enable_gst", "remark_config"}, null, null, null);
        boolean isDisplayAllUnit = false, isAlternateUnitEnabled = false, isBrandEnabled = false;
        if (settingsCursor != null && settingsCursor.moveToNext()) {
            try {
                JSONObject unitConfig = new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("unit_config")));
                // Alternate unit text is built only when both multi_unit and display_all are 1.
                if (unitConfig.has("multi_unit") && unitConfig.getInt("multi_unit") == 1 && unitConfig.has("display_all") && unitConfig.getInt("display_all") == 1) {
                    isDisplayAllUnit = true;
                }

                JSONObject remarkConfig;
                // A null remark_config becomes an empty object, so the remark flag simply stays
                // false.
                if (settingsCursor.isNull(settingsCursor.getColumnIndex("remark_config"))) {
                    remarkConfig = new JSONObject();
                } else {
                    remarkConfig = new JSONObject(settingsCursor.getString(settingsCursor.getColumnIndex("remark_config")));
                }

                // This flag becomes isAlternateUnitEnabled, which is passed as the adapter's last
                // argument.
                if (remarkConfig.has("sales_return_product_remark") && remarkConfig.getInt("sales_return_product_remark") == 1) {
                    isAlternateUnitEnabled = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            isBrandEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_multi_brand")) == 1;
            gstEnabled = settingsCursor.getInt(settingsCursor.getColumnIndex("enable_gst")) == 1;
            settingsCursor.close();
        }

        Cursor outletCursor = appContext.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI, new String[]{"place_of_supply_id"}, null, null, null);
        if (outletCursor != null && outletCursor.moveToNext()) {
            placeOfSupplyId = outletCursor.getInt(outletCursor.getColumnIndex("place_of_supply_id"));
            outletCursor.close();
        }

        // The preference is read twice: once to test for null and once to use it, with -1 as the
        // fallback.
        ownStateId = UserPrefs.getPlaceOfSupplyId(appContext) != null ? UserPrefs.getPlaceOfSupplyId(appContext) : -1;
        gstRegistrationType = UserPrefs.getGstType(appContext) != null ? UserPrefs.getGstType(appContext) : "";

        binding.textDate.setText(DateUtils2.getCurrentDate());
        binding.textUserName.setText(UserPrefs.getName(appContext));

        // The brand row appears only when multi-brand is enabled and a brand name was passed in.
        if (isBrandEnabled && !TextUtils.isEmpty(brandName)) {
            binding.labelBrand.setVisibility(View.VISIBLE);
            binding.textBrand.setVisibility(View.VISIBLE);
            binding.textBrand.setText(brandName);
        } else {
            binding.labelBrand.setVisibility(View.GONE);
            binding.textBrand.setVisibility(View.GONE);
        }

        // Order-to display priority is the passed name first, then the parent name from prefs,
        // else the row is hidden; the save path uses the same priority for owner.
        if (!TextUtils.isEmpty(orderToName)) {
            binding.labelOrderTo.setVisibility(View.VISIBLE);
            binding.textOrderTo.setVisibility(View.VISIBLE);
            binding.textOrderTo.setText(orderToName);
        } else {
            if (TextUtils.isEmpty(UserPrefs.getParentName(appContext))) {
                binding.labelOrderTo.setVisibility(View.GONE);
                binding.textOrderTo.setVisibility(View.GONE);

            } else {
                binding.labelOrderTo.setVisibility(View.VISIBLE);
                binding.textOrderTo.setVisibility(View.VISIBLE);
                binding.textOrderTo.setText(UserPrefs.getParentName(appContext));
            }
        }

        // After recreation, the fragment manager has already restored the fragment, so it is
        // looked up by container id rather than added a second time.
        if (savedInstanceState != null) {
            attributeFragment = (AttributeFragment) getSupportFragmentManager().findFragmentById(R.id.confirm_sales_return_attribute_view);
        } else {
            attributeFragment = new AttributeFragment().newInstance("sales_return", false);
            getSupportFragmentManager().beginTransaction().add(R.id.confirm_sales_return_attribute_view, attributeFragment).commit();
        }


        //Summary View
        refreshSummary();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setMeasurementCacheEnabled(false);
        binding.recyclerProducts.setLayoutManager(linearLayoutManager);
        binding.recyclerProducts.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerProducts.setHasFixedSize(true);
        binding.recyclerProducts.setNestedScrollingEnabled(false);

        // Keyed by product id; left empty when display_all is off.
        SparseArray<String> productWithAlternateUnits = new SparseArray<>();
        if (isDisplayAllUnit) {
            for (int i = 0; i < cartProducts.size(); i++) {
                SaveProduct saveProduct = cartProducts.get(cartProducts.keyAt(i));
                productWithAlternateUnits.append(saveProduct.getId(), ApiClient.getBasicUnitConversionText(appContext, saveProduct.getId(), saveProduct.getDisplayUnitId(), saveProduct.getQuantity(), saveProduct.getRate()));
            }
        }

        // The adapter receives the whole cart and, separately, the subset that excludes expense
        // charges.
        binding.recyclerProducts.setAdapter(new ConfirmProductAdapter(this, cartProducts, stockProducts, productWithAlternateUnits, isAlternateUnitEnabled));
    }

    /**
     * Closes the screen, the same as the Up action.
     */
    public void goBack(View v) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_confirm_sales_return:
                // Disabled at once to block a second tap while this runs; invalidateOptionsMenu
                // leads to onPrepareOptionsMenu, which enables it again.
                item.setEnabled(false);
                if (cartProducts.size() > 0) {
                    invalidateOptionsMenu();
                    // If the attribute form fails validation, nothing is written and the activity
                    // stays open.
                    if (attributeFragment.validateForm()) {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(getString(R.string.string_title_sales_return_placing));
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        ContentValues salesReturnValues = new ContentValues();

                        // A null id lets the provider assign the row id, which is read back from
                        // the returned Uri.
                        salesReturnValues.putNull("id");

                        salesReturnValues.put("date", DateUtils2.getCurrentDateTime());

                        salesReturnValues.put("account_id", UserPrefs.getAccountId(appContext));

                        // Every new return starts in pending status; mitp below gets the current
                        // date-time.
                        salesReturnValues.put("sales_return_status", "pending");

                        salesReturnValues.putNull("utp");

                        if (!TextUtils.isEmpty(brandId)) {
                            salesReturnValues.put("brand_id", brandId);
                        }

                        if (!TextUtils.isEmpty(orderToId)) {
                            salesReturnValues.put("owner", orderToId);
                            salesReturnValues.put("owner_name", orderToName);
                        } else {
                            // A parent id of 0 means no parent, so owner and owner_name are stored
                            // as null.
                            if (UserPrefs.getParentId(appContext) == 0) {
                                salesReturnValues.putNull("owner");
                                salesReturnValues.putNull("owner_name");
                            } else {
                                salesReturnValues.put("owner", UserPrefs.getParentId(appContext));
                                salesReturnValues.put("owner_name", UserPrefs.getParentName(appContext));
                            }
                        }

                        salesReturnValues.put("mitp", DateUtils2.getCurrentDateTime());

                        Uri inserted = getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_URI, salesReturnValues);
                        long salesReturnId = ContentUris.parseId(inserted);
                        // A parsed id of -1 is treated as a failed header insert, and no item rows
                        // are written.
                        if (salesReturnId != -1) {

                            ActivityLogFragment.insertActivity(appContext, "sales_return", 0, salesReturnId, UserPrefs.getAccountId(appContext), 0, "account", "Sales Return :module_name generated.", null);

                            // The cart is reloaded from storage here, so the item rows reflect the
                            // current saved products rather than the map read at the last summary
                            // refresh.
                            cartProducts = ApiClient.getSavedProducts(appContext);
                            int cartSize = cartProducts.size();
                            // US symbols make the output use a dot, so Double.parseDouble can read
                            // back the rounded values below; the same applies to the local
                            // amountFormat.
                            DecimalFormat quantityFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                            quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);

                            DecimalFormat amountFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
                            amountFormat.setMinimumFractionDigits(2);
                            amountFormat.setMaximumFractionDigits(2);
                            amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);

                            DecimalFormat rateFormat = new DecimalFormat("0");
                            rateFormat.setRoundingMode(RoundingMode.HALF_EVEN);


                            ContentValues[] salesReturnItemsValues = new ContentValues[cartSize];
                            for (int i = 0; i < cartSize; i++) {
                                SaveProduct saveProduct = cartProducts.get(cartProducts.keyAt(i));

                                // Quantity precision follows each product's unit decimal points;
                                // with 0 places, 2.6 becomes 3 and 2.5 becomes 2 under half-even
                                // rounding.
                                quantityFormat.setMaximumFractionDigits(saveProduct.getUnitDecimalPoint());
                                quantityFormat.setMinimumFractionDigits(saveProduct.getUnitDecimalPoint());

                                rateFormat.setMinimumFractionDigits(saveProduct.getDefaultDecimalPoint());
                                rateFormat.setMaximumFractionDigits(saveProduct.getDefaultDecimalPoint());

                                salesReturnItemsValues[i] = new ContentValues();
                                salesReturnItemsValues[i].put("_sales_return_id    ", salesReturnId);
                                salesReturnItemsValues[i].put("product_id", saveProduct.getId());

                                // Discount is the sum of the discount and offer discount
                                // percentages, rounded to two places; tax is also a percentage.
                                double discount = Double.parseDouble(amountFormat.format(saveProduct.getDiscount() + saveProduct.getOfferDiscount()));
                                double tax = Double.parseDouble(amountFormat.format(saveProduct.getTax()));
                                double quantityDouble = Double.parseDouble(quantityFormat.format(saveProduct.getDisplayQuantity()));
                                double rateDouble = Double.parseDouble(amountFormat.format(saveProduct.getDisplayRate()));
                                double quantity = saveProduct.getQuantity();
                                double rate = saveProduct.getRate();

                                // Example: display rate 100.00, discount 10, tax 18, display
                                // quantity 3 gives a net unit price of 90, a tax per unit of 16.2,
                                // tax_amount "48.60", amount_with_tax "318.60" and
                                // amount_without_tax "270.00".
                                double pricePerUnitWithoutTax = rateDouble - (rateDouble * discount) / 100.0;
                                double taxPerUnit = (pricePerUnitWithoutTax * tax) / 100.0;

                                // The raw base quantity and rate are stored next to the rounded
                                // display values, which are the ones used for the amount columns.
                                salesReturnItemsValues[i].put("quantity", quantity);
                                salesReturnItemsValues[i].put("display_quantity", quantityDouble);
                                salesReturnItemsValues[i].put("rate", rate);
                                salesReturnItemsValues[i].put("display_rate", rateDouble);
                                salesReturnItemsValues[i].put("discount", discount);
                                salesReturnItemsValues[i].put("status", 0);
                                salesReturnItemsValues[i].put("tax", tax);
                                // The amount columns are stored as two-decimal strings produced by
                                // amountFormat.
                                salesReturnItemsValues[i].put("tax_amount", amountFormat.format(taxPerUnit * quantityDouble));
                                salesReturnItemsValues[i].put("amount_with_tax", amountFormat.format((pricePerUnitWithoutTax + taxPerUnit) * quantityDouble));
                                salesReturnItemsValues[i].put("amount_without_tax", amountFormat.format(pricePerUnitWithoutTax * quantityDouble));
                                salesReturnItemsValues[i].put("remark", saveProduct.getRemark());
                                salesReturnItemsValues[i].put("mitp", DateUtils2.getCurrentDateTime());

                                // A unit id of 0 is stored as null rather than 0, for both
                                // display_unit_id and unit_id.
                                if (saveProduct.getDisplayUnitId() != 0) {
                                    salesReturnItemsValues[i].put("display_unit_id", saveProduct.getDisplayUnitId());
                                } else {
                                    salesReturnItemsValues[i].putNull("display_unit_id");
                                }

                                if (saveProduct.getUnitId() != 0) {
                                    salesReturnItemsValues[i].put("unit_id", saveProduct.getUnitId());
                                } else {
                                    salesReturnItemsValues[i].putNull("unit_id");
                                }

                                // Products without a ledger type are saved as "stock_item".
                                salesReturnItemsValues[i].put("ledger_type", !TextUtils.isEmpty(saveProduct.getLedgerType()) ? saveProduct.getLedgerType() : "stock_item");

                                // Each item row is inserted on its own as it is built, linked to
                                // the header through salesReturnId.
                                getContentResolver().insert(CALBEBEXContentProvider.SALES_RETURN_PRODUCT_URI, salesReturnItemsValues[i]);
                            }

                            //Save Attributes
                            attributeFragment.saveAttributes(0, salesReturnId, false);

                        } else {
                            Toast.makeText(appContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(appContext, R.string.string_sales_return_placed_successfully, Toast.LENGTH_SHORT).show();
                        }

                        // An immediate sync is requested only when the network is available;
                        // otherwise the rows remain stored locally with pending status.
                        if (NetworkUtils.isNetworkAvailable(appContext))
                            SyncAdapter.requestSyncNow(appContext, null, "sales_return");

                        // This activity also receives this event through onEvent, but ignores it
                        // because only "removed" is handled there.
                        EventBus.getDefault().post("placed_sales_return");

                        finish();
                    }
                } else {
                    // An empty cart only shows a toast; the item stays disabled until the menu is
                    // prepared again.
                    Toast.makeText(appContext, R.string.string_error_no_product_in_cart, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm_sales_return, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles String events from other screens; only "removed" is acted on, and any other message
     * is ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (msg.equals("removed")) {
            // If products remain, the summary is rebuilt; if the cart is now empty, the cart
            // layout is replaced by the empty-cart layout.
            if (ApiClient.getSavedProducts(appContext).size() > 0) {
                refreshSummary();
            } else {
                binding.layoutCart.setVisibility(View.GONE);
                binding.layoutEmptyCart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-enables the confirm action each time the menu is prepared, undoing the disable done
        // on tap.
        menu.findItem(R.id.menu_confirm_sales_return).setEnabled(true);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reloads the saved products, splits them into stock products and expense charges, then
     * rebuilds the charge and tax rows and the final amount from scratch.
     */
    public final void refreshSummary() {
        SparseArray<SaveProduct> expenseChargeLedgers = new SparseArray<>();
        stockProducts = new LongSparseArray<>();
        //Clear tax summaries from the product summary list
        binding.layoutSummary.removeAllViews();

        cartProducts = ApiClient.getSavedProducts(appContext);

        // Maps a tax percentage to the total tax amount of every line at that rate, so each
        // distinct rate gets one summary row.
        HashMap<Double, Double> lineLevelTaxes = new HashMap<>();
        double totalTax = 0;
        double amountWithTax = 0;

        new Gson().toJson(cartProducts);

        String logMsg = "";
        DecimalFormat quantityFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));

        for (int i = 0; i < cartProducts.size(); i++) {
            SaveProduct saveProduct = cartProducts.get(cartProducts.keyAt(i));
            // Only the ledger type "expense_charge" is treated as a charge; everything else counts
            // as a stock product.
            if (!TextUtils.isEmpty(saveProduct.getLedgerType()) && saveProduct.getLedgerType().equals("expense_charge")) {
                expenseChargeLedgers.append(saveProduct.getId(), saveProduct);
            } else {
                stockProducts.append(saveProduct.getId(), saveProduct);
            }

            double amountWithoutTax = 0;
            double rate = saveProduct.getDisplayRate();

            logMsg = "DISCOUNT : " + saveProduct.getDiscount() + " : " + saveProduct.getOfferDiscount();
            quantityFormat.setMinimumFractionDigits(saveProduct.getUnitDecimalPoint());
            quantityFormat.setMaximumFractionDigits(saveProduct.getUnitDecimalPoint());

            double totalDiscount = saveProduct.getDiscount() + saveProduct.getOfferDiscount();
            // The display quantity is rounded to the unit's decimal places before multiplying,
            // matching the rounding used when the items are saved.
            double displayQuantity = Double.parseDouble(quantityFormat.format(saveProduct.getDisplayQuantity()));
            double taxPercentage = saveProduct.getTax();
            double ratePerUnitWithoutTax = rate - ((totalDiscount * rate) / 100);
            double taxAmountPerUnit = (ratePerUnitWithoutTax * taxPercentage) / 100;
            amountWithoutTax = ratePerUnitWithoutTax * displayQuantity;
            amountWithTax = (ratePerUnitWithoutTax + taxAmountPerUnit) * displayQuantity;

            double taxAmount = (ratePerUnitWithoutTax * taxPercentage) / 100;

            // Lines with zero tax get no tax row.
            if (taxPercentage > 0) {
                // Lines with the same rate add up; for example, 18% lines with tax of 48.6 and
                // 18.0 leave 66.6 under key 18.0.
                if (lineLevelTaxes.containsKey(taxPercentage)) {
                    taxAmount = taxAmount * displayQuantity;
                    taxAmount += lineLevelTaxes.get(taxPercentage);
                } else {
                    taxAmount = (taxAmount * displayQuantity);
                }
                lineLevelTaxes.put(taxPercentage, taxAmount);
            }
            // Each line's amount with tax adds to totalTax, and totalTax is the value shown as the
            // final amount.
            totalTax += amountWithTax;
        }

        // Builds one text line per expense charge: the code (if present), the name, and the
        // amount, which is quantity times the rate after discount.
        if (expenseChargeLedgers.size() > 0) {
            StringBuilder chargeAmountBuilder = new StringBuilder();
            DecimalFormat chargeQuantityFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
            for (int i = 0; i < expenseChargeLedgers.size(); i++) {
                SaveProduct expenseProduct = expenseChargeLedgers.get(expenseChargeLedgers.keyAt(i));
                chargeQuantityFormat.setMinimumFractionDigits(expenseProduct.getUnitDecimalPoint());
                chargeQuantityFormat.setMaximumFractionDigits(expenseProduct.getUnitDecimalPoint());

                double expenseRate = expenseProduct.getDisplayRate();
                double expenseDiscount = expenseProduct.getDiscount() + expenseProduct.getOfferDiscount();
                double finalExpenseRate = expenseRate - (expenseRate * expenseDiscount) / 100;

                double expenseQuantity = Double.parseDouble(chargeQuantityFormat.format(expenseProduct.getDisplayQuantity()));
                String expenseLedgerName = "";

                if (!TextUtils.isEmpty(expenseProduct.getCode()))
                    expenseLedgerName = "<font color='#777777'>" + expenseProduct.getCode() + " </font>";

                expenseLedgerName += expenseProduct.getName();

                chargeAmountBuilder.append(Html.fromHtml(expenseLedgerName)).append(" ").append(String.format(appContext.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), amountFormat.format(expenseQuantity * finalExpenseRate))).append("\n");
            }

            TextView chargeSummary = new TextView(this);
            chargeSummary.setTextAppearance(this, android.R.style.TextAppearance_Small);
            chargeSummary.setTypeface(Typeface.createFromAsset(getAssets(), "brandon_medium.otf"));
            chargeSummary.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            chargeSummary.setTextColor(ContextCompat.getColor(appContext, R.color.color_gray));
            chargeSummary.setGravity(Gravity.END);

            //Remove the last "\n"
            chargeAmountBuilder.deleteCharAt(chargeAmountBuilder.length() - 1);

            chargeSummary.setText(chargeAmountBuilder.toString());

            if (chargeSummary.getParent() != null)
                ((ViewGroup) chargeSummary.getParent()).removeView(chargeSummary);
            binding.layoutSummary.addView(chargeSummary);
        }

        // One row per tax rate; HashMap iteration order decides the row order.
        for (double lineLevelTax : lineLevelTaxes.keySet()) {
            TextView productTaxSummary = new TextView(this);
            productTaxSummary.setTextAppearance(this, android.R.style.TextAppearance_Small);
            productTaxSummary.setTypeface(Typeface.createFromAsset(getAssets(), "brandon_medium.otf"));
            productTaxSummary.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            productTaxSummary.setTextColor(ContextCompat.getColor(appContext, R.color.color_gray));

            // For registered GST in the same state, rate and amount are halved into SGST and CGST;
            // for example, 18% with 66.60 shows 9% and 33.30 twice. A different state shows one
            // IGST row with the full values.
            if (gstEnabled && gstRegistrationType.equals("registered")) {
                if (ownStateId == placeOfSupplyId) {
                    productTaxSummary.setText(String.format(appContext.getString(R.string.string_two_digit_rounding_sgst), lineLevelTax / 2, Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), amountFormat.format(lineLevelTaxes.get(lineLevelTax) / 2)));
                    productTaxSummary.append("\n");
                    productTaxSummary.append(String.format(appContext.getString(R.string.string_two_digit_rounding_cgst), lineLevelTax / 2, Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), amountFormat.format(lineLevelTaxes.get(lineLevelTax) / 2)));
                } else {
                    productTaxSummary.setText(String.format(appContext.getString(R.string.string_two_digit_rounding_igst), lineLevelTax, Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), amountFormat.format(lineLevelTaxes.get(lineLevelTax))));
                }
            } else {
                // Without registered GST, a single generic tax row shows the full rate and amount.
                productTaxSummary.setText(String.format(appContext.getString(R.string.string_two_digit_rounding_tax), lineLevelTax , Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), amountFormat.format(lineLevelTaxes.get(lineLevelTax))));

            }

            if (productTaxSummary.getParent() != null)
                ((ViewGroup) productTaxSummary.getParent()).removeView(productTaxSummary);
            binding.layoutSummary.addView(productTaxSummary);
        }

        // The currency sign and totalTax are passed to a format string resource, which sets how
        // the amount is displayed.
        binding.textFinalAmount.setText(String.format(appContext.getString(R.string.string_format_final_amount_with_rupee), Html.fromHtml(AppSettings.getCurrencyDecimalCode(appContext)), totalTax));
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
