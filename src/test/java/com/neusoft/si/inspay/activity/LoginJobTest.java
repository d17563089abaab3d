/*
 * Drives the login flow under Robolectric against the server set up by ServerTestBase. It covers
 * typing an ID on the in-app keyboard, the local number checks, the exist-check service and its
 * broadcast, and the result screen that follows the face SDK. The login screen, the service and
 * the result screen pass the ID number, region and face-fetch outcome through the shared
 * Singleton, so each test resets it and grants every manifest permission first. Helpers build
 * SDK-style JSON results and result screens, so each outcome can be replayed without running the
 * SDK.
 */
package com.neusoft.si.inspay.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.megvii.liveness.LivenessActivity;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.service.AuthExistService;
import com.neusoft.si.inspay.siregister.activity.OperatorActivationActivity;
import com.neusoft.si.inspay.siregister.activity.SiRegisterMenuActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cleanSingleton() throws Exception {
        // Resetting first keeps the ID number and face-fetch state of an earlier test out of this
        // one.
        Singleton.resetSingleton();
        // 权限都已给，登录页不再请求，只留下它自己启动的页面
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @Test
    public void idTypedOnTheAppKeyboardStartsTheExistCheckAndTheFaceSdk() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.editTextIdcard);
        KeyboardView keyboard = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        Button login = (Button) activity.findViewById(R.id.btnLogin);

        // A touch, not focus, brings up the app keyboard. The soft input is off, so only the
        // keyboard view edits the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertFalse(field.getShowSoftInputOnFocus());

        // The listener is fetched by reflection so that keys can be sent as codes without laying
        // out the keyboard. Each onKey call is one key press.
        KeyboardView.OnKeyboardActionListener keys =
                ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        // After six digits the field appends a dash. The number is shown grouped 6-8-4, so 18
        // digits become 20 characters.
        type(keys, "210502");
        assertEquals("210502-", field.getText().toString());
        keys.onKey(-5, null); // 删除：分隔符连同前一位
        assertEquals("21050", field.getText().toString());
        // The deleted digit is retyped first: 21050 plus 2198503150015 gives 210502198503150015,
        // shown as 210502-19850315-0015.
        type(keys, "2198503150015");
        assertEquals("210502-19850315-0015", field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete).getVisibility());
        assertTrue(login.isEnabled());

        // One click stores the bare 18 digits in Singleton, starts AuthExistService and starts the
        // face SDK for a result. The same SDK intent is also what started() returns next.
        login.performClick();
        assertEquals(OPERATOR, Singleton.getInstance().getIdcard());
        assertEquals(AuthExistService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowActivity.IntentForResult sdk = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), sdk.intent.getComponent().getClassName());
        assertEquals(sdk.intent, started(activity));

        // 授权服务器拒绝；SDK 取消返回，停在登录页
        waitForToast("联网授权失败！请检查网络或找服务商");
        // A cancelled SDK result neither finishes the screen nor starts anything, so the user can
        // try again.
        shadowOf(activity).receiveResult(sdk.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertNull(started(activity));

        // SDK 给出结果后进入结果页
        String result = sdkResult(R.string.verify_success);
        // The JSON is passed on unchanged as the result extra. The login screen then finishes, so
        // back does not return to it.
        shadowOf(activity).receiveResult(sdk.intent, Activity.RESULT_OK, new Intent().putExtra("result", result));
        Intent next = started(activity);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(result, next.getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginRefusesMissingShortAndInvalidNumbers() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText field = (EditText) activity.findViewById(R.id.editTextIdcard);
        String[][] cases = {
                {"", "身份证号不能为空！"},
                {"210502-1985-0315-001", "身份证号长度为18位"},
                {"210502-19851315-0015", "身份证生日无效。"},
                {"210502-18990315-0015", "身份证生日不在有效范围。"},
                {"990502-19850315-0015", "身份证地区编码错误。"},
                {"210502-19850315-0016", "身份证无效，不是合法的身份证号码。"}};
        // Each case differs from the valid 210502-19850315-0015 in one place (length, month 13,
        // year 1899, region 99, last digit), so only the named check should fail. The first
        // argument names the input, so a failure shows which case broke.
        for (String[] c : cases) {
            field.setText(c[0]);
            activity.findViewById(R.id.btnLogin).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs may start the exist service or the face SDK.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(started(activity));

        // The first back press is consumed and only shows the press-again warning instead of
        // leaving.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void existAnswerIsBroadcastAndKeptForTheFaceModule() throws Exception {
        // The same service gives opposite answers for the two numbers. The Singleton face-fetch
        // marker follows the broadcast value: FAILED for false, OK for true.
        assertEquals(Boolean.FALSE, exist(FAMILY_MEMBER));
        assertEquals("FAILED", Singleton.getInstance().getFaceFetch());

        loginOperator(OPERATOR);
        assertEquals(Boolean.TRUE, exist(OPERATOR));
        assertEquals("OK", Singleton.getInstance().getFaceFetch());
    }

    @Test
    public void resultScreenShowsEachOutcome() throws Exception {
        // Success goes on to the register menu and finishes this screen; a missing picture goes to
        // operator activation instead.
        ResultActivity success = result(R.string.verify_success);
        assertEquals(SiRegisterMenuActivity.class.getName(), started(success).getComponent().getClassName());
        assertTrue(success.isFinishing());

        ResultActivity noPic = result(R.string.system_no_pic);
        assertEquals(OperatorActivationActivity.class.getName(), started(noPic).getComponent().getClassName());

        int[] failures = {R.string.liveness_detection_failed_not_video, R.string.liveness_detection_failed_action_blend,
                R.string.liveness_detection_failed_timeout, R.string.liveness_detection_failed, R.string.exists_error};
        // For these codes the screen shows the code's own string.
        for (int code : failures) {
            assertEquals(app.getString(code), shown(result(code)));
        }
        // A code without its own case, such as this one, shows verify_error instead.
        assertEquals(app.getString(R.string.verify_error), shown(result(R.string.text_tip_developing)));
        // A face-fetch error message left in Singleton replaces the exists_error text.
        Singleton.getInstance().setFaceFetchErrorMsg("人像库暂不可用");
        assertEquals("人像库暂不可用", shown(result(R.string.exists_error)));

        // 重新登录：登录页填入上次的号码
        Singleton.getInstance().setIdcard(OPERATOR);
        ResultActivity failed = result(R.string.liveness_detection_failed);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.btn_login_relogin).getVisibility());
        failed.findViewById(R.id.btn_login_relogin).performClick();
        Intent relogin = started(failed);
        // The relogin intent leads the new login screen to show the last number formatted, with
        // the login button already enabled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        assertEquals("210502-19850315-0015", ((TextView) login.findViewById(R.id.editTextIdcard)).getText().toString());
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_delete).getVisibility());
    }

    /**
     * Each char is sent as its int value, so '2' arrives as key code 50.
     */
    private static void type(KeyboardView.OnKeyboardActionListener keys, String text) {
        for (char c : text.toCharArray()) {
            keys.onKey(c, null);
        }
    }

    /**
     * Builds the JSON the face SDK hands back, as {"resultcode":id,"result":text}, keyed by the
     * resource id so that the screens can switch on it.
     */
    private String sdkResult(int code) throws Exception {
        return new JSONObject().put("resultcode", code).put("result", app.getString(code)).toString();
    }

    /**
     * Starts ResultActivity directly with a replayed SDK result, skipping the login screen.
     */
    private ResultActivity result(int code) throws Exception {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("result", sdkResult(code));
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    /** Runs AuthExistService for the number as LoginActivity leaves it in Singleton; the broadcast pass. */
    private Boolean exist(String idno) throws Exception {
        // The service reads both the number and the region from Singleton, so both are set before
        // it starts.
        Singleton.getInstance().setIdcard(idno);
        Singleton.getInstance().setRegion("210500");
        // Cleared so that the count covers only the broadcasts from this run.
        shadowOf(app).clearBroadcastIntents();
        // Runs onStartCommand with flags 0 and start id 1. The answer arrives later, hence the
        // wait until the face-fetch marker is set.
        Robolectric.buildService(AuthExistService.class).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getFaceFetch() != null;
            }
        });
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.neusoft.BroadcastReceiver.AuthExist", sent.get(0).getAction());
        // Falls back to false when the pass extra is absent.
        return sent.get(0).getBooleanExtra("pass", false);
    }
}
