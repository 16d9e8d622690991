/*
 * Re-queries the dialog's provider on every text change, replacing the shown results with page 0
 * for the new text.
 */
package app.search.dialog;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchableDialog dialog;

    public SearchQueryListener(final SearchableDialog dialog){

        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        dialog.query = query;

        // Paging restarts so the next load-more counts pages from the new query's start.
        dialog.scrollListener.reset();

        if(dialog.cursorProvider != null){

            dialog.cursor = dialog.cursorProvider.fetchCursor(query, 0);

        }else if(dialog.listProvider != null){

            dialog.items = dialog.listProvider.fetchItems(query, 0);
        }

        dialog.refreshList(false);

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }
}
