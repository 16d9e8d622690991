package com.ixdato.calbebex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DeviceErrorActivityTest {

    @Test
    public void theServersRefusalIsShownAndBackReturnsToLogin() {
        // As LoginActivity opens it on a 406 other than gcm_not_found.
        Intent intent = new Intent(TestApp.app(), DeviceErrorActivity.class)
                .putExtra("error", "device_blocked")
                .putExtra("errorDescription", "This device is not allowed to sign in.");
        DeviceErrorActivity error = Robolectric.buildActivity(DeviceErrorActivity.class, intent).setup().get();

        assertEquals("device_blocked", error.binding.errorTitleText.getText().toString());
        assertEquals("This device is not allowed to sign in.", error.binding.errorDescriptionText.getText().toString());
        error.binding.backButton.performClick();
        assertTrue(error.isFinishing());
    }
}
