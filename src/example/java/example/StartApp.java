/*
 * Runs the app end to end inside a Robolectric JVM test rather than on a device. main hands the
 * class to JUnitCore, which runs start. start launches through TestApp and keeps replacing the
 * current activity with whichever one the app starts next. Only when the app stops starting
 * screens does it read the final window, print its visible texts and encode its decor view to PNG.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testsupport.TestApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on loopback and the app from its manifest launcher under
 * Robolectric, follows the screens the app opens, then prints what the last one shows and draws
 * it into target/screen.png. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The process exit code is 0 only when start passed, so a script can test it.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + TestApp.server().apiUrl());
        Activity screen = TestApp.launch();
        // follows each screen the app opens, until none opens for five seconds
        for (int idle = 0; idle < 10; idle++) {
            TestApp.settle();
            Intent next = shadowOf(TestApp.app()).getNextStartedActivity();
            if (next != null) {
                // The started intent is passed to the built activity so its extras arrive, and
                // setup() takes the activity through create, start and resume.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                idle = 0;
            }
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must have been laid out
        // by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist already; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (!TextUtils.isEmpty(shown)) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
