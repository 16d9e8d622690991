/*
 * Endless-scroll hook that fetches the next page from the dialog's cursor or list provider,
 * appends it to what is shown, and refreshes while keeping the scroll position.
 */
package app.search.dialog;

import android.database.Cursor;
import android.database.MergeCursor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.EndlessScrollListener;
import app.prefs.AppSettings;

import java.util.ArrayList;

public class PagingScrollListener extends EndlessScrollListener {

    public final SearchableDialog dialog;

    public PagingScrollListener(final SearchableDialog dialog, final LinearLayoutManager layoutManager){

        super(layoutManager);

        this.dialog = dialog;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

        final int limit = AppSettings.getLimit(dialog.getActivity());

        if(dialog.usesCursorSource){

            // A total under the page limit means the last page was short, e.g. a limit of 20 and
            // 15 rows, so nothing more is fetched.
            if(dialog.cursor.getCount() < limit)
                return;

            SearchableDialog.hideKeyboard(dialog);

            final Cursor fetchedCursor = dialog.cursorProvider.fetchCursor(dialog.query, page);

            if(fetchedCursor.getCount() <= 0)
                return;

            // MergeCursor puts the new rows after the old ones, so existing positions stay valid.
            dialog.cursor = new MergeCursor(new Cursor[] { dialog.cursor, fetchedCursor });

        }else{

            if(dialog.items.size() < limit)
                return;

            SearchableDialog.hideKeyboard(dialog);

            final ArrayList<SearchItem> fetchedItems = dialog.listProvider.fetchItems(dialog.query, page);

            dialog.items.addAll(fetchedItems);
        }

        // Passing true keeps the first fully visible row in view after the adapter is replaced.
        dialog.refreshList(true);
    }
}
