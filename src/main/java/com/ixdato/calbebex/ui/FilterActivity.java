/*
 * Runs a two-pane filter screen: the left list shows filter groups and the right side shows the
 * options or inputs for the chosen group. loadFilters builds filterDataMap, a sparse array keyed
 * by a group id. Fixed groups use negative ids, and attribute groups use their database ids. It
 * also reloads the saved selections into selectedStates. The adapters and input listeners then
 * change selectedStates, the price fields and the date fields. Each change marks the AppUtils
 * filter flag as changed. saveFilters writes everything to preferences, returns RESULT_OK and
 * finishes. showExitDialog uses the changed flag to decide whether to ask before leaving.
 */
package com.ixdato.calbebex.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calbebex.callback.FilterScrollRunnable;
import app.databinding.AbstractFilterBinding;
import app.databinding.CheckableRowBaseBinding;
import app.databinding.FilterItemBaseBinding;
import app.notify.DatePickerFragment;
import app.notify.DateUtils2;
import app.notify.DecimalInputFilter;
import app.prefs.UserPrefs;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.filter.FilterData;
import com.ixdato.calbebex.model.local.filter.FilterDataItem;
import com.ixdato.calbebex.model.local.filter.FilterState;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link FilterActivity} contains all the filters that can apply to get filtered orders[or products,payments etc]
 * This class create two side layout
 */

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Left row position that is highlighted after every load. SparseArray keeps its keys in
     * ascending order, so position 0 holds the most negative group id that was built.
     */
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    /**
     * Holds the group id and its FilterData. It is rebuilt from scratch on every loadFilters call.
     * Adapters read it by position through keyAt, so row order follows the ascending key order and
     * not the order in which groups were added.
     */
    public SparseArray<FilterData> filterDataMap;
    public LeftAdapter leftAdapter;
    /**
     * Maps a group id to a FilterState whose right-menu SparseIntArray stores each checked item id
     * as both key and value. A group key exists only while at least one of its items is checked.
     */
    public SparseArray<FilterState> selectedStates;
    /**
     * Scratch copy of the highlighted group's count. RightAdapter reloads it on every checkbox
     * click, then changes it by one and writes it back.
     */
    public int selectedCount = 0;
    /**
     * Adapter position of the highlighted left row. It is shared by both adapters and the price
     * watcher, which use it to find the group whose count to change or whose row to refresh.
     */
    public int selectedPosition;
    /**
     * Set to true only in clearFilter and never reset in this class. From then on, loads ignore
     * stored selections, prices and dates, and the left rows hide their counters.
     */
    public boolean isMultiBrand, isCleared = false;
    /**
     * Running count of checked items, reused by each group-building loop in loadFilters and
     * loadCategoryFilter. Each loop resets it before counting.
     */
    public int itemCount;
    public AbstractFilterBinding binding;
    /**
     * A price of "0" means no bound. Dates hold display-format strings while the screen is open,
     * and an empty string means no date. filterType picks which groups are built and which values
     * are saved.
     */
    public String minPrice, maxPrice, filterType, fromDate, toDate;


    /**
     * When the changed flag is set, offers Apply (save and finish) or Exit (drop the edits and
     * finish). When it is not set, finishes at once, because nothing differs from what was loaded.
     */
    public final void showExitDialog() {
        if (AppUtils.isFilterSaved(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.string_filter_alert_title));
            builder.setMessage(getString(R.string.string_filter_alert_message));
            builder.setPositiveButton(getString(R.string.string_filter_alert_apply_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // saveFilters finishes the activity itself, so this button only needs to
                    // dismiss the dialog.
                    saveFilters();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.string_filter_alert_exit_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    FilterActivity.this.finish();
                }
            });
            builder.create().show();
        } else {
            this.finish();
        }
    }

    /**
     * Asks for confirmation before resetting. Confirming only resets the screen. Stored values
     * change only if the user then applies.
     */
    public void clearFilter(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.string_filter_clear_filter));
        builder.setMessage(getString(R.string.string_filter_clear_message));
        builder.setPositiveButton(getString(R.string.string_filter_alert_clear_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isCleared = true;
                // Empties the search box. Any text-change callback this fires runs before
                // loadFilters rebuilds every group.
                binding.searchView.setQuery("", false);
                AppUtils.setFilterSaved(context, true);
                // With isCleared now true, this reload starts from an empty selection, prices of
                // "0" and empty dates. The flag set just above makes leaving ask whether to apply
                // the cleared state.
                loadFilters();

            }
        });
        builder.setNegativeButton(getString(R.string.string_filter_alert_cancel_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();

    }

    /**
     * Hook for the Apply button. It saves, sets RESULT_OK and finishes through saveFilters.
     */
    public void applyButton(View v) {
        saveFilters();
    }

    /**
     * Dispatches by view id. Clear-price and clear-date fall through to a shared tail that empties
     * the second field and marks the filter as changed. Either date field opens a picker and
     * returns early, and any other view is ignored.
     */
    @Override
    public void onClick(View v) {  // Implemented for Date Picker  and Clear Filter

        EditText editText;
        // Resets both bounds to "0". Emptying the minimum field here and the maximum field in the
        // tail also triggers PriceTextWatcher, which sets the same "0" value.
        if (v.getId() == binding.priceFilterLayout.clearPriceFilter.getId()) {
            minPrice = "0";
            maxPrice = "0";
            binding.priceFilterLayout.filterMinimumPrice.setText("");
            editText = binding.priceFilterLayout.filterMaximumPrice;

        } else if (v.getId() == binding.fromToDateLayout.fromDateEdit.getId() || v.getId() == binding.fromToDateLayout.toDateEdit.getId()) {

            final EditText dateEditText = (EditText) v;
            DatePickerFragment fragment = new DatePickerFragment();

            Calendar calendar = Calendar.getInstance();
            String calendarDate = dateEditText.getText().toString();
            // The picker opens on the date already in the field when there is one, and otherwise
            // on today.
            if (!TextUtils.isEmpty(calendarDate)) {
                SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date d = Calendar.getInstance().getTime();
                try {
                    long timeInMilliseconds = dt.parse(calendarDate).getTime();
                    d = new Date(timeInMilliseconds);
                } catch (ParseException e) {
                    // If the text does not match dd-MM-yyyy, d keeps the current time, so the
                    // picker opens on today.
                    e.getLocalizedMessage();
                }
                calendar.setTime(d);
            }

            // Supply the entered or current date as arguments
            Bundle args = new Bundle();
            // Calendar.MONTH is zero-based, and the picker's month argument is zero-based too, so
            // the value is passed unchanged.
            args.putInt("year", calendar.get(Calendar.YEAR));
            args.putInt("month", calendar.get(Calendar.MONTH));
            args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

            fragment.setArguments(args);

            // Set the call back method which will be called upon choosing date
            fragment.listener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The picker reports a zero-based month, so a March pick arrives as
                    // monthOfYear 2 and is passed on as 3. The same text goes into both the field
                    // and the matching fromDate or toDate.
                    String date = DateUtils2.formatDateParts(dayOfMonth, monthOfYear + 1, year);
                    dateEditText.setText(date);
                    if (v.getId() == binding.fromToDateLayout.fromDateEdit.getId()) {
                        fromDate = date;
                    } else if (v.getId() == binding.fromToDateLayout.toDateEdit.getId()) {
                        toDate = date;
                    }
                    AppUtils.setFilterSaved(context, true);
                }

            };

            fragment.show(getSupportFragmentManager(), "Date Picker");
            // Returns early because the shared tail below would empty a field the user has not
            // touched. The changed flag is set later, inside onDateSet, only if a date is actually
            // picked.
            return;
        } else if (v.getId() == binding.fromToDateLayout.clearDateFilter.getId()) {
            fromDate = "";
            toDate = "";
            binding.fromToDateLayout.fromDateEdit.setText("");
            editText = binding.fromToDateLayout.toDateEdit;

        } else {
            return;
        }
        // editText is the maximum-price field or the to-date field, depending on which clear
        // button led here.
        editText.setText("");
        AppUtils.setFilterSaved(context, true);

    }


    /**
     * Without extras the screen cannot tell which filters to show, so it shows a toast and
     * finishes before any layout sizing or loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_filter);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(R.string.string_title_filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only the first settings row is read. A value of 1 in enable_multi_brand turns on the
        // brand group for orders and sales returns.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            isMultiBrand = cursor.getInt(cursor.getColumnIndex("enable_multi_brand")) == 1;
            cursor.close();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The filter_type key falls back to "order" only when extras exist but the key is
            // missing.
            filterType = bundle.getString("filter_type", "order");
        } else {
            Toast.makeText(context, getString(R.string.error_something_problem), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Uses the real display size where the API offers it, and falls back to the usable size.
        // The left list is then fixed to one third of that width, so a 1080-pixel-wide screen
        // gives a 360-pixel left pane.
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
        } catch (NoSuchMethodError err) {
            display.getSize(size);
        }
        int screenWidth = size.x;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(screenWidth / 3,
                LinearLayout.LayoutParams.MATCH_PARENT);
        binding.leftRecyclerView.setLayoutParams(lParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.leftRecyclerView.setLayoutManager(linearLayoutManager);
        binding.rightRecyclerView.setLayoutManager(rightLayoutManager);

        binding.leftRecyclerView.setHasFixedSize(true);
        binding.rightRecyclerView.setHasFixedSize(true);
        // leftAdapter is still null at this point. loadFilters at the end of this method creates
        // the real adapter and sets it.
        binding.leftRecyclerView.setAdapter(leftAdapter);
        binding.rightRecyclerView.setAdapter(null);
        // Starts the session with the changed flag off. Every later edit sets it, and
        // showExitDialog reads it.
        AppUtils.setFilterSaved(context, false);

        binding.searchView.onActionViewExpanded();
        binding.searchView.setQueryHint(getString(R.string.filter_search_hint));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                s = s.trim();
                // Only the product screen reacts to typing, because the category group is the only
                // one with a search box.
                switch (filterType) {
                    case "product":
                        loadCategoryFilter(s, true);
                        break;
                }
                return true;
            }
        });
        // Runs last, so the bindings, layout managers and search box already exist when groups are
        // built and adapters are attached.
        loadFilters();
    }

    /**
     * Writes the screen state for filterType, then all checkbox selections, then returns RESULT_OK
     * and finishes. Dates are saved only for order, payment collection, sales return and
     * complaint, and prices only for the non-complaint types.
     */
    public final void saveFilters() {
        switch (filterType) {
            case "order":
            case "payment_collection":
            case "sales_return":
                // Converts the display dates in place to start-of-day and end-of-day values
                // through DateUtils2 before storing them. An empty date stays empty.
                fromDate = (TextUtils.isEmpty(fromDate) ? "" : DateUtils2.toStartOfDay(fromDate));
                toDate = (TextUtils.isEmpty(toDate) ? "" : DateUtils2.toEndOfDay(toDate));
                AppUtils.setFilterFromDate(context, fromDate);
                AppUtils.setFilterToDate(context, toDate);
                // A value typed with a trailing dot is completed to two decimals, so "12." is
                // stored as "12.00" while "12.5" is stored unchanged.
                AppUtils.setMinPrice(context, minPrice.substring(minPrice.length() - 1).equals(".") ? minPrice + "00" : minPrice);
                AppUtils.setMaxPrice(context, maxPrice.substring(maxPrice.length() - 1).equals(".") ? maxPrice + "00" : maxPrice);
                break;
            case "product":
                AppUtils.setMinPrice(context, minPrice.substring(minPrice.length() - 1).equals(".") ? minPrice + "00" : minPrice);
                AppUtils.setMaxPrice(context, maxPrice.substring(maxPrice.length() - 1).equals(".") ? maxPrice + "00" : maxPrice);
                break;
            case "complaint":
                fromDate = (TextUtils.isEmpty(fromDate) ? "" : DateUtils2.toStartOfDay(fromDate));
                toDate = (TextUtils.isEmpty(toDate) ? "" : DateUtils2.toEndOfDay(toDate));
                AppUtils.setFilterFromDate(context, fromDate);
                AppUtils.setFilterToDate(context, toDate);
                break;
        }
        // Each selected left menu becomes {"data_id": leftId, "item_id": [rightIds]}
        JSONArray filterJsonArray = new JSONArray();
        // Builds one object per selected group. For example, {-2: {1, 3}} becomes
        // [{"data_id":-2,"item_id":[1,3]}]. A group with no checked items has already been removed
        // from selectedStates, so it never appears.
        int stateCount = selectedStates.size();
        for (int index = 0; index < stateCount; index++) {
            try {
                JSONObject filterObject = new JSONObject();
                int dataId = selectedStates.keyAt(index);
                SparseIntArray rightMenuList = selectedStates.get(dataId).getRightMenuList();
                int rightCount = rightMenuList.size();
                JSONArray itemIds = new JSONArray();
                for (int itemIndex = 0; itemIndex < rightCount; itemIndex++) {
                    // Keys and values in the right-menu list are the same item id, so reading by
                    // key returns that id.
                    itemIds.put(rightMenuList.get(rightMenuList.keyAt(itemIndex)));
                }
                filterObject.put("data_id", dataId);
                filterObject.put("item_id", itemIds);
                filterJsonArray.put(filterObject);
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }
        }

        SharedPreferences sp = context.getSharedPreferences(
                "FILTER_PREF", Context.MODE_PRIVATE);
        // The JSON replaces the whole stored attribute list. apply() writes it asynchronously, so
        // the caller receives RESULT_OK without waiting for the disk write.
        sp.edit().putString("filter_attributes", filterJsonArray.toString()).apply();

        // The Intent is empty. Callers must read the chosen filters from the stored preferences.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Rebuilds every group for filterType, then appends one group per database attribute for this
     * module. It then resets the highlight to position 0, attaches a new left adapter and posts
     * FilterScrollRunnable.
     */
    public final void loadFilters() { // Load left and right
        itemCount = 0;
        filterDataMap = new SparseArray<>();
        // Restores stored selections unless a clear was confirmed. Each group's count below is
        // computed against this map.
        selectedStates = isCleared ? new SparseArray<FilterState>() : AppUtils.getFilterStates(context);
        switch (filterType) {
            case "order":
                if (isMultiBrand) {
                    loadBrandFilter();
                }
                setupDateFilter();
                setupPriceFilter();
                ArrayList<FilterDataItem> filterDataItemList = new ArrayList<>();
                String[] statusArray = getResources().getStringArray(R.array.order_status);
                itemCount = 0;
                for (int index = 0; index < statusArray.length; index++) {
                    // The status position in the string array is used as the item id, so
                    // reordering that array changes which stored ids match which labels.
                    filterDataItemList.add(new FilterDataItem(-2, index, statusArray[index]));
                    if (isFilterSelected(-2, index)) {
                        itemCount++;
                    }
                }
                FilterData filterOrderStatus = new FilterData(-2, getString(R.string.string_filter_order_status_title),
                        "filter_list", filterDataItemList, itemCount);
                filterDataMap.put(-2, filterOrderStatus);
                break;
            case "product":
                loadCategoryFilter("", false);
                break;
            case "payment_collection":
                setupDateFilter();
                setupPriceFilter();
                ArrayList<FilterDataItem> paymentList = new ArrayList<>();
                String[] paymentStatusArray = getResources().getStringArray(R.array.payment_collection_status);
                itemCount = 0;
                for (int index = 0; index < paymentStatusArray.length; index++) {
                    paymentList.add(new FilterDataItem(-4, index, paymentStatusArray[index]));
                    if (isFilterSelected(-4, index)) {
                        itemCount++;
                    }
                }
                FilterData filterPaymentStatus = new FilterData(-4,
                        getString(R.string.string_filter_payment_collection_status_title), "filter_list", paymentList, itemCount);
                filterDataMap.put(-4, filterPaymentStatus);


                // Payment types are sorted by name. The group is added only when at least one row
                // exists.
                Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.PAYMENT_TYPE_URI, null, null, null, "name");
                if (cursor != null && cursor.getCount() > 0) {
                    ArrayList<FilterDataItem> paymentTypeList = new ArrayList<>();
                    itemCount = 0;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        String paymentTypeName = cursor.getString(cursor.getColumnIndex("name"));

                        paymentTypeList.add(new FilterDataItem(-3, id, paymentTypeName));

                        if (isFilterSelected(-3, id)) {
                            itemCount++;
                        }

                    }
                    FilterData filterPaymentType = new FilterData(-3,
                            getString(R.string.string_filter_payment_type_title), "filter_list", paymentTypeList, itemCount);
                    filterDataMap.put(-3, filterPaymentType);

                    cursor.close();
                }
                break;
            case "complaint":

                setupDateFilter();

                ArrayList<FilterDataItem> complaintTypelist = new ArrayList<>();

                int complaintTypeLength = 0;
                // LIKE '%%' matches every row whose name is not null.
                Cursor complaintTypeCursor = getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_TYPE_URI, null,
                        "name LIKE '%%'", null, null);

                // Keeps any count already stored for this group before adding items selected from
                // the cursor. The map is new in every loadFilters call.
                if (filterDataMap.indexOfKey(-10) > 0) {
                    complaintTypeLength = filterDataMap.get(-10).getCount();
                }

                if (complaintTypeCursor != null && complaintTypeCursor.getCount() > 0) {

                    while (complaintTypeCursor.moveToNext()) {

                        complaintTypelist.add(new FilterDataItem(-10,
                                complaintTypeCursor.getInt(complaintTypeCursor.getColumnIndex("id")),
                                complaintTypeCursor.getString(complaintTypeCursor.getColumnIndex("name"))));

                        if (isFilterSelected(-10, complaintTypeCursor.getInt(complaintTypeCursor.getColumnIndex("id")))) {
                            complaintTypeLength += 1;
                        }
                    }

                    FilterData filterComplaintType = new FilterData(-10, getString(R.string.string_filter_complaint_type_title)
                            , "filter_list", complaintTypelist, complaintTypeLength);
                    filterDataMap.put(-10, filterComplaintType);

                    complaintTypeCursor.close();

                    binding.emptyMessageText.setVisibility(View.GONE);
                    binding.rightRecyclerView.setVisibility(View.VISIBLE);
                    // Shows these types on the right pane straight away, before any left row is
                    // tapped.
                    RightAdapter rightAdapter = new RightAdapter(context, -7, complaintTypelist);
                    binding.rightRecyclerView.setAdapter(rightAdapter);

                } else if (!TextUtils.isEmpty("")) {

                    int count = filterDataMap.get(-10).getCount();
                    filterDataMap.put(-10
                            , new FilterData(-10, getString(R.string.string_filter_complaint_type_title)
                            , "filter_list", new ArrayList<FilterDataItem>(), count));

                    binding.emptyMessageText.setVisibility(View.VISIBLE);
                    binding.emptyMessageText.setText(getString(R.string.string_filter_complaint_type_not_found));
                    binding.rightRecyclerView.setVisibility(View.GONE);

                }

                ArrayList<FilterDataItem> complaintFeefbackTypelist = new ArrayList<>();

                int complaintFeefbackTypeLength = 0;
                // Feedback types are limited to rows with status 0.
                Cursor complaintFeefbackTypeCursor = getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_FEEDBACK_TYPE_URI, null,
                        "name LIKE '%%' AND status = 0", null, null);

                if (filterDataMap.indexOfKey(-11) > 0) {
                    complaintFeefbackTypeLength = filterDataMap.get(-11).getCount();
                }

                if (complaintFeefbackTypeCursor != null && complaintFeefbackTypeCursor.getCount() > 0) {

                    while (complaintFeefbackTypeCursor.moveToNext()) {

                        complaintFeefbackTypelist.add(new FilterDataItem(-11,
                                complaintFeefbackTypeCursor.getInt(complaintFeefbackTypeCursor.getColumnIndex("id")),
                                complaintFeefbackTypeCursor.getString(complaintFeefbackTypeCursor.getColumnIndex("name"))));

                        if (isFilterSelected(-11, complaintFeefbackTypeCursor.getInt(complaintFeefbackTypeCursor.getColumnIndex("id")))) {
                            complaintFeefbackTypeLength += 1;
                        }
                    }

                    FilterData filterComplaintFeedbackType = new FilterData(-11, getString(R.string.string_filter_complaint_feedback_type_title)
                            , "filter_list", complaintFeefbackTypelist, complaintFeefbackTypeLength);
                    filterDataMap.put(-11, filterComplaintFeedbackType);

                    complaintFeefbackTypeCursor.close();

                    binding.emptyMessageText.setVisibility(View.GONE);
                    binding.rightRecyclerView.setVisibility(View.VISIBLE);
                    // This adapter is set after the complaint-type adapter, so it replaces it on
                    // the right pane.
                    RightAdapter rightAdapter = new RightAdapter(context, -11, complaintFeefbackTypelist);
                    binding.rightRecyclerView.setAdapter(rightAdapter);

                } else if (!TextUtils.isEmpty("")) {

                    int count = filterDataMap.get(-11).getCount();
                    filterDataMap.put(-11
                            , new FilterData(-11, getString(R.string.string_filter_complaint_feedback_type_title)
                            , "filter_list", new ArrayList<FilterDataItem>(), count));

                    binding.emptyMessageText.setVisibility(View.VISIBLE);
                    binding.emptyMessageText.setText(getString(R.string.string_filter_complaint_feedback_type_not_found));
                    binding.rightRecyclerView.setVisibility(View.GONE);

                }

                ArrayList<FilterDataItem> complaintStatusList = new ArrayList<>();
                String[] complaintStatusArray = getResources().getStringArray(R.array.complaint_status);
                itemCount = 0;
                for (int index = 0; index < complaintStatusArray.length; index++) {
                    complaintStatusList.add(new FilterDataItem(-9, index, complaintStatusArray[index]));

                    if (isFilterSelected(-9, index)) {
                        itemCount++;
                    }
                }
                FilterData complaintStatusData = new FilterData(-9, getString(R.string.string_filter_complaint_status_title),
                        "filter_list", complaintStatusList, itemCount);
                filterDataMap.put(-9, complaintStatusData);


                break;
            case "sales_return":

                if (isMultiBrand) {
                    loadBrandFilter();
                }

                setupDateFilter();
                setupPriceFilter();

                ArrayList<FilterDataItem> salesReturnStatusList = new ArrayList<>();
                String[] salesReturnStatusArray = getResources().getStringArray(R.array.sales_return_status);
                itemCount = 0;
                for (int index = 0; index < salesReturnStatusArray.length; index++) {
                    salesReturnStatusList.add(new FilterDataItem(-8, index, salesReturnStatusArray[index]));

                    if (isFilterSelected(-8, index)) {
                        itemCount++;
                    }
                }
                FilterData salesReturnStatusData = new FilterData(-8, getString(R.string.string_filter_sales_return_status_title),
                        "filter_list", salesReturnStatusList, itemCount);
                filterDataMap.put(-8, salesReturnStatusData);

                break;

        }

        // Attribute groups are scoped to the current module through the module query parameter.
        Uri attributesUri = CALBEBEXContentProvider.FILTER_ATTRIBUTE_URI.buildUpon().appendQueryParameter("module", filterType).build(); // Attribute fields
        Cursor attributeCursor = getContentResolver().query(attributesUri,
                null, null, null, null); // Cursor for attribute filters
        if (attributeCursor != null) {
            if (attributeCursor.getCount() > 0) {
                while (attributeCursor.moveToNext()) {
                    int id = attributeCursor.getInt(attributeCursor.getColumnIndex("id"));
                    String name = attributeCursor.getString(attributeCursor.getColumnIndex("name"));

                    // Loads only the options of this attribute that have status 0, sorted by name.
                    Cursor attributeOptionsCursor = getContentResolver().query(CALBEBEXContentProvider.FILTER_ATTRIBUTE_OPTION_URI,
                            null,
                            "attribute_id = ? AND status = ? ",
                            new String[]{String.valueOf(id), "0"},
                            "name"); // Cursor for attribute options
                    itemCount = 0;
                    ArrayList<FilterDataItem> attributeOptionsList = new ArrayList<>();
                    if (attributeOptionsCursor != null) {
                        if (attributeOptionsCursor.getCount() > 0) {
                            while (attributeOptionsCursor.moveToNext()) {
                                int option_id = attributeOptionsCursor.getInt(attributeOptionsCursor.getColumnIndex("id"));
                                String option_name = attributeOptionsCursor.getString(attributeOptionsCursor.getColumnIndex("name"));

                                if (isFilterSelected(id, option_id)) {
                                    itemCount++;
                                }
                                attributeOptionsList.add(new FilterDataItem(id, option_id, option_name));

                            }
                            // An attribute is added only when it has at least one matching option,
                            // so attributes without options never appear on the left. The
                            // attribute's own id is its group key.
                            FilterData optionsFilter = new FilterData(id, name, "filter_list", attributeOptionsList, itemCount);

                            filterDataMap.put(id, optionsFilter);
                        }
                        attributeOptionsCursor.close();
                    }

                }
            }
            attributeCursor.close();
        }
        // Every reload moves the highlight back to the first row, and any earlier highlight is
        // dropped along with the old adapter.
        selectedPosition = DEFAULT_INDEX;
        leftAdapter = new LeftAdapter(context, filterDataMap);
        binding.leftRecyclerView.setAdapter(leftAdapter);

        if (filterDataMap.size() > 0) {
            // FilterScrollRunnable is posted instead of run directly, so it runs on a later pass
            // of the main thread, after this method and the adapter change are done.
            Handler handler = new Handler();
            handler.post(new FilterScrollRunnable(this, binding.leftRecyclerView, handler));

        }
    }

    /**
     * Adds the brand group (-7) from active brands. If UserPrefs holds an assigned-brand list,
     * only those ids are included. With no matching brands, an empty brand group is still added
     * and the empty message is shown.
     */
    public final void loadBrandFilter() {
        ArrayList<FilterDataItem> brandList = new ArrayList<>();
        // The assigned-brand value is placed inside an IN clause as it is, so it must already be a
        // comma-separated list of ids.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.BRAND_URI, null, (TextUtils.isEmpty(UserPrefs.getAssignBrand(context)) ? "" : "id IN (" + UserPrefs.getAssignBrand(context) + ") AND ") + "status" + " = " + 0, null, null);
        int brandLength = 0;

        if (filterDataMap.indexOfKey(-7) > 0) {
            brandLength = filterDataMap.get(-7).getCount();
        }
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                brandList.add(new FilterDataItem(-7, cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("name"))));
                if (isFilterSelected(-7, cursor.getInt(cursor.getColumnIndex("id")))) {
                    brandLength += 1;
                }
            }
            FilterData brand_filter = new FilterData(-7, getString(R.string.string_filter_brand_title), "filter_list", brandList, brandLength);
            filterDataMap.put(-7, brand_filter);

            cursor.close();
            binding.emptyMessageText.setVisibility(View.GONE);
            binding.rightRecyclerView.setVisibility(View.VISIBLE);
            RightAdapter rightAdapter = new RightAdapter(context, -7, brandList);
            binding.rightRecyclerView.setAdapter(rightAdapter);

        } else {
            // Keeps the brand group on the left even without brands, so tapping it shows the empty
            // list instead of removing the row.
            int count = filterDataMap.indexOfKey(-7) >= 0 ? filterDataMap.get(-7).getCount() : 0;
            filterDataMap.put(-7, new FilterData(-7, getString(R.string.string_filter_brand_title), "filter_list", new ArrayList<FilterDataItem>(), count));
            binding.emptyMessageText.setVisibility(View.VISIBLE);
            binding.emptyMessageText.setText(getString(R.string.string_filter_brand_not_found));
            binding.rightRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the category group (-1) for the product screen. On first load it also adds the price
     * group. On each search change it reruns the query with a name filter and replaces the right
     * pane.
     */
    public final void loadCategoryFilter(String filterQuery, boolean fromSearchView) {

        if (!fromSearchView)
            setupPriceFilter();

        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
        String order_by = "";
        if (cursor != null && cursor.moveToNext()) {
            String show_category_wise = cursor.getString(cursor.getColumnIndex("show_categorywise"));
            String product_category_priority = cursor.getString(cursor.getColumnIndex("product_category_priority"));


            // Custom category ordering applies only when show_categorywise is "1". Otherwise
            // order_by stays empty and the provider's default order is used. Null values sort last
            // in every branch.
            if (show_category_wise.equals("1")) {
                switch (product_category_priority) {
                    case "custom":
                        order_by = "priority IS NULL, priority";
                        break;
                    case "a_to_z":
                        order_by = "name IS NULL, LOWER(name)";
                        break;
                    case "z_to_a":
                        order_by = "name IS NULL, LOWER(name) DESC";
                        break;
                    case "last_inserted_first":
                        order_by = "id IS NULL, itp DESC, id DESC";
                        break;
                    case "last_updated_first":
                        order_by = "id IS NULL, utp DESC, id DESC";
                        break;
                }
            }
            cursor.close();
        }

        String selection = "";
        String[] selectionArgs = new String[]{"0"};
        // The search text is bound as a LIKE argument, so "sh" matches any name containing "sh".
        // The leading "0" stays bound to the status.
        if (fromSearchView) {
            selection = " AND name LIKE ?";
            selectionArgs = new String[]{"0", "%" + filterQuery + "%"};
        }

        Cursor categoryCursor = getContentResolver().query(CALBEBEXContentProvider.PRODUCT_CATEGORY_URI,
                null,
                "status = ? " + selection,
                selectionArgs,
                order_by);
        itemCount = 0;
        if (categoryCursor != null) {
            if (categoryCursor.getCount() > 0) {
                // During a search the group count is carried over from the existing category entry
                // and never recomputed. A filtered list holds only some of the categories, so
                // counting it again would lower the number.
                if (filterDataMap.indexOfKey(-1) > 0 && selection.length() > 0) {
                    itemCount = filterDataMap.get(-1).getCount();
                }
                ArrayList<FilterDataItem> categoryList = new ArrayList<>();
                while (categoryCursor.moveToNext()) {
                    int id = categoryCursor.getInt(categoryCursor.getColumnIndex("id"));
                    String name = categoryCursor.getString(categoryCursor.getColumnIndex("name"));
                    if (isFilterSelected(-1, id)) {
                        // Selected categories are counted only on a full load. The carried count
                        // covers them during a search.
                        if (selection.length() < 1)
                            itemCount++;
                    }
                    categoryList.add(new FilterDataItem(-1, id, name));
                }
                FilterData data = new FilterData(-1, getString(R.string.string_filter_category_title), "filter_list", categoryList, itemCount);
                filterDataMap.put(-1, data);
                binding.rightRecyclerView.setVisibility(View.VISIBLE);
                binding.emptyMessageText.setVisibility(View.GONE);
                RightAdapter rightAdapter = new RightAdapter(context, -1, categoryList);
                binding.rightRecyclerView.setAdapter(rightAdapter);

            } else if (!TextUtils.isEmpty(selection)) {
                int count = filterDataMap.indexOfKey(-1) >= 0 ? filterDataMap.get(-1).getCount() : 0;
                filterDataMap.put(-1, new FilterData(-1, getString(R.string.string_filter_category_title), "filter_list", new ArrayList<FilterDataItem>(), count));
                binding.rightRecyclerView.setVisibility(View.GONE);
                binding.emptyMessageText.setVisibility(View.VISIBLE);
                binding.emptyMessageText.setText(getString(R.string.string_filter_category_not_found));
            }
            categoryCursor.close();
        }

    }

    /**
     * Returns true only when the group key exists and its right-menu list contains the item id.
     * For example, with {-7: {4}}, the call (-7, 4) is true and (-7, 5) is false.
     */
    public final boolean isFilterSelected(int leftState, int rightState) {
        boolean isSelected = false;
        if (selectedStates.indexOfKey(leftState) >= 0) {
            isSelected = selectedStates.get(leftState).getRightMenuList().indexOfKey(rightState) >= 0;
        }
        return isSelected;
    }

    /**
     * Adds the from/to date group (-6) and wires both date fields and the clear button to onClick.
     * Stored dates are converted to display form, and after a clear they start empty.
     */
    public final void setupDateFilter() {
        fromDate = isCleared ? "" : DateUtils2.toDisplayDate(AppUtils.getFilterFromDate(context));
        toDate = isCleared ? "" : DateUtils2.toDisplayDate(AppUtils.getFilterToDate(context));
        // A count of -1 marks a group with no checkbox list. LeftAdapter shows a tick for it,
        // based on the date or price values, instead of a number.
        FilterData order_from_todate_filter = new FilterData(-6, getString(R.string.string_filter_order_from_to_date_filter), "filter_date", null, -1);
        filterDataMap.put(-6, order_from_todate_filter);
        binding.fromToDateLayout.fromDateEdit.setOnClickListener(this);  // From Date
        binding.fromToDateLayout.toDateEdit.setOnClickListener(this); // To Date
        binding.fromToDateLayout.clearDateFilter.setOnClickListener(this); //  Clear Date
    }

    /**
     * Adds the amount group (-5) with count -1, loads the stored bounds or "0" after a clear, and
     * attaches the input filters and text watchers to both price fields.
     */
    public final void setupPriceFilter() {
        minPrice = isCleared ? "0" : AppUtils.getMinPrice(context);
        maxPrice = isCleared ? "0" : AppUtils.getMaxPrice(context);
        FilterData amount_filter = new FilterData(-5, getString(R.string.string_filter_amount_title), "filter_price", null, -1);
        filterDataMap.put(-5, amount_filter);
        binding.priceFilterLayout.clearPriceFilter.setOnClickListener(this);
        // setFilters replaces any earlier filter array, so repeated loads do not stack input
        // filters.
        binding.priceFilterLayout.filterMinimumPrice.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        binding.priceFilterLayout.filterMaximumPrice.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        binding.priceFilterLayout.filterMinimumPrice.addTextChangedListener(new PriceTextWatcher(binding.priceFilterLayout.filterMinimumPrice));
        binding.priceFilterLayout.filterMaximumPrice.addTextChangedListener(new PriceTextWatcher(binding.priceFilterLayout.filterMaximumPrice));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Back goes through the same apply-or-exit check as the toolbar.
     */
    @Override
    public void onBackPressed() {   // Back Handler
        showExitDialog();
    }

    /**
     * Every menu item, including Up, runs the exit check before the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        showExitDialog();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Lists the filter groups on the left. It shows a count of checked items or a tick, and
     * highlights selectedPosition. Tapping a row swaps the right pane to that group's list, price
     * inputs or date inputs.
     */
    public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.LeftViewHolder> {
        public final SparseArray<FilterData> filterDataMap;
        public int selectedPos;

        public LeftAdapter(Context context, SparseArray<FilterData> filterDataMap) {
            this.filterDataMap = filterDataMap;
        }

        @NonNull
        @Override
        public LeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FilterItemBaseBinding itemRowBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_filter_left_layout, parent, false);
            return new LeftViewHolder(itemRowBaseBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull LeftViewHolder holder, int position) {
            // Position maps to a group through keyAt, so rows follow ascending group ids.
            FilterData filterData = filterDataMap.get(filterDataMap.keyAt(position));
            int counter = filterData.getCount();

            // After a clear, every counter and tick is hidden, whatever the current selections.
            if (isCleared) {
                holder.binding.counterText.setVisibility(View.GONE);
            } else if (counter == -1) {  // Make Tick symbol instead of  counter at left menu
                switch (filterType) {
                    case "order":
                    case "payment_collection":
                    case "sales_return":
                    if (!TextUtils.isEmpty(fromDate) || !TextUtils.isEmpty(toDate)) {
                        holder.binding.counterText.setVisibility(View.VISIBLE);
                        holder.binding.counterText.setText(Html.fromHtml("&#x2713;"));
                    } else {
                        holder.binding.counterText.setVisibility(View.GONE);
                    }

                    if (filterData.getId() == -5) {
                        if (!minPrice.equals("0") || !maxPrice.equals("0")) {
                            holder.binding.counterText.setVisibility(View.VISIBLE);
                            holder.binding.counterText.setText(Html.fromHtml("&#x2713;"));
                        } else {
                            holder.binding.counterText.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case "product":
                    if (!minPrice.equals("0") || !maxPrice.equals("0")) {
                        holder.binding.counterText.setVisibility(View.VISIBLE);
                        holder.binding.counterText.setText(Html.fromHtml("&#x2713;"));
                    } else {
                        holder.binding.counterText.setVisibility(View.GONE);
                    }
                    break;
                    case "complaint":

                    if (filterData.getId() == -6) {
                        if (!TextUtils.isEmpty(fromDate) || !TextUtils.isEmpty(toDate)) {
                            holder.binding.counterText.setVisibility(View.VISIBLE);
                            holder.binding.counterText.setText(Html.fromHtml("&#x2713;"));
                        } else {
                            holder.binding.counterText.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            } else if (counter > 0) {
                holder.binding.counterText.setVisibility(View.VISIBLE);
                holder.binding.counterText.setText(String.valueOf(counter));
            } else {
                holder.binding.counterText.setVisibility(View.GONE);
            }
            holder.binding.menuNameText.setText(filterData.getName());
            // The highlighted row is drawn in the accent color and all other rows in white.
            if (selectedPosition == position) {
                holder.binding.menuNameText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            } else {
                holder.binding.menuNameText.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            }
        }

        @Override
        public int getItemCount() {
            return filterDataMap.size();
        }

        /**
         * The click handler reads the tapped row's position when clicked, so rows recycled by the
         * RecyclerView always act on their current group.
         */
        public class LeftViewHolder extends RecyclerView.ViewHolder {
            public final FilterItemBaseBinding binding;

            public LeftViewHolder(FilterItemBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.menuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refreshes the previously highlighted row and the new one, so only the
                        // new row keeps the accent color. selectedPos keeps the old position for
                        // the next tap.
                        LeftAdapter.this.notifyItemChanged(selectedPos);
                        selectedPosition = getAdapterPosition();
                        LeftAdapter.this.notifyItemChanged(selectedPosition);
                        selectedPos = selectedPosition;
                        FilterActivity.this.binding.priceFilterLayout.priceFilterContainer.setVisibility(View.GONE);
                        FilterActivity.this.binding.rightContainer.setVisibility(View.GONE);
                        FilterActivity.this.binding.fromToDateLayout.dateFilterContainer.setVisibility(View.GONE);
                        FilterActivity.this.binding.emptyMessageText.setVisibility(View.GONE);
                        FilterActivity.this.binding.searchView.clearFocus();
                        // All three right-side panels and the empty message are hidden first. Only
                        // the panel matching the group type is shown again.
                        final int id = filterDataMap.get(filterDataMap.keyAt(getAdapterPosition())).getId();
                        switch (filterDataMap.get(filterDataMap.keyAt(getAdapterPosition())).getType()) {
                            case "filter_list":

                                ArrayList<FilterDataItem> filterDataItemList = filterDataMap.get(filterDataMap.keyAt(getAdapterPosition())).getFilterDataItemList();
                                final RightAdapter rightAdapter = new RightAdapter(context, id, filterDataItemList);
                                FilterActivity.this.binding.rightRecyclerView.setAdapter(rightAdapter);

                                FilterActivity.this.binding.rightContainer.setVisibility(View.VISIBLE);
                                FilterActivity.this.binding.rightRecyclerView.setVisibility(View.VISIBLE);
                                // The search box is shown only for the category group. An empty
                                // category list also shows the empty message.
                                if (id == -1) {
                                    if (filterDataItemList.size() < 1) {
                                        FilterActivity.this.binding.emptyMessageText.setVisibility(View.VISIBLE);
                                    }
                                    FilterActivity.this.binding.searchView.setVisibility(View.VISIBLE);
                                } else
                                    FilterActivity.this.binding.searchView.setVisibility(View.GONE);
                                break;
                            case "filter_price":
                                FilterActivity.this.binding.priceFilterLayout.priceFilterContainer.setVisibility(View.VISIBLE);
                                // A stored bound of "0" is shown as an empty field. This setText
                                // also runs PriceTextWatcher, which writes the same value back.
                                FilterActivity.this.binding.priceFilterLayout.filterMinimumPrice.setText(minPrice.equals("0") ? "" : minPrice);
                                FilterActivity.this.binding.priceFilterLayout.filterMaximumPrice.setText(maxPrice.equals("0") ? "" : maxPrice);
                                break;
                            case "filter_date":
                                FilterActivity.this.binding.fromToDateLayout.dateFilterContainer.setVisibility(View.VISIBLE);
                                FilterActivity.this.binding.fromToDateLayout.fromDateEdit.setText(fromDate);
                                FilterActivity.this.binding.fromToDateLayout.toDateEdit.setText(toDate);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows checkboxes for one group's items. Each click adds or removes the item in
     * selectedStates under filterId, and updates the count of the highlighted left group.
     */
    public class RightAdapter extends RecyclerView.Adapter<RightAdapter.RightViewHolder> {
        public final int filterId;
        public final ArrayList<FilterDataItem> items;

        public RightAdapter(Context context, int filterId, ArrayList<FilterDataItem> items) {
            this.items = items;
            this.filterId = filterId;
        }

        @NonNull
        @Override
        public RightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckableRowBaseBinding itemRowBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_filter_right_layout, parent, false);
            return new RightViewHolder(itemRowBaseBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RightViewHolder holder, int position) {
            FilterDataItem dataItem = items.get(position);
            int id = dataItem.getId();
            String name = dataItem.getName();
            // The checkbox view id becomes the item id and its tag becomes the group id, so the
            // view ids of rows change as items are bound.
            holder.binding.checkBox.setId(id);
            holder.binding.checkBox.setTag(dataItem.getLeftId());
            holder.binding.checkBox.setText(name);
            // The checked state is recomputed from selectedStates on every bind, so recycled rows
            // never keep a stale check.
            holder.binding.checkBox.setChecked(isFilterSelected(dataItem.getLeftId(), id));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class RightViewHolder extends RecyclerView.ViewHolder {
            public final CheckableRowBaseBinding binding;

            public RightViewHolder(CheckableRowBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckBox checkBox = (CheckBox) view;
                        // The checkbox has already toggled itself before this listener runs, so
                        // isChecked is the new state.
                        boolean isChecked = checkBox.isChecked();
                        checkBox.setChecked(isChecked);
                        FilterDataItem filterDataItem = items.get(getAdapterPosition());
                        // The count is read and written back on the highlighted left group, which
                        // is expected to be the group whose items are shown.
                        selectedCount = filterDataMap.get(filterDataMap.keyAt(selectedPosition)).getCount();
                        int itemId = filterDataItem.getId();
                        if (isChecked) {
                            SparseIntArray rightMenuList;
                            if (selectedStates.indexOfKey(filterId) >= 0) {
                                rightMenuList = selectedStates.get(filterId).getRightMenuList();
                            } else {
                                rightMenuList = new SparseIntArray();
                            }
                            // Stores the id as both key and value. Putting an id that is already
                            // there changes nothing, while the count still goes up by one.
                            rightMenuList.put(itemId, itemId);
                            selectedStates.put(filterId, new FilterState(filterId, rightMenuList));
                            AppUtils.setFilterSaved(context, true);
                            selectedCount++;
                        } else {
                            if (selectedStates.indexOfKey(filterId) >= 0) {
                                SparseIntArray rightMenuList = selectedStates.get(filterId).getRightMenuList();
                                if (rightMenuList.indexOfKey(itemId) >= 0) {
                                    rightMenuList.delete(itemId);
                                }
                                // Removes the group key once its last item is unchecked, so
                                // saveFilters leaves the group out.
                                if (rightMenuList.size() == 0) {
                                    selectedStates.delete(filterId);
                                }
                            }
                            AppUtils.setFilterSaved(context, true);
                            selectedCount--;
                        }
                        // Only the model count changes here. The left row shows the new number the
                        // next time it is bound.
                        filterDataMap.get(filterDataMap.keyAt(selectedPosition)).setCount(selectedCount);
                    }
                });
            }
        }
    }

    /**
     * Keeps minPrice or maxPrice in step with the field it watches. Empty text is stored as "0",
     * and a lone dot becomes "0.". The changed flag is updated by comparing against the stored
     * price.
     */
    public class PriceTextWatcher implements TextWatcher {
        public final EditText editText;

        public PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An emptied field means no bound, so the value resets to "0" and the highlighted left
            // row is refreshed to update its tick.
            if (TextUtils.isEmpty(editable)) {
                if (editText.getId() == R.id.filter_minimum_price) {
                    minPrice = "0";
                    // When nothing else has changed, emptying a field counts as a change only if a
                    // nonzero price was stored.
                    if (!isCleared && !AppUtils.isFilterSaved(context)) {
                        AppUtils.setFilterSaved(context, !AppUtils.getMinPrice(context).equals("0"));
                    }
                } else if (editText.getId() == R.id.filter_maximum_price) {
                    maxPrice = "0";
                    if (!isCleared && !AppUtils.isFilterSaved(context)) {
                        AppUtils.setFilterSaved(context, !AppUtils.getMaxPrice(context).equals("0"));
                    }
                }
                leftAdapter.notifyItemChanged(selectedPosition);
            } else if (editable.toString().startsWith(".") && editable.length() <= 1) {
                // Turns a lone "." into "0.". setText runs this watcher again, and that pass takes
                // the final branch and stores "0.".
                editText.setText(String.valueOf("0" + editable.toString()));
            } else {

                if (editText.getId() == R.id.filter_minimum_price) {
                    minPrice = editable.toString();
                    // Once set, the changed flag stays on. Otherwise it is set only when the typed
                    // text differs from the stored price.
                    AppUtils.setFilterSaved(context, AppUtils.isFilterSaved(context) || !AppUtils.getMinPrice(context).equals(editable.toString()));
                } else if (editText.getId() == R.id.filter_maximum_price) {
                    maxPrice = editable.toString();
                    AppUtils.setFilterSaved(context, AppUtils.isFilterSaved(context) || !AppUtils.getMaxPrice(context).equals(editable.toString()));
                }
                // Puts the cursor at the end of the text after each edit.
                editText.setSelection(editable.length());
            }
        }
    }
}
