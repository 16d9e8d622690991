/*
 * Opens the outstanding report directly and checks that its list interleaves company header rows
 * with each company's unpaid bills. Header rows are marked by getIsCompany returning 1, and the
 * bill rows that follow carry a bill number and a pending amount as text.
 */
package com.ixdato.calbebex.ui.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class OutstandingReportActivityTest {

    @Test
    public void eachCompanysUnpaidBillsAreListedUnderIt() throws Exception {
        TestApp.loggedIn();

        // As the outstanding dialog's link and the order list's outstanding amount open it.
        OutstandingReportActivity report = Robolectric.buildActivity(OutstandingReportActivity.class).setup().get();

        // Outstanding entries arrive asynchronously; five entries are expected from the fake
        // server.
        TestApp.waitFor(() -> report.outstandings.size() == 5);
        assertEquals(1, report.outstandings.get(0).getIsCompany());
        assertEquals("Acme Traders", report.outstandings.get(0).getCompanyName());
        assertEquals("INV-0998", report.outstandings.get(1).getBillNo());
        // The pending amount is kept as a string, as in "12000.0".
        assertEquals("12000.0", report.outstandings.get(1).getPendingAmount());
    }
}
