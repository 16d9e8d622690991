/*
 * Drives a login that the server refuses for a blocked device and checks the error screen it leads
 * to. The title and description shown come from the server's answer, and the refused login leaves
 * no account behind. Back closes only the error screen, so the login screen underneath stays open
 * for another try.
 */
package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DeviceErrorActivityTest {

    @Test
    public void aBlockedDeviceIsToldWhyAndBackReturnsToLogin() throws Exception {
        LoginActivity login = TestApp.loginScreen();

        // The seed's second customer logs in from a device the company has blocked (HTTP 406).
        TestApp.logIn(login, "gupta@example.com", "secret123");
        DeviceErrorActivity error = TestApp.next(DeviceErrorActivity.class);

        assertEquals("device_blocked", error.binding.errorTitleText.getText().toString());
        assertEquals("This device has been blocked. Contact your company to use it again.", error.binding.errorDescriptionText.getText().toString());
        // Zero accounts of the app's type proves that a refused login adds nothing to the
        // AccountManager.
        assertEquals(0, AccountManager.get(TestApp.app()).getAccountsByType("com.koopsc.action").length);
        error.binding.backButton.performClick();
        assertTrue(error.isFinishing());
        assertFalse(login.isFinishing());
    }
}
