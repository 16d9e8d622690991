/*
 * Shows one order's header, attribute values, product list and tax and total breakdown.
 * onCreateView reads company settings and the company place of supply from the content provider,
 * and the user's GST type and state from preferences. It then fills products either from the
 * preset orderResponse, when the filter_status argument is true, or from order product rows
 * queried by order id. renderTotals then splits those products, sums line amounts and tax per
 * rate, and writes the breakdown. The product adapter is built only after renderTotals, because it
 * is handed the taxableProducts list that renderTotals creates.
 */
package app.orderdetail;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderProductAdapter2;
import app.databinding.NewsListLayoutBinding;
import app.notify.DateUtils2;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.salesreturn.ui.AttributeFragment;

import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.model.order.OrderResponseForId;
import com.koopsc.action.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailFragment extends Fragment {
    /**
     * Set to the hosting activity in onCreateView; renderTotals and the provider queries depend on
     * it being non-null.
     */
    public Context context;
    public NewsListLayoutBinding binding;
    /**
     * Must be assigned before the view is created when filter_status is true, because onCreateView
     * dereferences it without a null check.
     */
    public OrderResponseForId orderResponse;
    /**
     * Both flags come from the company settings row; they stay false when that row is missing.
     */
    public boolean gstEnabled, multiBrandEnabled;
    public boolean displayAllUnits, remarkEnabled;
    /**
     * stateId is the user's place of supply (-1 when none is stored) and placeOfSupplyId is the
     * company's (0 when no company row is found); equality picks the SGST/CGST split over IGST.
     */
    public int stateId, placeOfSupplyId;
    /**
     * Only the exact value "registered" enables the GST labels; an empty string is used when
     * nothing is stored, so equals never sees null.
     */
    public String registrationType;
    /**
     * Two fixed fraction digits with HALF_EVEN, using the device locale's symbols; for example
     * 1.125 formats as 1.12.
     */
    public DecimalFormat amountFormat;
    /**
     * products holds every row of the order; taxableProducts is the subset without expense charges
     * and is rebuilt by renderTotals.
     */
    public ArrayList<OrderProduct> products, taxableProducts;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the host activity's options menu include this fragment; onCreateOptionsMenu adds no
        // items of its own.
        setHasOptionsMenu(true);
    }

    /**
     * Must run after products is filled. It also rebuilds taxableProducts, which the list adapter
     * uses, so expense charges never appear as product rows. Each call appends new views to
     * productTaxLayout without clearing it.
     */
    public final void renderTotals() {
        // A fresh list on each call, so repeated calls do not duplicate adapter rows.
        taxableProducts = new ArrayList<>();
        // Tax amount accumulated per tax rate
        HashMap<Double, Double> taxHashMap = new HashMap<>();
        ArrayList<OrderProduct> expenseProducts = new ArrayList<>();

        double total = 0.0;
        for (int i = 0; i < products.size(); i += 1) {
            OrderProduct orderProduct = products.get(i);
            // The isEmpty check keeps a null ledger type from reaching equals; any other value
            // counts as taxable.
            if (!TextUtils.isEmpty(orderProduct.getLedgerType()) && orderProduct.getLedgerType().equals("expense_charge")) {
                expenseProducts.add(products.get(i));
            } else {
                taxableProducts.add(products.get(i));
            }

            // Display rate and display quantity are used here, not the base unit rate and
            // quantity.
            double rate = orderProduct.getDisplayRate(), taxableAmount, discount = orderProduct.getDiscount(), quantity = orderProduct.getDisplayQuantity(),
                    tax = orderProduct.getTax(), taxAmount;

            // Discount is a percentage of the rate: rate 100 with discount 10 gives 90.
            rate = rate - ((rate * discount) / 100);
            taxableAmount = rate;
            // Tax is per unit: 90 at 18% gives 16.2.
            taxAmount = (taxableAmount * tax / 100);

            // Continuing the example with quantity 3: (90 + 16.2) * 3 = 318.6.
            double amount = (taxableAmount + taxAmount) * quantity;

            // Each line is rounded to two places, HALF_EVEN, before being added to total, so total
            // is a sum of rounded lines.
            amount = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();

            // Zero-tax lines add no entry, so no "0%" row is shown; expense lines with tax still
            // feed this map.
            if (tax > 0.0) {
                // The tax value is not rounded here; in the example, key 18 accumulates 16.2 * 3 =
                // 48.6.
                double taxKey = tax, taxValue = taxAmount * quantity;
                double taxKeyInHashMap = 0.0;
                if (taxHashMap.containsKey(taxKey)) {
                    taxKeyInHashMap = taxHashMap.get(taxKey);
                    taxValue += taxKeyInHashMap;
                }

                taxHashMap.put(taxKey, taxValue);
            }
            // Expense charges are included in the grand total, tax included, even though they are
            // not listed as products.
            total += amount;
        }

        if (expenseProducts.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Locale.US keeps the decimal separator a dot, so the formatted quantity below can be
            // parsed back with Double.parseDouble.
            DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
            for (int i = 0; i < expenseProducts.size(); i += 1) {
                OrderProduct product = (OrderProduct) expenseProducts.get(i);
                // Quantity precision follows each product's decimal point; the formatter is
                // reused, so it is reset for every row.
                decimalFormat.setMinimumFractionDigits(product.getDecimalPoint());
                decimalFormat.setMaximumFractionDigits(product.getDecimalPoint());

                double rate = product.getDisplayRate();
                double taxableRate = rate - ((rate * product.getDiscount()) / 100);
                // Format-then-parse rounds the quantity to that precision: with 0 decimal points,
                // 2.6 becomes 3.0.
                double displayQuantity = Double.parseDouble(decimalFormat.format(product.getDisplayQuantity()));
                builder.append(product.getName());
                builder.append(" ");
                // The shown charge is the discounted rate times quantity, before tax, unlike the
                // tax-inclusive amount added to total.
                builder.append(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                        Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                        amountFormat.format(taxableRate * displayQuantity)));
                builder.append("\n");
            }
            TextView chargesTextView = new TextView(getActivity());
            chargesTextView.setTextAppearance(getActivity(), android.R.style.TextAppearance_Small);
            chargesTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "brandon_medium.otf"));
            chargesTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            chargesTextView.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            chargesTextView.setGravity(Gravity.END);
            // Drops the trailing newline appended after the last charge; the list is non-empty
            // here, so length is at least 1.
            builder.deleteCharAt(builder.length() - 1);
            chargesTextView.setText(builder.toString());
            if (chargesTextView.getParent() != null) {
                ((ViewGroup) (chargesTextView.getParent())).removeView(chargesTextView);
            }
            // The charges block is added before any tax rows, so it appears first in
            // productTaxLayout.
            binding.productTaxLayout.addView(chargesTextView);
        }

        // HashMap iteration order is unspecified, so tax rows are not guaranteed to appear sorted
        // by rate.
        for (double taxKey : taxHashMap.keySet()) {
            String tt = "taxKey: " + taxKey + "taxHashMap: " + taxHashMap.get(taxKey);
            TextView taxTextView = new TextView(context);
            taxTextView.setTextAppearance(context, android.R.style.TextAppearance_Small);
            taxTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "brandon_medium.otf"));
            taxTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Context.getColor exists only from API 23; on older devices the text keeps the color
            // of the small text appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                taxTextView.setTextColor(context.getColor(R.color.color_gray));
            }

            if (gstEnabled && registrationType.equals("registered")) {
                // Same state: tax is split into SGST and CGST halves, otherwise IGST
                if (stateId == placeOfSupplyId) {
                    taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_sgst), taxKey / 2,
                            Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                            amountFormat.format(taxHashMap.get(taxKey) / 2)));
                    taxTextView.append("\n");
                    taxTextView.append(String.format(context.getString(R.string.string_two_digit_rounding_cgst), taxKey / 2,
                            Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)),
                            amountFormat.format(taxHashMap.get(taxKey) / 2)));
                } else {
                    // Different states show the whole rate and amount once as IGST, for example
                    // 18% 48.60.
                    taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_igst), taxKey,
                            Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), amountFormat.format(taxHashMap.get(taxKey))));
                }
            } else {
                // Without GST or for other registration types, a single generic tax row per rate
                // is shown.
                taxTextView.setText(String.format(context.getString(R.string.string_two_digit_rounding_tax), taxKey,
                        Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), amountFormat.format(taxHashMap.get(taxKey))));
            }

            if (taxTextView.getParent() != null) {
                ((ViewGroup) (taxTextView.getParent())).removeView(taxTextView);
            }
            binding.productTaxLayout.addView(taxTextView);
        }

        // total is the sum of the per-line rounded amounts, formatted again with amountFormat.
        binding.totalAmountText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign),
                Html.fromHtml(AppSettings.getCurrencyDecimalCode(context)), amountFormat.format(total)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated detached from container; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        View view = binding.getRoot();
        context = getActivity();

        // Created before any rendering because renderTotals formats every amount with it.
        amountFormat = new DecimalFormat("0");
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);

        // Only the first settings row is read; if there is none, every flag keeps its default of
        // false.
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, new String[]{"unit_config",
                "enable_multi_brand", "enable_gst", "remark_config"}, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            try {
                // unit_config is parsed without a null check; a JSONException skips the rest of
                // the try, leaving displayAllUnits and remarkEnabled at their earlier values.
                JSONObject unitConfig = new JSONObject(cursor.getString(cursor.getColumnIndex("unit_config")));
                displayAllUnits = unitConfig.has("display_all") && (unitConfig.getInt("display_all") == 1);
                JSONObject remarkConfig;
                // A null remark_config becomes an empty object, which makes remarkEnabled false.
                if (cursor.isNull(cursor.getColumnIndex("remark_config"))) {
                    remarkConfig = new JSONObject();
                } else {
                    remarkConfig = new JSONObject(cursor.getString(cursor.getColumnIndex("remark_config")));
                }
                remarkEnabled = remarkConfig.has("order_product_remark") ? remarkConfig.getInt("order_product_remark") == 1 : false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Read after the JSON block, so these two flags are set even when parsing failed.
            multiBrandEnabled = cursor.getInt(cursor.getColumnIndex("enable_multi_brand")) == 1;
            gstEnabled = cursor.getInt(cursor.getColumnIndex("enable_gst")) == 1;
            cursor.close();
        }

        // Only the company's place_of_supply_id is needed; it is compared with stateId in
        // renderTotals.
        cursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPANY_URI,
                new String[]{"place_of_supply_id"}, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            placeOfSupplyId = cursor.getInt(cursor.getColumnIndex("place_of_supply_id"));
            cursor.close();
        }

        // The preference is read twice; a null result falls back to -1.
        stateId = UserPrefs.getPlaceOfSupplyId(context) != null ? UserPrefs.getPlaceOfSupplyId(context) : -1;
        registrationType = UserPrefs.getGstType(context) != null ? UserPrefs.getGstType(context) : "";

        Bundle bundle = getArguments();
        // Without arguments there is no order to show, so the hosting activity is finished.
        if (bundle != null) {

            binding.productContainer.setHasFixedSize(true);
            binding.productContainer.setNestedScrollingEnabled(false);
            // All product rows live in one vertical RecyclerView with nested scrolling turned off.
            binding.productContainer.setLayoutManager(new LinearLayoutManager(context));

            String index = null;
            // filter_status selects the preset orderResponse as the source; otherwise order
            // details come from arguments and product rows come from the provider.
            if (bundle.getBoolean("filter_status")) {
                binding.orderNumberText.setText(String.valueOf(orderResponse.getSerialNo()));

                // The raw order date is converted to display form before being shown.
                index = DateUtils2.toDisplayDate(orderResponse.getDate());
                binding.orderDateText.setText(index);

                // The brand row appears only when multi-brand is enabled and the order has a brand
                // name.
                if (this.multiBrandEnabled && !TextUtils.isEmpty(orderResponse.getBrandName())) {
                    binding.brandLayout.setVisibility(View.VISIBLE);
                    binding.brandText.setText(orderResponse.getBrandName());
                } else {
                    binding.brandLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderResponse.getOwnerName())) {
                    binding.ownerLayout.setVisibility(View.VISIBLE);
                    binding.ownerNameText.setText(orderResponse.getOwnerName());
                } else {
                    binding.ownerLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderResponse.getTnc())) {
                    binding.tncLayout.setVisibility(View.VISIBLE);
                    // Terms and conditions are stored as HTML and rendered as styled text.
                    binding.tncText.setText(Html.fromHtml(orderResponse.getTnc()));
                } else {
                    binding.tncLayout.setVisibility(View.GONE);
                }

                // A missing product list becomes empty so renderTotals and the size check below do
                // not fail.
                products = orderResponse.getOrderProduct() == null ? new ArrayList<>() : orderResponse.getOrderProduct();
                ArrayList attributeValues = orderResponse.getAttributeValue() == null ? new ArrayList<>() : orderResponse.getAttributeValue();
                AttributeFragment.showAttributeValues(context, attributeValues, binding.attributeLayout);
            } else {
                // "_id" is the local row id and "id" the server id; 0 means the key is absent.
                int orderId = bundle.getInt("_id", 0);
                int orderSyncId = bundle.getInt("id", 0);
                String orderDate = bundle.getString("date"), serialNo = bundle.getString("serial_no");
                String tnc = bundle.getString("tnc"), brandName = bundle.getString("brand_name"), owner = bundle.getString("owner_name");

                products = new ArrayList<>();

                // Orders without a server id are looked up by their local id columns
                String orderColumn = orderSyncId == 0 ? "m_order_id" : "order_id";
                String orderReferenceColumn = orderSyncId == 0 ? "m_reference_id" : "reference_id";
                // The same id is used for both the attribute lookup and the product query.
                int id = orderSyncId != 0 ? orderSyncId : orderId;

                // Synced orders show their serial number prefixed with "#".
                binding.orderNumberText.setText(orderColumn.equals("m_order_id") ? "Not Synced" : "#" + serialNo);
                binding.orderDateText.setText(orderDate);

                if (multiBrandEnabled && !TextUtils.isEmpty(brandName)) {
                    binding.brandLayout.setVisibility(View.VISIBLE);
                    binding.brandText.setText(brandName);
                } else {
                    binding.brandLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(owner)) {
                    binding.ownerLayout.setVisibility(View.VISIBLE);
                    binding.ownerNameText.setText(owner);
                } else {
                    binding.ownerLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(tnc)) {
                    binding.tncLayout.setVisibility(View.VISIBLE);
                    binding.tncText.setText(Html.fromHtml(tnc));
                } else {
                    binding.tncLayout.setVisibility(View.GONE);
                }

                // Attribute values are read through the local reference column chosen above,
                // unlike the filter_status path, which uses the list already in orderResponse.
                AttributeFragment.bindAttributeValues(context, "order", id, orderReferenceColumn, binding.attributeLayout);

                // The id and column name travel as query parameters on the content URI.
                Uri uri = CALBEBEXContentProvider.ORDER_PRODUCT_CONTENT_URI.buildUpon()
                        .appendQueryParameter("id", String.valueOf(id))
                        .appendQueryParameter("column_name", orderColumn)
                        .build();
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        OrderProduct orderProduct = new OrderProduct();
                        // Null string columns become "" and null numbers become 0, so later
                        // arithmetic and text building never see null.
                        orderProduct.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                        orderProduct.setQuantity(cursor.isNull(cursor.getColumnIndex("quantity")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("quantity")));
                        orderProduct.setRate(cursor.isNull(cursor.getColumnIndex("rate")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("rate")));
                        orderProduct.setDisplayQuantity(cursor.isNull(cursor.getColumnIndex("display_quantity")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("display_quantity")));
                        orderProduct.setDisplayRate(cursor.isNull(cursor.getColumnIndex("display_rate")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("display_rate")));
                        orderProduct.setDiscount(cursor.isNull(cursor.getColumnIndex("discount")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("discount")));
                        orderProduct.setImage(cursor.isNull(cursor.getColumnIndex("url")) ? "" :
                                cursor.getString(cursor.getColumnIndex("url")));
                        orderProduct.setTax(cursor.isNull(cursor.getColumnIndex("tax")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("tax")));
                        orderProduct.setAmountWithTax(cursor.isNull(cursor.getColumnIndex("amount_with_tax")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("amount_with_tax")));
                        orderProduct.setAmountWithoutTax(cursor.isNull(cursor.getColumnIndex("amount_without_tax")) ? 0.0 :
                                cursor.getDouble(cursor.getColumnIndex("amount_without_tax")));
                        orderProduct.setRemark(cursor.isNull(cursor.getColumnIndex("remark")) ? "" :
                                cursor.getString(cursor.getColumnIndex("remark")));
                        // A missing decimal point defaults to 2, which renderTotals uses when
                        // formatting expense quantities.
                        orderProduct.setDecimalPoint(cursor.isNull(cursor.getColumnIndex("decimal_point")) ? 2 :
                                cursor.getInt(cursor.getColumnIndex("decimal_point")));
                        orderProduct.setDisplayUnitName(cursor.isNull(cursor.getColumnIndex("display_unit_name")) ? "" :
                                cursor.getString(cursor.getColumnIndex("display_unit_name")));
                        orderProduct.setLedgerType(cursor.isNull(cursor.getColumnIndex("ledger_type")) ? "" :
                                cursor.getString(cursor.getColumnIndex("ledger_type")));

                        orderProduct.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
                        orderProduct.setDisplayUnitId(cursor.isNull(cursor.getColumnIndex("display_unit_id")) ? 0 :
                                cursor.getInt(cursor.getColumnIndex("display_unit_id")));
                        orderProduct.setConversationRate(cursor.getDouble(cursor.getColumnIndex("conversation_rate")));

                        // The multi-unit text uses the base quantity and rate, not the display
                        // values used for totals.
                        if (displayAllUnits)
                            orderProduct.setMultiUnitDisplay(ApiClient.getBasicUnitConversionText(context, orderProduct.getProductId(),
                                    orderProduct.getDisplayUnitId(), orderProduct.getQuantity(), orderProduct.getRate()));

                        products.add(orderProduct);
                    }

                    cursor.close();
                }
            }

            // Runs after products is filled on either path and before the adapter, which needs
            // taxableProducts.
            renderTotals();

            if (products.size() > 0) {
                // The adapter receives taxableProducts, while the visibility check above counts
                // every product.
                binding.productContainer.setAdapter(new OrderProductAdapter2(context, remarkEnabled, taxableProducts));
                binding.productLayout.setVisibility(View.VISIBLE);
                binding.productNotAvailableText.setVisibility(View.GONE);
            } else {
                binding.productLayout.setVisibility(View.GONE);
                binding.productNotAvailableText.setVisibility(View.VISIBLE);
            }
        } else getActivity().finish();

        return view;
    }
}
