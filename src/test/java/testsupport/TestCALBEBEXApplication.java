/*
 * Hooks Robolectric's per-test lifecycle into the app's application class. Only afterTest does
 * anything: it blocks until TestApp.finishBackgroundWork sees no OkHttp call or loader task
 * running, or until ten seconds have passed.
 */
package testsupport;

import com.ixdato.calbebex.app.CALBEBEXApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's own application with one step after each test: the app's background work still
 * running then (OkHttp calls, loaders) finishes within that test, so none of it reaches the next
 * test's screens. Named in src/test/resources/robolectric.properties.
 */
public class TestCALBEBEXApplication extends CALBEBEXApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestApp.finishBackgroundWork();
    }
}
