/*
 * Sets up app-wide UI behaviour once per process. The static block turns on vector drawables from
 * resources when the class loads. onCreate installs a ViewPump interceptor so Calligraphy applies
 * brandon_medium.otf by default, and the fontPath attribute overrides that font on a single view.
 */
package com.ixdato.calbebex.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.koopsc.action.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class CALBEBEXApplication extends Application {

    static {
        // Allow vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath("brandon_medium.otf")
                        .setFontAttrId(R.attr.fontPath).build())).build());
    }
}
