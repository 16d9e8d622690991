/*
 * Shows cursor rows of products as editable order lines in a RecyclerView and keeps the cart,
 * savedProducts, in step with what the user types or picks. bindView fills a ProductViewHolder
 * from the cursor, or from the saved cart entry when one exists, then draws price, discount, tax,
 * stock and unit views. The holder's QuantityTextWatcher and unit spinner listener recompute
 * display values and call saveToCart on each change. Each holder keeps a base-unit side (unitId,
 * rate, quantity, decimalPoint) and a display-unit side (displayUnitId, displayRate,
 * displayQuantity, unitDecimalPoint), linked by conversationRate. All rows share two DecimalFormat
 * objects whose fraction digits and rounding mode are changed in place, so each use sets them
 * first.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FormBaseBinding;

import app.notify.DecimalInputFilter;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;

import common.StringUtils;
import core.network.ApiClient;

import com.ixdato.calbebex.model.firstsync.ProductToUnit;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.ui.ProductDetailActivity;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows reach bindView with a Cursor, and the holders write into the adapter's shared formats and
 * cart map.
 */
public class ProductOrderAdapter extends CursorRecyclerAdapter
{


    /**
     * Supplies a product's units to the row's unit spinner; bindView builds one for each bind from
     * unitsByProductId.
     */
    public class UnitSpinnerAdapter extends BaseAdapter
    {
        public ArrayList<ProductToUnit> units;

        public UnitSpinnerAdapter(ArrayList<ProductToUnit> units) {
            this.units=units;
        }

        @Override
        public int getCount() {
            return units.size();
        }

        @Override
        public Object getItem(int position) {
            return units.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the unit id, which bindView compares with displayUnitId to find the
            // row to preselect.
            return Long.valueOf(units.get(position).getUnitId());
        }

        @Override
        public View getView(int position, View convertView,ViewGroup parent)
        {
            // Reuses the recycled row view when the spinner passes one, so each row view is
            // inflated only once.
            if (convertView==null)
                convertView=LayoutInflater.from(context).inflate(R.layout.row_attribute_spinner_textview,null,false);
            ((TextView)convertView).setText(units.get(position).getUnitName());
            return convertView;
        }
    }

    /**
     * Holds one row's views and its numbers in both units: displayRate is rate times
     * conversationRate and quantity is displayQuantity times conversationRate, so with a
     * conversionRate of 12, a display quantity of 2 is stored as quantity 24.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public FormBaseBinding binding;
        public long productId;

        public String productName;
        public String productCode;
        public int isNew;
        public String url;
        public double rate;
        public double discount;
        public double tax;
        public double offerDiscount;
        public double quantity;
        public String unit;
        public long unitId;
        public String remark;

        public int unitDecimalPoint;
        public double lowStock;
        public double stock;
        public String displayUnitName;
        public int decimalPoint;
        public double displayQuantity;
        public long displayUnitId;
        public double displayRate;
        /**
         * False makes the next spinner selection event only arm the listener, which keeps the
         * selection fired while binding a row that already has a quantity from overwriting that
         * quantity.
         */
        public boolean spinnerReady;
        public double conversationRate;
        /**
         * While false, the quantity watcher skips turning the typed text back into a base
         * quantity; bindView and the spinner listener clear it while they set the text themselves.
         */
        public boolean bound;


