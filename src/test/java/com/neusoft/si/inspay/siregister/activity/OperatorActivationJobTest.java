/*
 * Robolectric tests of operator activation built on ServerTestBase, whose waitFor, waitForToast
 * and started helpers are used to wait for text, toasts and started screens. The first test walks
 * the activation screen through a refused licence check and retry, the orientation toggle, a front
 * ID card scan answered with a made-up result, and activation, then checks that the stored cookie
 * works for later calls and for AuthExistService. The second checks the screen's reaction to a
 * refused activation, and the third checks the menu entries and the two-press exit. Singleton is
 * reset before each test because the screen reads its inputs from it and the service writes into
 * it.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.megvii.idcard.IDCardScanActivity;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.service.AuthExistService;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OperatorActivationJobTest extends ServerTestBase {

    /**
     * The text shown when the networked licence check fails; the first test waits for it twice.
     */
    private static final String REFUSED = "联网授权失败！请检查网络或找服务商";

    @Before
    public void clean() {
        // Singleton is shared between tests, so ID number, face image and fetched face state left
        // by an earlier test are cleared first.
        Singleton.resetSingleton();
    }

    /**
     * Polls via waitFor until the view shows exactly this text; a partial match keeps waiting.
     */
    private static void waitForText(final TextView view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    @Test
    public void scannedCardActivatesTheOperatorAndOpensTheMenu() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final OperatorActivationActivity activity =
                Robolectric.buildActivity(OperatorActivationActivity.class).setup().get();
        TextView text = (TextView) activity.findViewById(R.id.loading_layout_WarrantyText);
        View retry = activity.findViewById(R.id.loading_layout_againWarrantyBtn);
        Button next = (Button) activity.findViewById(R.id.loading_layout_nextBtn);

        // 授权服务器拒绝：进度条停下，显示重试；重试再走一遍
        waitForText(text, REFUSED);
        // After refusal the progress bar is gone and the retry control is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout_WarrantyBar).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Retry resets the text and hides itself at once, before the repeated check fails again.
        retry.performClick();
        assertEquals("正在联网授权中...", text.getText().toString());
        assertEquals(View.GONE, retry.getVisibility());
        waitForText(text, REFUSED);
        // Next stays disabled here and becomes enabled only after the front scan below, although
        // the licence check failed.
        assertFalse(next.isEnabled());

        // 横竖屏切换按钮
        Button orientation = (Button) activity.findViewById(R.id.loading_layout_isVerticalBtn);
        assertEquals("切换至横屏拍摄", orientation.getText().toString());
        // Each click toggles the label; after one click the scan request below carries isvertical
        // false.
        orientation.performClick();
        assertEquals("切换至竖屏拍摄", orientation.getText().toString());

        // 扫描正面：把 SDK 会返回的结果交给页面
        activity.findViewById(R.id.layout_loading_front).performClick();
        // The scan screen is opened for a result, with side 0 for the card front.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IDCardScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(0, scan.intent.getIntExtra("side", -1));
        assertFalse(scan.intent.getBooleanExtra("isvertical", true));
        // Consumes the scan start so the later poll for a started screen can only find the menu.
        started(activity);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small PNG encoded in memory is what the result carries as idcardImg; side 0 marks it
        // as the front.
        Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent data = new Intent().putExtra("side", 0).putExtra("idcardImg", png.toByteArray());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, data);
        // The placeholder hides, the front preview shows and next becomes enabled.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_front).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.face_loading_front).getVisibility());
        assertTrue(next.isEnabled());

        // 激活
        assertNull(AuthTokenHelper.loadHttpCookie(context));
        // Activation reads the ID number, region and face image from Singleton, so they are set
        // before next is clicked.
        Singleton.getInstance().setIdcard(OPERATOR);
        Singleton.getInstance().setRegion("210500");
        Singleton.getInstance().setFaceImg64(FACE);
        next.performClick();
        // A one-element array lets the anonymous Callable hand out the started intent; the poll
        // ends once any screen is started.
        final Intent[] menu = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (menu[0] = started(activity)) != null;
            }
        });
        assertEquals(SiRegisterMenuActivity.class.getName(), menu[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Success opens the menu, finishes this screen and stores a token.
        assertNotNull(AuthTokenHelper.loadRToken(context));

        // 之后的调用带上令牌
        Response<?> autograph = new ISRestAdapter<>(context, "api.example", SiRegisterInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(context)).create().autograph().execute();
        assertTrue(autograph.isSuccessful());

        // 服务器的 exist 现在回答 OK（经应用的 AuthExistService）
        Robolectric.buildService(AuthExistService.class).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getFaceFetch() != null;
            }
        });
        assertEquals("OK", Singleton.getInstance().getFaceFetch());
    }

    @Test
    public void refusedActivationShowsKindAndMessage() throws Exception {
        // An ID number the server rejects is set before the screen is built.
        Singleton.getInstance().setIdcard("123");
        Singleton.getInstance().setFaceImg64(FACE);
        OperatorActivationActivity activity =
                Robolectric.buildActivity(OperatorActivationActivity.class).setup().get();
        // The front image is put into Singleton after setup in place of a scan, so next can be
        // clicked.
        Singleton.getInstance().setIdCardFrontImg("front".getBytes());
        activity.findViewById(R.id.loading_layout_nextBtn).performClick();
        // The toast joins the error kind and the server's message with a bar.
        waitForToast("BUSINESS|身份证号码不正确");
        assertFalse(activity.isFinishing());
        // On refusal the screen stays open, starts nothing and stores no cookie.
        assertNull(started(activity));
        assertNull(AuthTokenHelper.loadHttpCookie(activity));
    }

    @Test
    public void menuEntriesOpenTheirScreensAndDoubleBackClosesEveryScreen() {
        SiRegisterMenuActivity menu = Robolectric.buildActivity(SiRegisterMenuActivity.class).setup().get();
        menu.findViewById(R.id.rlayout_si_register).performClick();
        // Each menu row starts its own screen; started returns them in click order.
        assertEquals(IdCardMenuActivity.class.getName(), started(menu).getComponent().getClassName());
        menu.findViewById(R.id.rlayout_si_register_his).performClick();
        assertEquals(RegisterHistoryActivity.class.getName(), started(menu).getComponent().getClassName());

        OperatorActivationActivity activation =
                Robolectric.buildActivity(OperatorActivationActivity.class).setup().get();
        // 两次返回相隔超过两秒：不退出
        activation.onBackPressed();
        assertEquals("再按一次退出应用！", ShadowToast.getTextOfLatestToast());
        // Moving the looper clock 2.1 seconds on puts the second press outside the two-second
        // window, so it only shows the prompt again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activation.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isFinishing());
        assertFalse(activation.isFinishing());
        // 两秒内再按一次：发出退出广播，所有页面关闭
        activation.onBackPressed();
        // The exit reaches both screens through the main looper, so they are checked only after
        // idling.
        ShadowLooper.idleMainLooper();
        assertTrue(menu.isFinishing());
        assertTrue(activation.isFinishing());
    }
}
