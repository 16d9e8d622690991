/*
 * A spinner that shows the labels of the enabled RequestState items as one comma-joined line and,
 * when tapped, opens a searchable checkbox dialog over the same items. setItems stores the list
 * and listener and draws the summary. performClick builds the filterable dialog, where row taps
 * flip each item's enabled flag in place while counting against maxSelectedItems. Closing the
 * dialog, by OK or by cancelling, runs onCancel, which redraws the summary and passes a copy of
 * the whole list to the listener. setItems and setMaxSelection must both run before the first tap,
 * since performClick reads items and maxListener.
 */
package com.ixdato.calbebex.multiselectspinner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import calbebex.res.StyleableIds;
import app.model.ItemSelectListener;
import app.model.RequestState;

import com.koopsc.action.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends AppCompatSpinner implements DialogInterface.OnCancelListener {
    public static final String TAG = MultiSpinnerSearch.class.getSimpleName();
    public List<RequestState> items;
    public String defaultText = "Select Value";
    public String spinnerTitle = "Search Value";
    public MaxSelectionListener maxListener;
    public int maxSelectedItems;
    public int selectedItemCount;
    public ItemSelectListener listener;
    public ItemAdapter adapter;


    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedItemCount = 0;
        maxSelectedItems = 0;
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableIds.buttonAttrs);
        // the attribute count stays in maxSelectedItems until setMaxSelection() is called
        maxSelectedItems =
                typedArray.getIndexCount();
        // Walks only the attributes actually set; the one at index 0, if present, becomes both
        // spinnerTitle and defaultText and ends the loop, otherwise the built-in defaults stay.
        for(int i = 0;i < maxSelectedItems;i++) {
            int index = typedArray.getIndex(i);
            if (index == 0) {
                this.defaultText = (this.spinnerTitle = typedArray.getString(index));
                break;
            }
        }
        Log.i(TAG, "spinnerTitle: " + this.spinnerTitle);
        // Returns the TypedArray to the system, so it must not be read after this.
        typedArray.recycle();
    }

    public void setItems(List<RequestState> items, int position, ItemSelectListener listener) {
        // Keeps the caller's list itself, so dialog toggles later change the caller's RequestState
        // objects.
        this.items = items;
        this.listener = listener;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).enabled) sb.append(items.get(i).label).append(", ");
        }
        // Drops the trailing separator: enabled labels A and B build "A, B, " (length 6), cut to
        // "A, B". With nothing enabled the text is empty and defaultText replaces it below.
        String text = (sb.toString().length() > 2) ? sb.toString().substring(0, sb.toString().length() - 2) : "";
        if (TextUtils.isEmpty(text)) text = defaultText;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.row_attribute_spinner_textview, new String[] { text });
        setAdapter(adapter);
        // Any position other than -1 pre-selects that item and runs onCancel(null), which redraws
        // and calls the listener at once, so the listener must be non-null and the position in
        // range.
        if (position != -1) {
            items.get(position).enabled = true;
            onCancel(null);
        }
    }

    /**
     * Returns the timestamp of each enabled item in list order; dialog toggles show up here at
     * once because the dialog edits the same objects.
     */
    public List<Long> getSelectedIds() {
        List<Long> list = new ArrayList<>();
        for (RequestState item : items) {
            if (item.enabled) list.add(item.timestamp);
        }
        return list;
    }

    public List<RequestState> getSelectedItems() {
        List<RequestState> list = new ArrayList<>();
        for (RequestState item : items) {
            if (item.enabled) list.add(item);
        }
        return list;
    }

    /**
     * Replaces the standard spinner dropdown with a custom dialog and returns true so the click
     * counts as handled.
     */
    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(spinnerTitle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.row_attribute_mutiple_search_dialog, null);
        builder.setView(root);
        ListView listViewItems = root.findViewById(R.id.alertSearchListView);
        listViewItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewItems.setFastScrollEnabled(false);
        // A fresh adapter is made on each opening but wraps the same items list, so selections
        // carry over between openings only through each item's enabled flag.
        adapter = new ItemAdapter(getContext(), items);
        listViewItems.setAdapter(adapter);
        TextView emptyTxt = root.findViewById(R.id.empty);
        listViewItems.setEmptyView(emptyTxt);
        EditText editText = root.findViewById(R.id.alertSearchEditText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter with the whole current text.
                adapter.getFilter().filter(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // OK only cancels the dialog, so OK and every other cancellation both end in onCancel and
        // the listener.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.i(TAG, " ITEMS : " + items.size());
                dialog.cancel();
            }
        });
        builder.setOnCancelListener(this);
        // Runs on every opening, before show, and throws a NullPointerException if setMaxSelection
        // has not supplied a listener.
        maxListener.onBeforeShow();
        builder.show();
        return true;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Rebuilds the summary the same way as setItems, refreshes the open dialog's rows if an
        // adapter exists, then reports to the listener; dialog is null when setItems calls this.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).enabled) {
                sb.append(items.get(i).label);
                sb.append(", ");
            }
        }
        String text = sb.toString();
        text = text.length() > 2 ? text.substring(0, text.length() - 2) : defaultText;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.row_attribute_spinner_textview, new String[]{text});
        setAdapter(adapter);
        if (this.adapter != null) this.adapter.notifyDataSetChanged();
        // The listener gets a new list holding every item, selected or not, plus null and -1 for
        // the other arguments, so it must read each item's enabled flag.
        ItemSelectListener listener = this.listener;
        List<RequestState> item = this.items;
        // The view id is -1 (View.NO_ID) when the spinner was given no id.
        listener.onItemSelect(new ArrayList<>(item), null, -1, getId());
    }
    public void setMaxSelection(int max, MaxSelectionListener l) {
        // Replaces the attribute count the constructor stored with the real limit. With max 0,
        // selectedItemCount 0 already equals it, so every new selection is refused.
        maxSelectedItems = max;
        maxListener = l;
    }
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }


    /**
     * Dialog list adapter: items is the list currently shown and is swapped by filter results,
     * while filterItems is a snapshot of the full list taken at the first filtering and kept for
     * the adapter's lifetime.
     */
    public class ItemAdapter extends BaseAdapter implements Filterable {
        public List<RequestState> filterItems;
        public List<RequestState> items;
        public final LayoutInflater inflater;
        public ItemAdapter(Context context, List<RequestState> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the RequestState; use
            // items.get(position) for the item.
            return position;
        }
        @Override
        public View getView(int position, View cvView, ViewGroup parent) {
            Log.i(TAG, "getView() enter");
            ItemViewHolder holder;
            // Inflates a row and caches its views in a holder on first use; recycled rows take the
            // holder back from the tag.
            if (cvView == null) {
                holder = new ItemViewHolder();
                cvView = inflater.inflate(R.layout.row_attribute_multiple, parent, false);
                holder.text = cvView.findViewById(R.id.alertTextView);
                holder.checkBox = cvView.findViewById(R.id.alertCheckbox);
                cvView.setTag(holder);
            } else {
                holder = (ItemViewHolder) cvView.getTag();
            }
            final RequestState item = items.get(position);
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "brandon_medium.otf");
            holder.text.setText(item.label);
            holder.checkBox.setTypeface(typeface);
            // Reset to normal weight before the enabled check below may switch to bold, so a
            // recycled row does not keep bold from an earlier item.
            holder.text.setTypeface(typeface, Typeface.NORMAL);
            holder.checkBox.setChecked(item.enabled);
            // Deselecting is always allowed, but a new selection is refused once selectedItemCount
            // equals maxSelectedItems: with max 2 and two selected, a third tap calls onOutOfRange
            // and changes nothing.
            cvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.enabled) {
                        selectedItemCount--;
                    } else {
                        if (selectedItemCount == maxSelectedItems) {
                            maxListener.onOutOfRange();
                            return;
                        }
                        selectedItemCount++;
                    }
                    ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
                    // Flips the checkbox and the item's flag together; the flag change writes
                    // straight into the shared RequestState.
                    viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                    item.enabled = !item.enabled;
                    Log.i(TAG, "On Click Selected Item : " + item.label + " : " + item.enabled);
                }
            });

            if (item.enabled) holder.text.setTypeface(typeface, Typeface.BOLD);
            holder.checkBox.setTag(holder);
            return cvView;
        }
        @SuppressLint("DefaultLocale")
        @Override
        public Filter getFilter() {
            return new ItemFilter(this);
        }
        public class ItemViewHolder {
            public TextView text;
            public CheckBox checkBox;
        }
        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread,
         * where the results replace the adapter's visible list.
         */
        public class ItemFilter extends Filter {
            private final ItemAdapter adapter;
            public ItemFilter(ItemAdapter adapter) {
                super();
                this.adapter = adapter;
            }
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<RequestState> tempList =new ArrayList<>();
                // The full-list snapshot is taken only on the first filtering, so later narrowed
                // lists never become the search source.
                if (filterItems == null) {
                    filterItems = new ArrayList<>(adapter.items);
                }
                // Case-insensitive substring match: "ap" keeps "Apple" and "Grape". An empty or
                // null constraint returns the full snapshot instead.
                if (constraint != null && constraint.length() != 0) {
                    String filterPattern = constraint.toString().toLowerCase();
                    for (int i = 0; i < filterItems.size(); i++) {
                        Log.i(TAG, "Filter : " + filterItems.get(i).label + " -> " + filterItems.get(i).enabled);
                        if (filterItems.get(i).label.toLowerCase().contains(filterPattern.toString())) {
                            tempList.add(filterItems.get(i));
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                } else {
                    filterResults.count = filterItems.size();
                    filterResults.values = this.adapter.filterItems;
                }
                return filterResults;
            }
            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The visible list holds the same RequestState objects as the snapshot, so toggles
                // made while filtered remain after the search is cleared.
                adapter.items = (List<RequestState>) results.values;
                this.adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Host hooks: onBeforeShow runs each time the dialog is about to open, and onOutOfRange runs
     * when a tap would exceed maxSelectedItems.
     */
    public interface MaxSelectionListener {
        void onOutOfRange();

        void onBeforeShow();
    }
}
