/*
 * Runs screens after a real operator login to check how the network layer handles a stale access
 * token, a refused refresh, a server error message and no connection. The token lives both in
 * AuthTokenHelper storage and in the Singleton. Each test therefore resets the Singleton and logs
 * in again before changing the stored token. The register history screen sends a request on start
 * and closes its progress dialog afterwards, and the tests use that moment to check the outcome.
 */
package com.neusoft.si.inspay.base.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.activity.LoginActivity;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.activity.InsuredPersonCheckActivity;
import com.neusoft.si.inspay.siregister.activity.RegisterHistoryActivity;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network layer as the screens use it: cookie, token refresh, refused refresh, server error
 * message, no network.
 */
public class NetworkJobTest extends ServerTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Reset before login, so the Singleton holds the token that this login saves.
        Singleton.resetSingleton();
        loginOperator(OPERATOR);
    }

    /** Keeps the saved refresh token (or the given one) but makes the access token unknown. */
    private void saveStaleToken(String refreshToken) {
        AuthToken stale = new AuthToken();
        stale.setAccessToken("stale-access-token");
        // Null keeps the refresh token from the login, so the refresh can succeed; any other value
        // is stored in its place.
        stale.setRefreshToken(refreshToken != null ? refreshToken : AuthTokenHelper.loadRToken(context));
        AuthTokenHelper.saveAuthToken(context, stale);
    }

    private void waitForDialogClosed() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Assumes the screen has already shown a dialog, since getLatestDialog gives the
                // most recent one.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallSucceeds() throws Exception {
        saveStaleToken(null);
        RegisterHistoryActivity activity = Robolectric.buildActivity(RegisterHistoryActivity.class).setup().get();
        waitForDialogClosed();

        assertEquals(View.GONE, activity.findViewById(R.id.llayout_fail).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_normal).getVisibility());
        // A new access token in storage that matches the Singleton shows the refreshed token was
        // saved in both places. No toast means the user saw no error.
        String saved = AuthTokenHelper.loadToken(context);
        assertNotNull(saved);
        assertNotEquals("stale-access-token", saved);
        assertEquals(saved, Singleton.getInstance().getAuthToken().getAccessToken());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedRefreshEndsAtTheLoginScreen() throws Exception {
        saveStaleToken("unknown-refresh-token");
        RegisterHistoryActivity activity = Robolectric.buildActivity(RegisterHistoryActivity.class).setup().get();
        // A refused refresh shows the fail layout and starts the login screen. The stale token
        // stays stored and is not replaced.
        waitForToast("858");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_fail).getVisibility());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("stale-access-token", AuthTokenHelper.loadToken(context));
    }

    @Test
    public void serverErrorMessageReachesTheScreenDecoded() throws Exception {
        // Right form for the app's own check, wrong check digit for the server.
        AgentPersonnelUpdateRequestEntity agent = new AgentPersonnelUpdateRequestEntity();
        agent.setIdno("210502198503150010");
        Singleton.getInstance().setAgentInfo(agent);
        InsuredPersonCheckActivity activity = Robolectric.buildActivity(InsuredPersonCheckActivity.class).setup().get();

        // On next, the check screen sends the agent's number to the server. The server's message
        // becomes the toast text, and no screen starts.
        activity.findViewById(R.id.btn_nextBtn).performClick();
        waitForToast("身份证号码格式不正确");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noNetworkGivesTheToastAndNoRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.buildActivity(RegisterHistoryActivity.class).setup();
        // Idling runs whatever the screen posted, so its toast is counted.
        ShadowLooper.idleMainLooper();

        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        // Exactly one toast for one screen start.
        assertEquals(1, ShadowToast.shownToastCount());
        // The progress dialog shows only when a request is sent.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
