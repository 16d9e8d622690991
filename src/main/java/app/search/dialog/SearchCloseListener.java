/*
 * Handles the search view's close button: dismisses the dialog when the query is empty, otherwise
 * clears the query and reloads the first page.
 */
package app.search.dialog;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

public class SearchCloseListener implements SearchView.OnCloseListener {

    public final SearchableDialog dialog;

    public SearchCloseListener(final SearchableDialog dialog){

        this.dialog = dialog;
    }

    @Override
    public boolean onClose() {

        if(TextUtils.isEmpty(dialog.query)){

            SearchableDialog.hideKeyboard(dialog);

            dialog.dismiss();

        }else{

            dialog.query = "";

            dialog.scrollListener.reset();

            dialog.cursor = dialog.cursorProvider.fetchCursor("", 0);

            dialog.refreshList(false);
        }

        // Returning true stops SearchView from running its own clear-and-collapse behavior.
        return true;
    }
}
