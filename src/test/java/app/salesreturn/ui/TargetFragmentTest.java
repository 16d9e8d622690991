/*
 * Tests for the targets screen, which a logged-in start places in the main container on the day's
 * first start. Each target row is a child view of subContainer whose data binding is kept as a
 * view tag, and row() reads that tag back. The first test checks titles, totals, the ring's
 * percentage, the month range, the stored target rows and the saved period, then switches the
 * period through the spinner. The second test shows the stored rows while offline and checks that
 * a second start on the same day opens the order list.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.databinding.RowTargetBinding;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TargetFragmentTest {

    private static TargetFragment targets(NavigationActivity main) {
        // The cast fails if another fragment holds the container, as it does on a later start the
        // same day.
        return (TargetFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RowTargetBinding row(TargetFragment targets, int index) {
        // Each row view carries its RowTargetBinding under the R.id.dataBinding tag; the index
        // follows the order in which rows were added.
        return (RowTargetBinding) targets.binding.subContainer.getChildAt(index).getTag(R.id.dataBinding);
    }

    @Test
    public void theMonthsTargetsAndAchievementsAreShownAsRingsAndKept() throws Exception {
        // Targets are enabled for the seed customer: they open first on the day's first start.
        TargetFragment targets = targets(TestApp.loggedIn());

        // Rows are filled in after the fragment appears, so the test polls until both exist before
        // reading them.
        TestApp.waitFor(() -> targets.binding.subContainer.getChildCount() == 2);
        assertEquals("Order Amount", row(targets, 0).mainTitleView.getText().toString());
        assertEquals("Order Quantity", row(targets, 1).mainTitleView.getText().toString());
        assertEquals("200", row(targets, 1).totalTargetText.getText().toString());
        // The ring comes to the share of the target achieved this month.
        int achieved = Integer.parseInt(row(targets, 1).totalAchievedText.getText().toString());
        // Integer percentage of a 200 target: with 50 achieved, 50 * 100 / 200 = 25. waitFor keeps
        // polling until the ring shows that value.
        TestApp.waitFor(() -> row(targets, 1).progressBar.getProgress() == achieved * 100 / 200);
        LocalDate today = LocalDate.now();
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // The range runs from the first to the last day of the current month in dd-MM-yyyy;
        // lengthOfMonth() yields 28 to 31, so a 30-day month ends on day 30.
        assertEquals(today.withDayOfMonth(1).format(shown) + " to " + today.withDayOfMonth(today.lengthOfMonth()).format(shown),
                targets.binding.timeIndicatorText.getText().toString());
        try (Cursor stored = TestApp.app().getContentResolver().query(CALBEBEXContentProvider.TARGET_URI, null, null, null, null)) {
            assertEquals(2, stored.getCount());
        }
        // A first load keeps the monthly period under target_period in the TARGET_PREF
        // preferences.
        assertEquals("this_month", TestApp.app().getSharedPreferences("TARGET_PREF", 0).getString("target_period", ""));

        // Spinner position 2 picks the yearly period. The changed row title shows the rows were
        // reloaded, and the new period is saved in place of the monthly one.
        targets.binding.spinner.setSelection(2);
        TestApp.waitFor(() -> "Orders Placed".equals(row(targets, 1).mainTitleView.getText().toString()));
        assertEquals("this_year", TestApp.app().getSharedPreferences("TARGET_PREF", 0).getString("target_period", ""));
    }

    @Test
    public void offlineTheStoredTargetsAreShownAndLaterTheDayStartsOnOrders() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        TestApp.waitFor(() -> targets(main).binding.subContainer.getChildCount() == 2);
        ConnectivityManager connectivity = (ConnectivityManager) TestApp.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        main.binding.drawerLayout.openDrawer(GravityCompat.START);
        TargetFragment offline = TestApp.open(main, R.id.nav_target);
        // No wait is needed here: the rows come from what the first load stored, not from the
        // server.
        assertEquals(2, offline.binding.subContainer.getChildCount());
        assertEquals(View.VISIBLE, offline.binding.mainContainer.getVisibility());

        // Seen today already: the next start opens the orders.
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderListFragment);
    }
}