        public ProductViewHolder(FormBaseBinding binding1) {
            super(binding1.getRoot());
            binding= binding1;

            // Both fields share one watcher class; afterTextChanged tells them apart by view id,
            // and a remark change only saves.
            binding.quantityEditText.addTextChangedListener(new QuantityTextWatcher(binding.quantityEditText,this));
            binding.remarkEditText.addTextChangedListener(new QuantityTextWatcher(binding.remarkEditText,this));

            binding.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the product detail screen and passes the product id and this adapter's
                    // module string as extras.
                    Intent intent=new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id",productId);
                    intent.putExtra("module",module);
                    context.startActivity(intent);
                }
            });
            // Read once when the holder is created, so a later change to editable does not reach
            // holders that already exist.
            binding.unitSpinner.setEnabled(editable);
            // The tag lets the listener read the holder back from the spinner itself.
            binding.unitSpinner.setTag(this);
            binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ProductViewHolder holder=(ProductViewHolder)binding.unitSpinner.getTag();
                    // The first event after a bind that armed nothing only sets spinnerReady
                    // below, so the selection made while binding is skipped when the row already
                    // had a quantity.
                    if (holder.spinnerReady)
                    {
                        ProductToUnit unit=(ProductToUnit)binding.unitSpinner.getAdapter().getItem(position);

                        // Cleared so that the setText call further down does not make the watcher
                        // convert the display quantity back into a new base quantity.
                        holder.bound=false;
                        holder.displayUnitId=unit.getUnitId();
                        holder.conversationRate=unit.getConversationRate();
                        holder.unitDecimalPoint=unit.getUnitDecimalPoint();
                        holder.displayUnitName=unit.getUnitName();


                        // round up so that a small non-zero rate is not shown as zero
                        if (Double.parseDouble(amountFormat.format(holder.rate*holder.conversationRate))==0)
                        {
                            amountFormat.setRoundingMode(RoundingMode.CEILING);
                        }
                        // Example: rate 10.00 and conversionRate 12 give a display rate of 120.00;
                        // a rate of 0.004 would format as 0.00, so it is rounded up to 0.01
                        // instead.
                        holder.displayRate=Double.parseDouble(amountFormat.format(holder.rate*holder.conversationRate));
                        // Restores the shared format's default so that the next row is not rounded
                        // up by mistake.
                        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);


                        if (!TextUtils.isEmpty(holder.binding.quantityEditText.getText().toString().trim()))
                        {

                            // The new unit's decimals drive both the shown value and the input
                            // filter below.
                            quantityFormat.setMinimumFractionDigits(holder.unitDecimalPoint);
                            quantityFormat.setMaximumFractionDigits(holder.unitDecimalPoint);

                            holder.binding.quantityEditText.setFilters(new InputFilter[]{new DecimalInputFilter(7, holder.unitDecimalPoint)});

                            // Example: base quantity 24, conversionRate 12 and 0 decimals give 2;
                            // a result that would round to zero is rounded up instead, so a
                            // non-zero cart quantity never shows as 0.
                            if (Double.parseDouble(quantityFormat.format(holder.quantity/holder.conversationRate)) == 0)
                                quantityFormat.setRoundingMode(RoundingMode.CEILING);
                            holder.displayQuantity=Double.parseDouble(quantityFormat.format(holder.quantity/holder.conversationRate));
                            quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                            holder.binding.quantityEditText.setText(quantityFormat.format(holder.displayQuantity));
                            // Puts the cursor after the new text so that typing goes on at the
                            // end.
                            holder.binding.quantityEditText.setSelection(holder.binding.quantityEditText.getText().toString().length());

                        }

                        // Stock shows only in the "ordertab" module with showStock on and
                        // stockEnabled, which is set when the user level is 0.
                        if (showStock && module.equals("ordertab") && stockEnabled) {
                            quantityFormat.setMinimumFractionDigits(holder.unitDecimalPoint);
                            quantityFormat.setMaximumFractionDigits(holder.unitDecimalPoint);

                            // A negative stock is shown as zero, with the same number of decimals
                            // as the unit.
                            if (holder.stock >= 0)
                            {
                                if (Double.parseDouble(quantityFormat.format(holder.stock/holder.conversationRate)) == 0)
                                    quantityFormat.setRoundingMode(RoundingMode.CEILING);
                                holder.binding.stockText.setText(quantityFormat.format(holder.stock/holder.conversationRate));
                                quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                            }
                            else
                                holder.binding.stockText.setText(quantityFormat.format(0));

                            // The colour thresholds compare the raw stock and lowStock, not the
                            // converted stock: red at zero or less, orange below lowStock, green
                            // otherwise.
                            holder.binding.stockText.setTextColor(ContextCompat.getColor(context, holder.stock <= 0 ? R.color.color_dark_red : holder.stock < holder.lowStock ? R.color.color_calbebex_orange : R.color.color_dark_green));
                            holder.binding.stockText.setVisibility(View.VISIBLE);
                            // Turns the quantity red when the warning is on and the display
                            // quantity is more than the stock converted into the display unit.
                            holder.binding.quantityEditText.setTextColor(ContextCompat.getColor(context, showStockWarning && holder.displayQuantity > 0d &&( holder.stock/holder.conversationRate ) < holder.displayQuantity ? R.color.color_dark_red : R.color.color_gray_dark));

                        } else
                            holder.binding.stockText.setVisibility(View.GONE);

                        holder.binding.originalRateText.setText(amountFormat.format(holder.displayRate));
                        // Example: display rate 120.00 with discount 5 and offer discount 5 gives
                        // 120 × 0.90 = 108.00.
                        holder.binding.discountedRateText.setText(amountFormat.format(holder.displayRate * (1 - ((holder.discount + holder.offerDiscount) / 100))));
                        updateConversionText(holder);
                        holder.bound  = true;

                        // Saves again only for products already in the cart whose saved display
                        // unit is not the one just picked; products not in the cart are not added
                        // by a unit change.
                        if (savedProducts.indexOfKey(holder.productId)>=0 && savedProducts.get(holder.productId).getDisplayUnitId()!=unit.getUnitId())
                            ProductViewHolder.saveToCart(ProductViewHolder.this,holder);
                    }
                    holder.spinnerReady=true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }
        /**
         * Gives the static saveToCart a way back to the adapter's cart and context.
         */
        private ProductOrderAdapter getAdapter() {
            return ProductOrderAdapter.this;
        }
        /**
         * Recomputes the row's base quantity, line amount and colours after each edit, then saves
         * to the cart.
         */
        public class QuantityTextWatcher implements TextWatcher
        {

            public ProductViewHolder holder;
            public EditText editText;
            public QuantityTextWatcher(EditText editText,ProductViewHolder holder) {
                this.editText=editText;
                this.holder=holder;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resets the rounding that the shared amount format may still carry from elsewhere
                // before amounts are formatted.
                amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                if (editText.getId()==holder.binding.remarkEditText.getId())
                {
                    ProductViewHolder.saveToCart(ProductViewHolder.this,holder);
                    return;
                }

                // A leading dot is replaced by "0."; setText enters this watcher again with the
                // new text, and saveToCart ignores text that starts with a dot.
                if (editable.toString().startsWith("."))
                {
                    this.editText.setText("0.");
                    this.editText.setSelection(this.editText.length());
                }


                // Runs only once binding is done and only for the field whose id equals
                // sub_product_quantity_edit_text; otherwise the base quantity stays as it was.
                if (bound && editText.getId()==R.id.sub_product_quantity_edit_text) {
                    // Empty text and a bare "0." both count as zero, so an entry that is still
                    // being typed does not break parseDouble.
                    holder.displayQuantity = !TextUtils.isEmpty(holder.binding.quantityEditText.getText().toString()) && !holder.binding.quantityEditText.getText().toString().equals("0.") ?
                            Double.parseDouble(holder.binding.quantityEditText.getText().toString()) : 0;

                    // The base quantity uses the base unit's decimals (decimalPoint), not the
                    // display unit's.
                    quantityFormat.setMinimumFractionDigits(holder.decimalPoint);
                    quantityFormat.setMaximumFractionDigits(holder.decimalPoint);


                    // Example: display quantity 2 times conversionRate 12 with 2 decimals gives
                    // 24.00; a product too small to show is rounded up so that it does not fall to
                    // 0.00.
                    if (Double.parseDouble(quantityFormat.format(holder.displayQuantity * holder.conversationRate)) == 0)
                        quantityFormat.setRoundingMode(RoundingMode.CEILING);
                    holder.quantity = Double.parseDouble(quantityFormat.format(holder.displayQuantity * holder.conversationRate));
                    quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                }
                    // Unit price after both discount percentages, in the display unit.
                    double sp = holder.displayRate-((holder.discount+holder.offerDiscount)*holder.displayRate / 100);
                    // Example: sp 108.00 with tax 10 gives 118.80, and times a display quantity of
                    // 2 gives 237.60.
                    double totalAmount=(sp+((sp*holder.tax)/100))*holder.displayQuantity;
                    holder.binding.amountText.setText(String.format(context.getString(R.string.string_two_digit_rounding_amount_with_currency_sign), Html.fromHtml(currencySymbol),amountFormat.format(totalAmount)));
                    // The stock warning colour is repeated here so that it follows each keystroke;
                    // with stock hidden the text stays grey.
                    if (showStock && showStockWarning && module.equals("ordertab") && stockEnabled)
                        holder.binding.quantityEditText.setTextColor(ContextCompat.getColor(context,holder.displayQuantity>0d && (holder.stock/holder.conversationRate) < holder.displayQuantity ? R.color.color_dark_red : R.color.color_gray_dark));
                    else
                        holder.binding.quantityEditText.setTextColor(ContextCompat.getColor(context,R.color.color_gray_dark));

                    if (hasUnits) {
                        if (editText.getId() == holder.binding.quantityEditText.getId())
                            updateConversionText(holder);
                    }
                ProductViewHolder.saveToCart(ProductViewHolder.this,holder);


            }

        }


        /**
         * Puts the row into savedProducts when its quantity text parses above zero and removes it
         * otherwise, then records the cart size. Text starting with a dot returns before any
         * change, and "0." counts as zero, so it removes the entry. displayRate comes from the
         * first argument and every other field from the second; all shown callers pass the same
         * holder twice.
         */
        public static void saveToCart(ProductViewHolder holder,ProductViewHolder viewHolder) {
            String enterQty = viewHolder.binding.quantityEditText.getText().toString();

            if (enterQty.startsWith("."))
                return;
            if (!TextUtils.isEmpty(enterQty) && Double.parseDouble(enterQty) > 0) {

                String remark=viewHolder.binding.remarkEditText.getText().toString().trim();

                SaveProduct product = new SaveProduct();

                // Product and unit ids are narrowed to int for SaveProduct.
                product.setId((int) viewHolder.productId);
                product.setName(viewHolder.productName);

                product.setCode(viewHolder.productCode);
                product.setRate(viewHolder.rate);
                product.setConversationRate(viewHolder.conversationRate);
                product.setDisplayRate(holder.displayRate);
                product.setStock(viewHolder.stock);
                product.setUnitId((int) viewHolder.unitId);
                product.setDisplayUnitId((int) viewHolder.displayUnitId);
                product.setDisplayUnitName(viewHolder.displayUnitName);
                product.setQuantity(viewHolder.quantity);
                // The saved display quantity is the typed text as parsed, not the rounded
                // displayQuantity field.
                product.setDisplayQuantity(Double.parseDouble(enterQty));
                product.setDiscount(viewHolder.discount);
                product.setOfferDiscount(viewHolder.offerDiscount);
                product.setUrl(viewHolder.url);
                product.setTax(viewHolder.tax);
                product.setRemark(remark);
                product.setUnitDecimalPoint(viewHolder.unitDecimalPoint);
                product.setDefaultDecimalPoint(viewHolder.decimalPoint);
                holder.getAdapter().savedProducts.put(viewHolder.productId, product);
            } else if (holder.getAdapter().savedProducts.indexOfKey(viewHolder.productId) >= 0)
                holder.getAdapter().savedProducts.remove(viewHolder.productId);
            // Runs after both adding and removing, so any change made here is flagged through
            // ApiClient.setSaved.
            ApiClient.setSaved(holder.getAdapter().context,true);

            int count=holder.getAdapter().savedProducts.size();
            // Stores the number of cart lines in the "ORDER_PREF" preferences under "count".
            holder.getAdapter().context.getSharedPreferences("ORDER_PREF", 0).edit().putInt("count",count).apply();
        }
    }
    /**
     * Units per product id, with the first unit as the default; it is empty after construction,
     * and rows without an entry show no spinner.
     */
    public LongSparseArray<ArrayList<ProductToUnit>> unitsByProductId;
    public String currencySymbol;
    public boolean stockEnabled;
    /**
     * Shared by every row and changed in place, so each caller sets fraction digits and resets
     * rounding to HALF_EVEN after a temporary CEILING.
     */
    public DecimalFormat quantityFormat;
    public DecimalFormat amountFormat;
    public boolean showDiscount;
    public boolean showRemark;
    public boolean showStock;
    public boolean showStockWarning;
    public boolean hasUnits;
    public String module;
    public boolean editable;
    /**
     * The cart, keyed by product id; bindView reads it to restore rows and saveToCart writes it.
     */
    public LongSparseArray<SaveProduct> savedProducts;

    public String thumbnailBaseUrl;

    public ProductOrderAdapter(Context context,Cursor cursor,boolean showDiscount,boolean showRemark,boolean showStock,boolean showStockWarning,String module,boolean hasUnits,boolean editable) {
        super(context, null);
        unitsByProductId=new LongSparseArray<>();
        // Stock values are shown only when the user level is 0.
        stockEnabled=UserPrefs.getLevel(context)==0;
        currencySymbol = AppSettings.getCurrencyDecimalCode(this.context);
        savedProducts=ApiClient.getSavedProducts(context);
        this.hasUnits=hasUnits;
        this.showDiscount = showDiscount;
        this.showRemark = showRemark;
        this.showStock = showStock;
        this.showStockWarning = showStockWarning;
        this.module=module;
        this.editable=editable;
        // Base for thumbnails: upload URL, file tenant, then "product/thumbnail/"; each row's url
        // is added to it in bindView.
        thumbnailBaseUrl=StringUtils.newBuilder(ApiClient.getUploadUrl()).append(UserPrefs.getFileTenant(this.context)).append("product/thumbnail/").toString();
        // US symbols keep '.' as the decimal separator, which the format-then-parseDouble checks
        // need to parse the text.
        quantityFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        quantityFormat.setMaximumFractionDigits(2);
        quantityFormat.setMinimumFractionDigits(2);
        amountFormat= new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        amountFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each row view comes from row_product_layout_list, and the holder wires its listeners
        // once here.
        FormBaseBinding binding = (FormBaseBinding) StringUtils.inflate(parent, R.layout.row_product_layout_list, parent, false);
        return new ProductViewHolder(binding);
    }
    @Override
    public void bindView(RecyclerView.ViewHolder holder1, Cursor cursor) {
        final ProductViewHolder holder = (ProductViewHolder) holder1;

        // Columns are looked up by name; name, code, url and unit fall back to "" when null.
        holder.productId = cursor.getLong(cursor.getColumnIndex("id"));
        holder.productName = cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name"));
        holder.productCode = cursor.isNull(cursor.getColumnIndex("code")) ? "" : cursor.getString(cursor.getColumnIndex("code"));
        holder.url = cursor.isNull(cursor.getColumnIndex("url")) ? "" : cursor.getString(cursor.getColumnIndex("url"));
        holder.discount = cursor.getDouble(cursor.getColumnIndex("discount"));
        holder.offerDiscount = cursor.getDouble(cursor.getColumnIndex("offer_discount"));
        holder.isNew = cursor.getInt(cursor.getColumnIndex("is_new"));
        holder.tax = cursor.getDouble(cursor.getColumnIndex("tax"));
        holder.unitId=cursor.getLong(cursor.getColumnIndex("product_unit_id"));
        holder.rate=cursor.getDouble(cursor.getColumnIndex("rate"));
        holder.unit = cursor.isNull(cursor.getColumnIndex("unit")) ? "" : cursor.getString(cursor.getColumnIndex("unit"));
        holder.decimalPoint=cursor.getInt(cursor.getColumnIndex("decimal_point"));
        
        // Holders are reused, so values that the saved-cart or unit branches below may not set are
        // reset first.
        holder.conversationRate=1;
        holder.remark="";
        holder.quantity=0;
        holder.bound=false;

        // Only the "ordertab" module's cursor gives stock columns; other modules use zero.
        if (module.equals("ordertab"))
        {
            holder.stock=cursor.getDouble(cursor.getColumnIndex("stock"));
            holder.lowStock=cursor.getDouble(cursor.getColumnIndex("low_stock"));
        }
        else
        {
            holder.stock=0d;
            holder.lowStock=0d;
        }

        // A cart entry wins over the cursor, so a recycled row shows what the user entered,
        // including a changed discount and rate.
        if (savedProducts.indexOfKey(holder.productId)>=0)
        {
            SaveProduct product=savedProducts.get(holder.productId);

            holder.quantity=product.getQuantity();
            holder.displayQuantity=product.getDisplayQuantity();
            holder.discount=product.getDiscount();
            holder.rate=product.getRate();
            holder.displayRate=product.getDisplayRate();
            holder.displayUnitName=product.getDisplayUnitName();
            holder.remark=product.getRemark();
            holder.unitDecimalPoint=product.getUnitDecimalPoint();
            holder.displayUnitId=product.getDisplayUnitId();
            holder.decimalPoint=product.getDefaultDecimalPoint();
            holder.unitDecimalPoint=product.getUnitDecimalPoint();
            holder.unitId=product.getUnitId();
            holder.conversationRate=product.getConversationRate();
        }
        else
        {
            holder.displayRate=holder.rate;
            holder.displayQuantity=0;
            // With no cart entry the first unit listed for the product becomes the display unit.
            if (hasUnits && unitsByProductId.indexOfKey(holder.productId)>=0)
            {
                ProductToUnit unit=unitsByProductId.get(holder.productId).get(0);

                holder.displayUnitId=unit.getUnitId();
                holder.conversationRate=unit.getConversationRate();
                holder.unitDecimalPoint=unit.getUnitDecimalPoint();
                holder.displayUnitName=unit.getUnitName();
            }
            else
            {
                // With no unit list, the base unit is also the display unit, with a conversion of
                // 1 and 2 decimals.
                holder.decimalPoint=2;
                holder.unitDecimalPoint=2;
                holder.displayUnitId=holder.unitId;
                holder.conversationRate=1;
                holder.displayUnitName=holder.unit;
            }
        }

        // Sets the shared format to the display unit's decimals before the stock and quantity text
        // are formatted.
        quantityFormat.setMaximumFractionDigits(holder.unitDecimalPoint);
        quantityFormat.setMinimumFractionDigits(holder.unitDecimalPoint);

        // The request is loaded again on each bind, and the same image stands in both while
        // loading and on error.
        RequestCreator request = Picasso.get().load(thumbnailBaseUrl+holder.url);
        request.noFade();
        StringUtils.setPlaceholderAndError(request, R.drawable.ic_no_image, R.drawable.ic_no_image);
        request.into(holder.binding.productImage,null);

        holder. binding.isNewImage.setVisibility(holder.isNew == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(holder.productCode)) {
            SpannableString spannableString = new SpannableString(String.format(context.getString(R.string.string_format_with_brackets), holder. productCode) + " " + holder.productName);
            // Greys the first code-length-plus-two characters, which cover the code only when the
            // bracket format adds exactly two characters in front of it.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray)), 0, holder.productCode.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.nameText.setText(spannableString);
        } else
            holder. binding.nameText.setText(holder.productName);

        if (holder.tax > 0) {
            holder.binding.taxText.setVisibility(View.VISIBLE);
            holder.binding.taxText.setText(String.format(context.getString(R.string.string_product_tax), holder.tax));
        } else
            holder.binding.taxText.setVisibility(View.GONE);

        if (holder.offerDiscount > 0) {
            holder.binding.offerDiscountText.setText(String.format(context.getString(R.string.string_format_for_offer_discount), holder.offerDiscount));
            holder.binding.offerTextLayout.setVisibility(View.VISIBLE);
        } else
            holder.binding.offerTextLayout.setVisibility(View.INVISIBLE);

        // Same stock display as the spinner listener, here in the unit chosen at bind time.
        if (showStock && module.equals("ordertab") && stockEnabled) {
            if (holder.stock >= 0)
            {
                if (Double.parseDouble(quantityFormat.format(holder.stock/holder.conversationRate)) == 0)
                    quantityFormat.setRoundingMode(RoundingMode.CEILING);
                holder.binding.stockText.setText(quantityFormat.format(holder.stock/holder.conversationRate));
                quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
            }
            else
                holder.binding.stockText.setText(quantityFormat.format(0));

            holder.binding.stockText.setTextColor(ContextCompat.getColor(context, holder.stock <= 0 ? R.color.color_dark_red : holder.stock < holder.lowStock ? R.color.color_calbebex_orange : R.color.color_dark_green));
            holder.binding.stockText.setVisibility(View.VISIBLE);
            holder.binding.quantityEditText.setTextColor(ContextCompat.getColor(context, showStockWarning && holder.displayQuantity > 0d &&( holder.stock/holder.conversationRate ) < holder.displayQuantity ? R.color.color_dark_red : R.color.color_gray_dark));

        } else
            holder.binding.stockText.setVisibility(View.GONE);

        // Set on each bind because the unit's decimals differ from row to row.
        holder.binding.quantityEditText.setFilters(new InputFilter[]{new DecimalInputFilter(7, holder.unitDecimalPoint)});

        // A zero quantity shows an empty field. This fires the watcher, which with bound false
        // skips the quantity step but still updates the amount and calls saveToCart.
        holder.binding.quantityEditText.setText(holder.displayQuantity!=0 ? quantityFormat.format(holder.displayQuantity) : "");

        if (showDiscount) {
            if (holder.discount > 0 || holder.offerDiscount > 0) {
                // The strike-through marks the rate before discount when any discount applies.
                holder.binding.originalRateText.setPaintFlags(holder.binding.originalRateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.originalRateText.setVisibility(View.VISIBLE);
                holder.binding. originalRateText.setText(holder.displayRate>0 ? amountFormat.format(holder.displayRate) : "");
            } else
                holder.binding.originalRateText.setVisibility(View.GONE);
            
            holder.binding.discountText.setText(holder.discount > 0 ? String.format(context.getString(R.string.string_format_for_discount), holder.discount) : "");
        } else {
            holder.binding.discountedRateText.setVisibility(View.VISIBLE);
            holder.binding.originalRateText.setVisibility(View.GONE);
            holder.binding.discountText.setVisibility(View.GONE);
        }

        holder.binding.discountedRateText.setText(amountFormat.format(holder.displayRate * (1 - ((holder.discount + holder.offerDiscount) / 100))));


        holder.binding.remarkEditText.setVisibility(showRemark ? View.VISIBLE : View.GONE);
        // Setting the remark fires the watcher too, which saves the row if it has a quantity.
        holder.binding.remarkEditText.setText(holder.remark);

        if (hasUnits) {
            // rows that already hold a quantity ignore the selection event fired while binding
            holder.spinnerReady=holder.displayQuantity==0;
            updateConversionText(holder);
            holder.binding.unitText.setVisibility(View.GONE);
            if (unitsByProductId.indexOfKey(holder.productId)>=0) {
                // A new spinner adapter is made on each bind from this product's unit list.
                holder.binding.unitSpinner.setAdapter(new UnitSpinnerAdapter(unitsByProductId.get(holder.productId)));
                Spinner spinner = holder.binding.unitSpinner;
                long selectedUnitId = holder.displayUnitId;
                SpinnerAdapter adapter = spinner.getAdapter();
                if (adapter != null) {
                    // Selects the entry whose unit id matches displayUnitId without animation;
                    // when none matches, the spinner keeps its default selection.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (adapter.getItemId(i) == selectedUnitId) {
                            spinner.setSelection(i, false);
                            break;
                        }
                    }
                }
                holder.binding.unitSpinner.setVisibility(View.VISIBLE);
            } else {
                // Clears the adapter so that a recycled row does not keep another product's units.
                holder.binding.unitSpinner.setAdapter(null);
                holder.binding.unitSpinner.setVisibility(View.GONE);
            }
        } else {
            holder.binding.unitSpinner.setVisibility(View.GONE);
            holder.binding.unitText.setText(holder.displayUnitName);
            holder.binding.unitText.setVisibility(View.VISIBLE);
        }
        // Set last so that the text changes made while binding do not recompute the base quantity.
        holder.bound=true;
    }

    /**
     * Shows the base-unit quantity and rate under the row when the display unit is not the base
     * unit. With no quantity, the conversion rate stands in for the quantity, so a unit of 12
     * shows "12 <unit> X <currency> <rate>", and once a quantity exists it shows that base
     * quantity, such as 24.
     */
    public final void updateConversionText(ProductViewHolder holder) {
        if (holder.unitId!=holder.displayUnitId) {
            StringBuilder sb = new StringBuilder();
            quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);

            // Uses the base unit's decimals, since both numbers are in the base unit.
            quantityFormat.setMinimumFractionDigits(holder.decimalPoint);
            quantityFormat.setMaximumFractionDigits(holder.decimalPoint);
            if (holder.quantity == 0)
            {
                // A conversion rate that would format as zero is rounded up so that the line never
                // shows 0.
                if (Double.parseDouble(quantityFormat.format(holder.conversationRate))==0)
                    quantityFormat.setRoundingMode(RoundingMode.CEILING);

                sb.append(quantityFormat.format(holder.conversationRate));
                quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
            }
            else
                sb.append(quantityFormat.format(holder.quantity));
            sb.append(" ").append(holder.unit).append(" X ").append(Html.fromHtml(currencySymbol)).append(" ").append(amountFormat.format(holder.rate));
            holder.binding.baseQtyRateText.setVisibility(View.VISIBLE);
            holder.binding.baseQtyRateText.setText(sb);
        } else
            holder.binding.baseQtyRateText.setVisibility(View.GONE);
    }



}
