/*
 * Shows an error title and description taken from the intent extras "error" and
 * "errorDescription", with a button that closes the screen.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.DeviceErrorBinding;

import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shown by LoginActivity when the server refuses this device (HTTP 406): the error and its
 * description from the server's answer, with a button back to the login screen.
 */
public class DeviceErrorActivity extends AppCompatActivity {

    public DeviceErrorBinding binding;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_error);

        // A missing extra gives null, which TextView shows as empty text.
        binding.errorTitleText.setText(getIntent().getStringExtra("error"));
        binding.errorDescriptionText.setText(getIntent().getStringExtra("errorDescription"));

        // Back only finishes this activity, so the screen that started it comes back into view.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
