/*
 * Searchable pick-one dialog that fills a RecyclerView from a provider-supplied cursor or
 * SearchItem list and reports the chosen row to a SearchableSpinner and a SelectionListener.
 * onCreateDialog reads column names and the hint from the arguments, wires up a SearchView, the
 * list and a paging listener, then loads page 0 for an empty query. The listener classes in this
 * package edit the dialog's public fields (query, cursor, items, selection) directly and call
 * refreshList, which swaps in a new adapter for the results. Providers and the selection listener
 * are plain fields, so callers assign them before the dialog is created.
 */
package app.search.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.EndlessScrollListener;

import com.ixdato.calbebex.utils.searchablespinner.SearchableSpinner;
import com.koopsc.action.R;

import java.util.ArrayList;

public class SearchableDialog extends DialogFragment {

    /**
     * Current search text; paging and close handling reuse it.
     */
    public String query = "";

    public View contentView;

    /**
     * Set from the arguments; also shown in the spinner when the selection is cleared.
     */
    public String spinnerHint = "";

    public String nameColumn = "";

    public String idColumn = "";

    /**
     * Fixed in onCreateDialog from whether cursorProvider was set; decides which source the
     * adapters and paging read.
     */
    public boolean usesCursorSource;

    public EndlessScrollListener scrollListener;

    public AppCompatTextView emptyView;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public SearchableSpinner spinner;

    /**
     * 0 when nothing is chosen.
     */
    public long selectedId;

    public String selectedName;

    /**
     * Current cursor results; paging replaces it with a MergeCursor that holds every page loaded
     * so far.
     */
    public Cursor cursor;

    public ArrayList<SearchItem> items;

    public CursorProvider cursorProvider;

    public ListProvider listProvider;

    /**
     * Called by the row and clear listeners without a null check, so it must be set before any
     * click.
     */
    public SelectionListener selectionListener;

    public ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // contentView is inflated here and later used by hideKeyboard for its window token, so
        // hideKeyboard works only after this method runs.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_searchable_dialog, null);

        usesCursorSource = this.cursorProvider != null;

        // The arguments hold column names: the id column under "_id" and the label column under
        // "name".
        idColumn = getArguments().getString("_id");

        nameColumn = getArguments().getString("name");

        spinnerHint = getArguments().getString("spinner_hint");

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(contentView);

        Dialog dialog = builder.create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.copyFrom(window.getAttributes());

        window.setAttributes(lp);

        SearchView searchView = (SearchView) contentView.findViewById(R.id.searchable_dialog_search_view);

        searchView.setQueryHint(spinnerHint);

        // Expanding the field and then clearing focus shows the search box open without it holding
        // focus.
        searchView.setIconified(false);

        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnCloseListener(new SearchCloseListener(this));

        emptyView = (AppCompatTextView) contentView.findViewById(R.id.searchable_dialog_empty_text_view);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.searchable_dialog_recycler_view);

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        // Built before any fetch; the visible adapter is replaced by refreshList once results
        // exist.
        adapter = new ItemAdapter(cursor, nameColumn);

        recyclerView.setAdapter(adapter);

        scrollListener = new PagingScrollListener(this, layoutManager);

        recyclerView.addOnScrollListener(scrollListener);

        contentView.findViewById(R.id.searchable_dialog_clear_selection).setOnClickListener(new ClearSelectionListener(this));

        // The initial load is page 0 with an empty query; both sources are fetched when both
        // providers are set.
        if(cursorProvider != null)
            cursor = cursorProvider.fetchCursor("", 0);

        if(listProvider != null)
            items = listProvider.fetchItems("", 0);

        refreshList(false);

        dialog.show();

        return dialog;
    }

    /**
     * Shows cursor results if there are any, else list results, else the empty view; each
     * non-empty case installs a new ItemAdapter.
     */
    public final void refreshList(final boolean pagingScroll){

        if(cursor != null && cursor.getCount() > 0){

            emptyView.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter resets the list to the top, so during paging the first fully visible
            // position is saved here and restored below; e.g. row 18 stays in view after page 2
            // arrives.
            final int firstVisibleItemPosition = pagingScroll ? layoutManager.findFirstCompletelyVisibleItemPosition() : 0;

            // a fresh adapter is set on the list; the field keeps the initial one
            final ItemAdapter cursorAdapter = new ItemAdapter(cursor, nameColumn);

            recyclerView.setAdapter(cursorAdapter);

            if(!pagingScroll)
                return;

            layoutManager.scrollToPosition(firstVisibleItemPosition);

            return;
        }

        if(items != null && items.size() > 0){

            emptyView.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);

            final int firstVisibleItemPosition = pagingScroll ? layoutManager.findFirstCompletelyVisibleItemPosition() : 0;

            final ItemAdapter listAdapter = new ItemAdapter(items);

            recyclerView.setAdapter(listAdapter);

            if(!pagingScroll)
                return;

            layoutManager.scrollToPosition(firstVisibleItemPosition);

            return;
        }

        // With no results, the initial adapter is told all its rows went away before the list is
        // hidden.
        final int itemCount = adapter.getItemCount();

        adapter.notifyItemRangeRemoved(0, itemCount);

        emptyView.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Told the picked row's id and name; id 0 means the selection was cleared.
     */
    public interface SelectionListener{

        void onSelected(long id, String name);
    }

    /**
     * Returns the rows matching the query for the given page; page 0 is the first.
     */
    public interface CursorProvider{

        Cursor fetchCursor(String query, int page);
    }

    /**
     * Returns SearchItems for the query and page; used when no CursorProvider is set.
     */
    public interface ListProvider{

        ArrayList<SearchItem> fetchItems(String query, int page);
    }

    /**
     * Binds either cursor rows or list items; which path runs depends on the dialog's
     * usesCursorSource, not on which constructor built the adapter.
     */
    public class ItemAdapter extends RecyclerView.Adapter{

        // the owning dialog, reachable from the click listeners
        public final SearchableDialog dialog = SearchableDialog.this;

        public Cursor cursor;

        public ArrayList<SearchItem> items;

        public String columnName;

        public ItemAdapter(Cursor cursor, String nameColumn) {

            this.columnName = nameColumn;

            this.cursor = cursor;
        }

        public ItemAdapter(ArrayList<SearchItem> items) {

            this.items = items;
        }

        @Override
        public int getItemCount() {

            if(SearchableDialog.this.usesCursorSource){

                return cursor != null ? cursor.getCount() : 0;

            }else{

                return items != null ? items.size() : 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            final View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_attribute_spinner_textview, parent, false);

            return new ItemViewHolder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            final ItemViewHolder item = (ItemViewHolder) holder;

            // Cursor rows show the name column and select on tap; list rows show blank labels and
            // clear the selection on tap.
            if(SearchableDialog.this.usesCursorSource){

                // The shared cursor is repositioned for each bind before the column is read.
                this.cursor.moveToPosition(i);

                item.label.setText(this.cursor.getString(this.cursor.getColumnIndex(this.columnName)));

                item.label.setOnClickListener(new ItemSelectListener(this, item));

            }else{

                this.items.get(i);

                item.label.setText(null);

                item.label.setOnClickListener(new ItemClearListener(this, item));
            }
        }

        /**
         * The row layout's root must be a TextView, since the view is cast directly.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder{

            public TextView label;

            public ItemViewHolder(View view) {

                super(view);

                this.label = (TextView) view;
            }
        }
    }

    /**
     * Hides the soft keyboard using the content view's window token.
     */
    public static void hideKeyboard(final SearchableDialog dialog){

        InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(dialog.contentView.getWindowToken(), 0);
    }
}
