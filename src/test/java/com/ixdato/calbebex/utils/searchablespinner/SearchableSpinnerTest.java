/*
 * Drives a SearchableSpinner under Robolectric from its default label through its search dialog. A
 * query typed into the dialog's SearchView and two scrolls to the bottom of its list must reach
 * the CursorProvider as one fetch per page. A tapped row must reach both the SelectionListener and
 * the spinner's shown item. The provider records every query and page it is asked for and serves
 * two twenty-row pages and then an empty one, which is what ends the paging.
 */
package com.ixdato.calbebex.utils.searchablespinner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import app.search.dialog.SearchableDialog;

import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchableSpinnerTest {

    @Test
    public void searchingAndPagingReachTheProviderAndThePickedRowReachesTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Twenty rows a page (AppSettings.getLimit), more than the dialog shows at once.
        activity.getSharedPreferences("SETTING_PREF", 0).edit().putInt("limit", 20).commit();
        final List<String> fetches = new ArrayList<>();
        final List<String> picks = new ArrayList<>();
        SearchableSpinner spinner = new SearchableSpinner(activity, null);
        spinner.setOnTextChangedListener(new SearchableDialog.CursorProvider() {
            @Override
            public Cursor fetchCursor(String query, int page) {
                fetches.add(query + " page " + page);
                // Two pages of rows.
                MatrixCursor rows = new MatrixCursor(new String[]{"id", "name"});
                // Page 0 yields ids 1 to 20 and page 1 yields ids 21 to 40; for page 2 the
                // condition page < 2 fails at once, so that cursor is empty.
                for (int id = page * 20 + 1; page < 2 && id <= page * 20 + 20; id++) {
                    rows.addRow(new Object[]{id, "area " + id});
                }
                return rows;
            }
        });
        spinner.setOnItemSelectedListener(new SearchableDialog.SelectionListener() {
            @Override
            public void onSelected(long id, String name) {
                picks.add(id + " " + name);
            }
        });
        spinner.setDefaultItem("id", "name", "Select area");
        // Until a row is picked, the spinner reports the default label as its selected item.
        assertEquals("Select area", spinner.getSelectedItem());

        spinner.performClick();
        // Runs the posted work so the dialog fragment has been added before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        SearchableDialog dialog = (SearchableDialog) activity.getFragmentManager().findFragmentByTag(SearchableSpinner.TAG);
        ((SearchView) dialog.contentView.findViewById(R.id.searchable_dialog_search_view)).setQuery("ar", false);
        // Scrolling to the end loads the next page, until a page is empty.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog.recyclerView.scrollBy(0, 10000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter positions count from zero across pages: position 35 is the 36th row, which lies
        // in page 1 (ids 21 to 40), so the listener should get id 36 and "area 36".
        dialog.recyclerView.findViewHolderForAdapterPosition(35).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first entry comes from a fetch made before any text is typed; typing "ar" starts
        // again at page 0, and the two scrolls ask for pages 1 and 2.
        assertEquals(Arrays.asList(" page 0", "ar page 0", "ar page 1", "ar page 2"), fetches);
        assertEquals(Arrays.asList("36 area 36"), picks);
        assertEquals("area 36", spinner.getSelectedItem());
    }
}
