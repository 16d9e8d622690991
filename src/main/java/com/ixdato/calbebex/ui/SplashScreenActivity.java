/*
 * Launch screen: inflates the splash layout and, one second later, runs SplashNavigationTask on
 * the main thread to decide where the app goes next.
 */
package com.ixdato.calbebex.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.calbebex.callback.SplashNavigationTask;
import app.databinding.LoginBinding;

import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The launcher: shows the logo, then SplashNavigationTask picks maintenance, login, first sync or
 * the main screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public Context context;
    public LoginBinding binding;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);

        context = getApplicationContext();

        // Handler() binds to the current thread's looper, which is the main one in onCreate; the
        // 1000 ms delay keeps the logo on screen.
        new Handler().postDelayed(new SplashNavigationTask(this), 1000);
    }
}
