package com.neusoft.si.inspay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.net.login.AuthLoginNetInf;
import com.neusoft.si.inspay.siregister.data.OperatorActivationRequestEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** The face image the face SDK would leave (Base64 text). */
    protected static final String FACE = "ZmFjZS1vZi10aGUtb3BlcmF0b3I=";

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

    /** Waits until the given activity has started the given screen, and returns its intent. */
    protected static Intent waitForStart(final Activity activity, final Class<?> screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
                return next != null && screen.getName().equals(next.getComponent().getClassName());
            }
        });
        return started(activity);
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Activates the operator on the stub server through the app's own activation call and saves
     * the token as the app does, leaving the operator logged in (Singleton ID number and face).
     */
    protected static void loginOperator(String idno) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Singleton.getInstance().setIdcard(idno);
        Singleton.getInstance().setRegion("210500");
        Singleton.getInstance().setFaceImg64(FACE);
        Singleton.getInstance().setSiRegFaceImg(FACE.getBytes());
        OperatorActivationRequestEntity entity = new OperatorActivationRequestEntity();
        entity.setGrant_type("password");
        entity.setUsername(idno);
        entity.setPassword(FACE);
        entity.setIdCardImg("front".getBytes());
        entity.setScope("faceAi210500");
        AuthToken token = new ISRestAdapter<>(context, "api.example", AuthLoginNetInf.class).create()
                .activate(entity).execute().body();
        AuthTokenHelper.saveAuthToken(context, token);
        Singleton.getInstance().setAuthToken(token);
    }
}
