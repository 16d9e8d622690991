/*
 * Exercises MultiSpinnerSearch's dialog with a limit of one pick. Clicking the spinner opens an
 * AlertDialog with a searchable list, two rows are tapped and the dialog is cancelled. The
 * listener then receives every option with its selection flag, together with the spinner's view
 * id. What the callbacks receive is captured in a list and one-element arrays, because an
 * anonymous class can't assign to a local it captures.
 */
package com.ixdato.calbebex.multiselectspinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ItemSelectListener;
import app.model.RequestState;

import com.koopsc.action.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiSpinnerSearchTest {

    @Test
    public void closingTheDialogHandsThePicksAndTheViewIdToTheListenerWithinTheMaximum() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<ArrayList<RequestState>> handed = new ArrayList<>();
        final int[] viewIds = new int[1];
        final int[] refused = new int[1];
        List<RequestState> options = Arrays.asList(option("Red"), option("Blue"));
        MultiSpinnerSearch spinner = new MultiSpinnerSearch(activity, null);
        // The id set here is the one the listener must receive as viewId.
        spinner.setId(7);
        spinner.setItems(options, -1, new ItemSelectListener() {
            @Override
            public void onItemSelect(ArrayList<RequestState> items, RequestState item, int position, int viewId) {
                handed.add(items);
                viewIds[0] = viewId;
            }
        });
        // With a maximum of one, the second tap must be refused and reported through onOutOfRange
        // instead of being selected.
        spinner.setMaxSelection(1, new MultiSpinnerSearch.MaxSelectionListener() {
            @Override
            public void onOutOfRange() {
                refused[0]++;
            }

            @Override
            public void onBeforeShow() {
            }
        });

        spinner.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.findViewById(R.id.alertSearchListView);
        // populateItems makes the ListView create its row views, so getChildAt returns real rows
        // that can be clicked.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        // This tap goes over the maximum: it raises refused to 1 and leaves the second option
        // unselected.
        list.getChildAt(1).performClick();
        // Cancelling rather than pressing a button is enough to hand the picks to the listener.
        dialog.cancel();
        // Runs the callbacks queued on the main looper by the cancel, so the listener has fired
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, refused[0]);
        assertEquals(7, viewIds[0]);
        // The listener gets all options in their original order, and isEnabled marks which ones
        // were picked: Red yes, Blue no.
        assertTrue(handed.get(0).get(0).isEnabled());
        assertFalse(handed.get(0).get(1).isEnabled());
        // getSelectedItem returns the label of the single pick.
        assertEquals("Red", spinner.getSelectedItem());
    }

    private static RequestState option(String label) {
        RequestState option = new RequestState();
        option.setLabel(label);
        return option;
    }
}
