package com.neusoft.si.inspay;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.si.inspay.global.Singleton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stub server on a free loopback port and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** A person the stub server's register knows (stubs/server-data.json). */
    protected static final String OPERATOR = "210502198503150015";
    protected static final String FAMILY_MEMBER = "21050319900722002X";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("si.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("si.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (network callbacks arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static void resetSingleton() {
        Singleton.resetSingleton();
    }
}
