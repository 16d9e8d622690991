/*
 * Tests the report screens reached from the drawer's report list, where position 0 is the order
 * report and position 1 the sales report. openFromTheReportList returns the intent the list starts
 * instead of launching it, and generate builds ReportGenerateActivity from that intent, fills both
 * dates and presses generate. The tests cover the order report's total, reordering, search and
 * image preview, the date checks, the sales report, and loading a second page on scroll. Because
 * the paging test adds rows to the shared fake server, the server is reset after every test.
 */
package com.ixdato.calbebex.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderSalesReportAdapter;
import app.adapter.ReportListAdapter;

import com.google.gson.JsonObject;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.ui.ProductImagePreviewActivity;
import com.koopsc.action.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ReportGenerateActivityTest {

    /**
     * Rows the paging test puts on the server would otherwise stay there for later tests.
     */
    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    /** Drawer, Reports, then the report's row: the intent the app starts. */
    static Intent openFromTheReportList(int position) throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        TestApp.open(main, R.id.nav_report);
        RecyclerView list = main.findViewById(R.id.report_list_recycler_view);
        ((ReportListAdapter.ReportViewHolder) list.findViewHolderForAdapterPosition(position)).binding.reportName.performClick();
        return TestApp.nextIntent();
    }

    /**
     * Dates are passed through as given, so an empty string can exercise the validation.
     */
    static ReportGenerateActivity generate(int position, String from, String to) throws Exception {
        ReportGenerateActivity report = Robolectric.buildActivity(ReportGenerateActivity.class, openFromTheReportList(position)).setup().get();
        report.binding.fromDateEditText.setText(from);
        report.binding.toDateEditText.setText(to);
        report.binding.generateButton.performClick();
        return report;
    }

    static List<String> names(ReportGenerateActivity report) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < report.reports.size(); i++) {
            names.add(report.reports.get(i).getProductName());
        }
        return names;
    }

    /**
     * Formats the expected amount with the same string resource and rupee sign the screen uses, so
     * asserts follow that format.
     */
    static String amount(ReportGenerateActivity report, double amount) {
        return String.format(report.getString(R.string.string_format_amount_with_currency_sign), Html.fromHtml("&#8377;"), amount);
    }

    @Test
    public void theOrderReportShowsTheRangesProductsWithTheirTotalSortedAndSearched() throws Exception {
        ReportGenerateActivity report = generate(0, "01-12-2026", "31-12-2026");
        TestApp.waitFor(() -> report.reports.size() == 4);

        assertEquals("Order Report", report.toolbarBinding.toolbarTitle.getText().toString());
        assertEquals(Arrays.asList("Moonlight Cashews", "Moonlight Chips 50g", "Sunrise Green Tea 100g", "Sunrise Tea 250g"), names(report));
        // The total covers all four products in the range.
        assertEquals(amount(report, 7735), report.totalText.getText().toString());
        OrderSalesReportAdapter.OrderSalesViewHolder row = (OrderSalesReportAdapter.OrderSalesViewHolder) report.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("2.0", row.binding.qtyText.getText().toString());
        assertEquals(amount(report, 2016), row.binding.rateText.getText().toString());

        Menu menu = report.toolbarBinding.toolbar.getMenu();
        // Menu item id 2 reorders the list asynchronously, so the test waits for the first name to
        // change.
        menu.performIdentifierAction(2, 0);
        TestApp.waitFor(() -> "Sunrise Tea 250g".equals(names(report).get(0)));
        assertEquals(Arrays.asList("Sunrise Tea 250g", "Moonlight Cashews", "Sunrise Green Tea 100g", "Moonlight Chips 50g"), names(report));

        ((SearchView) menu.getItem(0).getActionView()).setQuery("moonlight", true);
        TestApp.waitFor(() -> report.reports.size() == 2);
        assertEquals(Arrays.asList("Moonlight Cashews", "Moonlight Chips 50g"), names(report));
        // The total is recomputed from the filtered rows only, giving 3136 instead of 7735.
        assertEquals(amount(report, 3136), report.totalText.getText().toString());

        // A row's product image opens the preview.
        TestApp.settle();
        ((OrderSalesReportAdapter.OrderSalesViewHolder) report.recyclerView.findViewHolderForAdapterPosition(0)).binding.imageProduct.performClick();
        Intent preview = TestApp.nextIntent();
        assertEquals(ProductImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Moonlight Cashews", preview.getStringExtra("name"));
    }

    @Test
    public void theDatesAreCheckedBeforeTheReportIsAskedFor() throws Exception {
        // An empty from-date shows the select-dates error.
        ReportGenerateActivity report = generate(0, "", "31-12-2026");
        assertEquals(report.getString(R.string.string_report_select_dates), report.binding.errorText.getText().toString());
        assertEquals(View.VISIBLE, report.binding.errorText.getVisibility());

        // A from-date later than the to-date gives the date-order error, and showingReport stays
        // false.
        report.binding.fromDateEditText.setText("15-12-2026");
        report.binding.toDateEditText.setText("01-12-2026");
        report.binding.generateButton.performClick();
        assertEquals(report.getString(R.string.string_report_date_order), report.binding.errorText.getText().toString());
        assertFalse(report.showingReport);

        // Equal from and to dates are accepted.
        report.binding.toDateEditText.setText("15-12-2026");
        report.binding.generateButton.performClick();
        assertTrue(report.showingReport);
    }

    @Test
    public void theSalesReportCountsDispatchesInTheRange() throws Exception {
        ReportGenerateActivity report = generate(1, "01-12-2026", "31-12-2026");
        TestApp.waitFor(() -> report.reports.size() == 1);

        assertEquals("Sales Report", report.toolbarBinding.toolbarTitle.getText().toString());
        assertEquals("Moonlight Chips 50g", report.reports.get(0).getProductName());
        // Quantity is returned as the string "30.0".
        assertEquals("30.0", report.reports.get(0).getQuantity());
        assertEquals(amount(report, 672), report.totalText.getText().toString());
    }

    @Test
    public void furtherPagesComeAsTheListIsScrolled() throws Exception {
        // The server pages its reports 30 rows at a time: 31 more products are ordered.
        for (int id = 101; id <= 131; id++) {
            JsonObject product = TestApp.server().rows("product").get(0).getAsJsonObject().deepCopy();
            product.addProperty("id", id);
            product.addProperty("name", "Product " + id);
            TestApp.server().put("product", product);
            JsonObject line = TestApp.server().rows("order_product").get(0).getAsJsonObject().deepCopy();
            line.addProperty("id", id);
            line.addProperty("product_id", id);
            TestApp.server().put("order_product", line);
        }
        ReportGenerateActivity report = generate(0, "01-12-2026", "31-12-2026");
        TestApp.waitFor(() -> report.reports.size() == 30);

        // Scrolling to the last loaded row asks for the next page, which brings the remaining 5
        // rows: 30 + 5 = 35.
        report.recyclerView.scrollToPosition(29);

        TestApp.waitFor(() -> report.reports.size() == 35);
    }
}
