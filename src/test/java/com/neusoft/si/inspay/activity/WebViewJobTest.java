/*
 * Checks the in-app web page screen. It covers how the further-service button validates a phone
 * number and opens the page, how missing intent extras close the screen, and how the JavaScript
 * bridge named Native drives the title, token, cookie and back behaviour. Screens are started from
 * a plain host activity, and each started intent is built into the next screen, so the tests
 * follow the intents the app produces. The bridge calls take effect later, so the tests poll or
 * idle the main looper before checking the bar or the WebView shadow.
 */
package com.neusoft.si.inspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.interfaces.WebAppInterface;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.siregister.activity.InsuredPersonRegisterResultActivity;
import com.neusoft.si.inspay.siregister.data.RegisterResultDisplayEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewJobTest extends ServerTestBase {

    /**
     * Address used wherever the test chooses the page itself; the cookie checks read back against
     * this URL.
     */
    private static final String PAGE = "https://www.si-service.example/demo/page.html";

    /** The screen a caller starts the page from. */
    private static Activity host() {
        // A bare activity is enough to call the static start helpers and capture their intents.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SiWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(SiWebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView page(SiWebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    private static TextView barView(SiWebViewActivity activity, int id) {
        // The bar uses a custom view, so the title and back views are looked up inside it.
        return (TextView) activity.getActionBar().getCustomView().findViewById(id);
    }

    @Test
    public void furtherServiceChecksThePhoneAndOpensThePageWithTheFormattedNumber() {
        RegisterResultDisplayEntity person = new RegisterResultDisplayEntity();
        person.setIdno(FAMILY_MEMBER);
        person.setName("王芳");
        Activity host = host();
        InsuredPersonRegisterResultActivity.startActivityWithMoreService(host, person);
        Intent intent = started(host);
        InsuredPersonRegisterResultActivity result = Robolectric
                .buildActivity(InsuredPersonRegisterResultActivity.class, intent).setup().get();
        EditText phone = (EditText) result.findViewById(R.id.editTxt_telephone);
        View go = result.findViewById(R.id.btn_go_further_service);
        assertEquals(View.VISIBLE, go.getVisibility());

        go.performClick();
        assertEquals(result.getString(R.string.register_result_telephone_empty), ShadowToast.getTextOfLatestToast());
        // Ten digits are refused as not a valid phone number.
        phone.setText("1381234567");
        go.performClick();
        assertEquals(result.getString(R.string.register_result_telephone_not_right), ShadowToast.getTextOfLatestToast());
        assertNull(started(result));

        // Surrounding spaces are trimmed, and 11 digits are grouped 3-4-4 into the telephone query
        // parameter: 13812345678 becomes 138-1234-5678.
        phone.setText(" 13812345678 ");
        go.performClick();
        Intent page = started(result);
        assertEquals(SiWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://si-service.example/demo/qmcb-h5-demo/html/info.html?telephone=138-1234-5678",
                page.getStringExtra(SiWebViewActivity.INTENT_PARAM_URL));

        // the page opens with its bar and title
        SiWebViewActivity web = open(page);
        assertFalse(web.isFinishing());
        assertTrue(web.getActionBar().isShowing());
        assertEquals("更多服务", barView(web, R.id.textViewTitle).getText().toString());
        // The shadow records the URL the WebView was asked to load, so equality shows the extra
        // was loaded as given.
        assertEquals(page.getStringExtra(SiWebViewActivity.INTENT_PARAM_URL),
                page(web).getLastLoadedUrl());
    }

    @Test
    public void missingParametersCloseTheScreenAndTheBarCanBeHidden() {
        // A URL without the bar-visibility extra is refused, and so is the visibility extra
        // without a URL; both cases finish during setup.
        SiWebViewActivity noVisibility = open(new Intent().putExtra(SiWebViewActivity.INTENT_PARAM_URL, PAGE));
        assertTrue(noVisibility.isFinishing());
        assertEquals("param missing", ShadowToast.getTextOfLatestToast());
        assertTrue(open(new Intent().putExtra(SiWebViewActivity.INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS,
                SiWebViewActivity.INTENT_PARAM_ACTION_BAR_VISIBLE)).isFinishing());

        Activity host = host();
        SiWebViewActivity.startActivityWithoutActionBar(host, PAGE);
        SiWebViewActivity bare = open(started(host));
        assertFalse(bare.isFinishing());
        assertFalse(bare.getActionBar().isShowing());
        // Setting a title while the bar is hidden must not stop the screen, which still loads the
        // page.
        bare.setActionBarTitle("忽略");
        assertEquals(PAGE, page(bare).getLastLoadedUrl());
    }

    @Test
    public void theBridgeSetsTitleBackTokenAndCookie() throws Exception {
        loginOperator(OPERATOR);
        // The token is read before cookies are cleared, so the next check sees only the cookie the
        // screen itself writes.
        String token = AuthTokenHelper.loadHttpCookie(RuntimeEnvironment.getApplication()).getValue();
        CookieManager.getInstance().removeAllCookies(null);

        Activity host = host();
        SiWebViewActivity.startActivityWithActionBar(host, PAGE, "服务");
        SiWebViewActivity web = open(started(host));
        // While starting, the screen writes the access token as a cookie for the page's URL.
        assertEquals("access_token=" + token, CookieManager.getInstance().getCookie(PAGE));

        ShadowWebView page = page(web);
        WebAppInterface bridge = (WebAppInterface) page.getJavascriptInterface("Native");
        bridge.setActionBarTitle("页面标题");
        // The bridge updates the bar later, so the test polls for the new title.
        waitFor(() -> "页面标题".equals(barView(web, R.id.textViewTitle).getText().toString()));

        bridge.setNativeAccessToken();
        // The token reaches the page through a javascript: URL that calls the page's save function
        // with it.
        waitFor(() -> ("javascript:J2J.saveNativeAccessToken('" + token + "')").equals(page.getLastLoadedUrl()));

        // a newer token reaches the page's cookie when the page asks for it
        loginOperator(OPERATOR);
        String newer = AuthTokenHelper.loadHttpCookie(RuntimeEnvironment.getApplication()).getValue();
        bridge.requestRefreshCookie();
        waitFor(() -> ("access_token=" + newer).equals(CookieManager.getInstance().getCookie(PAGE)));

        // back goes back in the page's history first, by the bar and by the key
        View back = web.getActionBar().getCustomView().findViewById(R.id.imageViewBack);
        // With history available, both the bar's back and the back key call goBack, counted 1 and
        // then 2.
        page.setCanGoBack(true);
        back.performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, page.getGoBackInvocations());
        // Web mode keeps back in the page's history; idling the looper applies the mode switch
        // before the click.
        bridge.setActionBarBackFunctionWeb();
        ShadowLooper.idleMainLooper();
        back.performClick();
        assertEquals(3, page.getGoBackInvocations());
        assertFalse(web.isFinishing());

        // the page hands back to the app: the bar's back leaves the screen
        bridge.setActionBarBackFuctionNative();
        ShadowLooper.idleMainLooper();
        back.performClick();
        assertEquals(3, page.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }
}
