/*
 * Opens the pending order report through the report list at position 2 and checks ordered,
 * dispatched and difference quantities for one product. It then checks that the toolbar search
 * filters the report's rows.
 */
package com.ixdato.calbebex.ui.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import app.adapter.PendingReportAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PendingReportActivityTest {

    @Test
    public void thePendingReportShowsWhatIsStillToComeAndSearchesIt() throws Exception {
        Intent intent = ReportGenerateActivityTest.openFromTheReportList(2);
        assertEquals(PendingReportActivity.class.getName(), intent.getComponent().getClassName());
        PendingReportActivity report = Robolectric.buildActivity(PendingReportActivity.class, intent).setup().get();

        // Rows load asynchronously; four are expected before the search.
        TestApp.waitFor(() -> report.reports.size() == 4);
        assertEquals("Pending Order Report", report.binding.toolbar.toolbarTitle.getText().toString());
        // Settling lets the RecyclerView lay out, so findViewHolderForAdapterPosition returns
        // holders instead of null.
        TestApp.settle();
        // Moonlight Chips: 50 ordered, 30 dispatched.
        PendingReportAdapter.PendingReportViewHolder chips = null;
        for (int i = 0; i < report.reports.size(); i++) {
            if (report.reports.get(i).getProductName().equals("Moonlight Chips 50g")) {
                chips = (PendingReportAdapter.PendingReportViewHolder) report.binding.recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
        assertEquals("50 Pcs", chips.binding.orderQuantityText.getText().toString());
        assertEquals("30 Pcs", chips.binding.quantityDispatchText.getText().toString());
        // The difference is ordered minus dispatched: 50 − 30 = 20.
        assertEquals("20 Pcs", chips.binding.differenceText.getText().toString());

        ((SearchView) report.binding.toolbar.toolbar.getMenu().getItem(0).getActionView()).setQuery("sunrise", true);
        TestApp.waitFor(() -> report.reports.size() == 2);
        assertEquals("Sunrise Green Tea 100g", report.reports.get(0).getProductName());
    }
}
