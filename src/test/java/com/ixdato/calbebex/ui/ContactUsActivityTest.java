/*
 * Checks that the contact screen shows the company details that the first sync stored, after a
 * logged-in start. The name is compared with a fixed value. The email is read from the first
 * company row on the fake server, so that check holds however the email is seeded.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void theCompanysDetailsFromTheFirstSyncAreShown() throws Exception {
        TestApp.loggedIn();

        // As the settings screen opens it.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();

        assertEquals("Acme Traders", contact.binding.nameText.getText().toString());
        // The email is taken from the server's own company row rather than written out, so only
        // the name depends on the seed text.
        assertEquals(TestApp.server().rows("company").get(0).getAsJsonObject().get("email").getAsString(), contact.binding.emailText.getText().toString());
    }
}
