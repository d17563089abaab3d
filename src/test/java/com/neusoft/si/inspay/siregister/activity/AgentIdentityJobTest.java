/*
 * Follows an agent through identity capture and the insured-person check. The steps are ID card
 * scans, the face result, the agent info form with its field checks and server save, and the check
 * screen that leads to the registration form for the agent or a relative. The card and face SDKs
 * are not run. Their results reach the screens as activity results or Singleton fields, which is
 * where AgentInfoActivity takes the images and face to upload. Every test resets the Singleton and
 * logs in the operator. Helpers wait for server answers and drain earlier started intents, so the
 * next intent is the one a click caused.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.megvii.idcard.IDCardScanActivity;
import com.megvii.liveness.SimpleLivenessActivity;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.net.BxSiRegisterInterface;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgentIdentityJobTest extends ServerTestBase {

    /** 服务器人口库里的第三人，在确认测试中先登记 */
    private static final String REGISTERED = "21050419781103003X";
    /**
     * SDK result JSON for a successful face check, keyed by the verify_success resource id as the
     * screens expect.
     */
    private static final String VERIFIED = "{\"resultcode\":" + R.string.verify_success + ",\"result\":\"验证成功\"}";

    @Before
    public void setUp() throws Exception {
        Singleton.resetSingleton();
        loginOperator(OPERATOR);
    }

    @Test
    public void scannedAgentReachesTheRegistrationFormForThemselfAndAFamilyMember() throws Exception {
        final IdCardMenuActivity menu = Robolectric.buildActivity(IdCardMenuActivity.class).setup().get();
        // The menu contacts the authorisation server on start. Waiting for the failure text means
        // that call has finished before the scan results are replayed.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(menu, R.id.loading_layout_WarrantyText).startsWith("联网授权失败");
            }
        });
        View next = menu.findViewById(R.id.loading_layout_nextBtn);
        // 授权被拒之后，把SDK会返回的正反面扫描结果交给页面
        for (int side = 0; side < 2; side++) {
            // Side 0 is the front and 1 the back. Next stays disabled until both results are in.
            menu.findViewById(side == 0 ? R.id.layout_loading_front : R.id.layout_loading_back).performClick();
            Intent scan = shadowOf(menu).getNextStartedActivityForResult().intent;
            assertEquals(IDCardScanActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(side, scan.getIntExtra("side", -1));
            assertFalse(next.isEnabled());
            // Each result returns the side and image bytes the scan screen hands back.
            shadowOf(menu).receiveResult(scan, Activity.RESULT_OK,
                    new Intent().putExtra("side", side).putExtra("idcardImg", ("card" + side).getBytes()));
        }
        // Once both sides are in, the face step is shown and next is enabled.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.face_loading_back).getVisibility());
        assertTrue(next.isEnabled());
        next.performClick();
        Intent face = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(SimpleLivenessActivity.class.getName(), face.getComponent().getClassName());
        Singleton.getInstance().setSiRegFaceImg(FACE.getBytes());   // 人脸模块留下的人脸
        // The face result and the face left in Singleton are what the next screen works from.
        shadowOf(menu).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("result", VERIFIED));

        // The menu starts AgentInfoActivity with the face result. That screen uploads the card
        // images and fills the form from the server's answer, which comes later, hence the wait
        // for a name.
        final AgentInfoActivity info = Robolectric.buildActivity(AgentInfoActivity.class, started(menu)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(info, R.id.editTxt_name).length() > 0;
            }
        });
        assertEquals(OPERATOR, text(info, R.id.editTxt_idno));
        assertEquals("张伟|男|1985-03-15|辽宁省本溪市平山区胜利路12号|汉族", text(info, R.id.editTxt_name) + "|"
                + text(info, R.id.textView_sex) + "|" + text(info, R.id.textView_birth_date) + "|"
                + text(info, R.id.editTxt_address) + "|" + ((Spinner) info.findViewById(R.id.spinner_ethnic)).getSelectedItem());
        TextView state = (TextView) info.findViewById(R.id.textView_state);
        assertEquals("人脸比对成功", state.getText().toString());
        assertEquals(info.getResources().getColor(R.color.green), state.getCurrentTextColor());
        // compareImage reports which drawable resource the compare image was built from.
        assertEquals(R.drawable.agent_face_compare_success, compareImage(info));

        // 未修改：不提交修正，直接进入下一步
        drainStarted(info);
        info.findViewById(R.id.loading_layout_nextBtn).performClick();
        Intent check = started(info);
        assertEquals(InsuredPersonCheckActivity.class.getName(), check.getComponent().getClassName());
        // The mid from the upload is kept in Singleton for the later screens.
        assertEquals(info.agentInfo.getmId(), Singleton.getInstance().getAgentInfo().getmId());

        InsuredPersonCheckActivity checkScreen = Robolectric.buildActivity(InsuredPersonCheckActivity.class, check).setup().get();
        // Self gives relation 1. After the switch to spouse and typing the relative's number, the
        // form gets that person's sex and birthday and relation 2.
        assertRegisterForm(clickAndWaitForStart(checkScreen, R.id.btn_nextBtn), OPERATOR, "男", "1985-03-15", "1");
        ((Spinner) checkScreen.findViewById(R.id.spinner_relation)).setSelection(1);   // 夫妻关系
        // Idling lets the spinner's selection listener run, which clears and unlocks the number
        // field before typing.
        ShadowLooper.idleMainLooper();
        ((EditText) checkScreen.findViewById(R.id.editTxt_idno)).setText(FAMILY_MEMBER);
        assertRegisterForm(clickAndWaitForStart(checkScreen, R.id.btn_nextBtn), FAMILY_MEMBER, "女", "1990-07-22", "2");
    }

    @Test
    public void agentInfoChecksEachFieldInOrderAndRefreshesFromATypedNumber() throws Exception {
        AgentInfoActivity info = uploadedAgent();
        EditText name = (EditText) info.findViewById(R.id.editTxt_name);
        EditText idno = (EditText) info.findViewById(R.id.editTxt_idno);
        TextView sex = (TextView) info.findViewById(R.id.textView_sex);
        TextView birth = (TextView) info.findViewById(R.id.textView_birth_date);
        EditText address = (EditText) info.findViewById(R.id.editTxt_address);
        Spinner ethnic = (Spinner) info.findViewById(R.id.spinner_ethnic);

        // Fields are checked one at a time, each fixed before the next is broken, so every click
        // shows the message for exactly one field.
        name.setText("");
        assertNextGives(info, "请输入姓名");
        name.setText("王芳");
        idno.setText("");
        assertNextGives(info, "请输入身份证号");
        // Fourteen digits fail the local format check, so the toast is there at once with no
        // server call.
        idno.setText("21050319900722");
        assertNextGives(info, "身份证号格式不正确");
        idno.setText(FAMILY_MEMBER.substring(0, 17));
        // Appending the 18th digit on its own gives the change listener a full number, from which
        // it refills sex and birthday: 19900722 becomes 1990-07-22.
        idno.getText().append(FAMILY_MEMBER.substring(17));   // 输满18位：性别和出生日期随之刷新
        assertEquals("女 1990-07-22", sex.getText() + " " + birth.getText());
        sex.setText("");
        assertNextGives(info, "性别不能为空");
        sex.setText("男");
        ethnic.setSelection(ethnic.getCount() - 1);   // "请选择"
        ShadowLooper.idleMainLooper();
        assertNextGives(info, "请选择民族");
        ethnic.setSelection(0);
        ShadowLooper.idleMainLooper();
        birth.setText("");
        assertNextGives(info, "出生日期不能为空");
        birth.setText("1990-07-22");
        address.setText("");
        assertNextGives(info, "请输入住址");
        address.setText("辽宁省本溪市溪湖区河西路8号");

        // 性别与号码不符：服务器拒绝保存，留在本页并显示其消息
        info.findViewById(R.id.loading_layout_nextBtn).performClick();
        waitForToast("性别或出生日期与身份证号码不符");
        assertNull(started(info));
        // 修正后保存：agentPersonnelUpdate，保留服务器返回的mid，再进入下一步
        sex.setText("女");
        // After the fix the save succeeds. Singleton keeps the server's mid together with the
        // edited number and sex.
        assertEquals(InsuredPersonCheckActivity.class.getName(),
                clickAndWaitForStart(info, R.id.loading_layout_nextBtn).getComponent().getClassName());
        AgentPersonnelUpdateRequestEntity saved = Singleton.getInstance().getAgentInfo();
        assertEquals(info.agentInfo.getmId() + FAMILY_MEMBER + "女", saved.getmId() + saved.getIdno() + saved.getSex());
    }

    @Test
    public void failedFaceResultShowsTheFailLayoutAndAnotherFaceShowsRed() throws Exception {
        String failed = "{\"resultcode\":" + R.string.liveness_detection_failed + ",\"result\":\"抱歉！活体检测失败\"}";
        // A failed face result goes straight to the fail layout, without an upload.
        AgentInfoActivity info = Robolectric.buildActivity(AgentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentInfoActivity.class).putExtra("result", failed)).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.llayout_fail).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.llayout_normal).getVisibility());

        Singleton.getInstance().setSiRegFaceImg("b3RoZXItZmFjZQ==".getBytes());   // 与激活时不同的人脸
        // The upload now compares this face against the one stored at activation, giving the red
        // failed state.
        info = uploadedAgent();
        TextView state = (TextView) info.findViewById(R.id.textView_state);
        assertEquals("人脸比对失败", state.getText().toString());
        assertEquals(info.getResources().getColor(R.color.red), state.getCurrentTextColor());
        assertEquals(R.drawable.agent_face_compare_fail, compareImage(info));
    }

    @Test
    public void insuredCheckLocksSelfRejectsBadNumbersAndConfirmsARegisteredPerson() throws Exception {
        AgentPersonnelUpdateRequestEntity agent = new AgentPersonnelUpdateRequestEntity();
        agent.setIdno(OPERATOR);
        Singleton.getInstance().setAgentInfo(agent);
        // Built with no intent extras, the screen reads the agent from Singleton and locks the
        // number to the agent's while the relation is self.
        InsuredPersonCheckActivity check = Robolectric.buildActivity(InsuredPersonCheckActivity.class).setup().get();
        EditText idno = (EditText) check.findViewById(R.id.editTxt_idno);
        Spinner relation = (Spinner) check.findViewById(R.id.spinner_relation);
        assertEquals("本人", relation.getSelectedItem());
        assertEquals(OPERATOR, idno.getText().toString());
        assertFalse(idno.isEnabled());

        // Choosing another relation, index 6 here, clears and unlocks the field.
        relation.setSelection(6);   // 兄弟姐妹
        ShadowLooper.idleMainLooper();
        assertEquals("", idno.getText().toString());
        assertTrue(idno.isEnabled());
        // Sixteen digits fail locally and synchronously. A well-formed number with a wrong check
        // digit goes to the server instead, and its message arrives later.
        idno.setText("2105031990072200");
        check.findViewById(R.id.btn_nextBtn).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        idno.setText("210503199007220021");   // 格式对，校验码错：服务器的消息
        check.findViewById(R.id.btn_nextBtn).performClick();
        waitForToast("身份证号码格式不正确");
        // Going back to self restores the agent's number and locks the field again.
        relation.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(OPERATOR, idno.getText().toString());
        assertFalse(idno.isEnabled());

        // 已登记过的人员：服务器的确认消息，取消留在本页，确定进入登记
        relation.setSelection(6);
        ShadowLooper.idleMainLooper();
        idno.setText(REGISTERED);
        // The person is registered through the same REST interfaces the app uses, so the check
        // screen finds them already registered.
        register(REGISTERED);
        AlertDialog dialog = confirmation(check);
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel closes the dialog without starting anything. confirmation() clicks next again to
        // get a fresh dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(started(check));
        dialog = confirmation(check);
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Spinner position 6 gives relation code 7, one more than the index, just as self at 0
        // gives 1 and spouse at 1 gives 2.
        assertRegisterForm(started(check), REGISTERED, "男", "1978-11-03", "7");
    }

    /** 点下一步，等服务器对已登记人员的确认消息 */
    private static AlertDialog confirmation(InsuredPersonCheckActivity check) throws Exception {
        check.findViewById(R.id.btn_nextBtn).performClick();
        // Polls for a showing alert dialog whose message mentions an earlier registration, so an
        // older dialog that lacks it does not count.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().contains("登记过");
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int compareImage(Activity info) {
        // Returns the resource id the drawable was created from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(((ImageView) info.findViewById(R.id.iv_face_compare_result)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 取走已启动的页面（Robolectric先给最近启动的） */
    private static void drainStarted(Activity activity) {
        // started() takes one intent per call, so this empty loop ends once none remain.
        while (started(activity) != null) {
        }
    }

    /** 点击后等待新启动的页面 */
    private static Intent clickAndWaitForStart(final Activity activity, int id) throws Exception {
        drainStarted(activity);
        activity.findViewById(id).performClick();
        // A one-element array lets the anonymous Callable pass the intent out, since it can only
        // capture final locals.
        final Intent[] intent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (intent[0] = started(activity)) != null;
            }
        });
        return intent[0];
    }

    private static void assertRegisterForm(Intent form, String idno, String sex, String birthday, String relation) {
        assertEquals(InsuredPersonRegisterActivity.class.getName(), form.getComponent().getClassName());
        // The four extras are joined into one assertion; a missing extra shows as "null" in the
        // failure message.
        assertEquals(idno + sex + birthday + relation, form.getStringExtra(InsuredPersonRegisterActivity.INTENT_IDNO)
                + form.getStringExtra(InsuredPersonRegisterActivity.INTENT_SEX)
                + form.getStringExtra(InsuredPersonRegisterActivity.INTENT_BIRTHDAY)
                + form.getStringExtra(InsuredPersonRegisterActivity.INTENT_RELATION));
    }

    private static void assertNextGives(Activity info, String message) {
        // The toast must appear synchronously on the click, and nothing may start.
        info.findViewById(R.id.loading_layout_nextBtn).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(started(info));
    }

    /** 扫描和人脸已交给页面（Singleton），AgentInfoActivity上传并显示识别结果 */
    private static AgentInfoActivity uploadedAgent() throws Exception {
        // The upload takes the card images from Singleton, so they are set before the screen is
        // built. The face is whatever the test left there.
        Singleton.getInstance().setIdCardFrontImg("front".getBytes());
        Singleton.getInstance().setIdCardBackImg("back".getBytes());
        final AgentInfoActivity info = Robolectric.buildActivity(AgentInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentInfoActivity.class).putExtra("result", VERIFIED)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(info, R.id.editTxt_name).length() > 0;
            }
        });
        return info;
    }

    /** 通过app的登记接口登记一人（签名流水号取自autograph） */
    private static void register(String idno) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // bxAddPeople needs the serial number from autograph, so it is fetched first with the
        // logged-in cookie.
        String sn = new ISRestAdapter<>(context, "register.example", SiRegisterInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(context)).create()
                .autograph().execute().body().getSn();
        BxAddPeopleRequestEntity reg = new BxAddPeopleRequestEntity();
        reg.setmId("M1");
        reg.setRelation("1");
        reg.setIdno(idno);
        reg.setName("李强");
        reg.setSex("男");
        reg.setBirthday("1978-11-03");
        reg.setDistrictCode("210504");
        reg.setStreetCode("210504001");
        reg.setCommunityCode("210504001001");
        reg.setTel("13800000000");
        reg.setAccountAddress("明山区");
        reg.setPeopleType("1");
        reg.setNowAddress("明山区");
        reg.setWorkState("2");
        reg.setIdnoManager(OPERATOR);
        reg.setSn(sn);
        reg.setAutograph("sign".getBytes());
        // The server reports success as the string "true" in state.
        assertEquals("true", new ISRestAdapter<>(context, "register.example", BxSiRegisterInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(context)).create()
                .bxAddPeople(reg).execute().body().getState());
    }
}
