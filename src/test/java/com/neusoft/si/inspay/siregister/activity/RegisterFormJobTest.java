/*
 * Robolectric tests of the insured person registration form: a full fill and submit through to the
 * result screen and the server's stored list, the check that reports the first missing field and
 * shows its tab, and the rows the optional tab shows or hides by spinner choice. Each test resets
 * Singleton, logs the operator in and puts an agent there first. openForm builds the form from the
 * Intent its startActivity helper records; fill then completes both tabs as a user would,
 * answering the area pickers with a ready-made result, running the signature screen and its
 * confirm dialog, and reporting a location. Spinner changes only reach their listeners once the
 * main looper runs, so select and other steps idle it.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.codemap.RelationCodeMapHelper;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.data.AddPeopleListRequestEntity;
import com.neusoft.si.inspay.siregister.data.AddPeopleListResponseEntity;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;
import com.neusoft.si.inspay.siregister.data.AreaItem;
import com.neusoft.si.inspay.siregister.fragment.RequiredFragment;
import com.neusoft.si.inspay.siregister.fragment.UnRequiredFragment;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterFormJobTest extends ServerTestBase {

    /**
     * Relation the form is opened with, read from the relation code map under KEY_1 so it is a
     * code the form knows.
     */
    static final String RELATION = RelationCodeMapHelper.getInnerMap().get(RelationCodeMapHelper.KEY_1);

    @Before
    public void logIn() throws Exception {
        // Singleton carries login and agent between screens and tests, so it is reset before
        // logging in.
        Singleton.resetSingleton();
        loginOperator(OPERATOR);
        agent();
    }

    /** The agent AgentInfoActivity leaves in Singleton after its check. */
    static void agent() {
        // The agent is set as the form expects to find it after the agent check; its ID number is
        // the operator's.
        AgentPersonnelUpdateRequestEntity agent = new AgentPersonnelUpdateRequestEntity();
        agent.setmId("M000001");
        agent.setName("张伟");
        agent.setIdno(OPERATOR);
        Singleton.getInstance().setAgentInfo(agent);
    }

    static InsuredPersonRegisterActivity openForm(String idno, String sex, String birthday) {
        // setupActivity creates, starts and resumes a plain host that only records the form's
        // Intent.
        Activity host = Robolectric.setupActivity(Activity.class);
        InsuredPersonRegisterActivity.startActivity(host, idno, sex, birthday, RELATION);
        InsuredPersonRegisterActivity form = Robolectric
                .buildActivity(InsuredPersonRegisterActivity.class, started(host)).setup().get();
        started(form); // the permission request
        // Lets the form's first layout report its initial spinner selections before a test changes
        // them.
        idle();
        return form;
    }

    /** Lets layout run, which reports spinner selections to their listeners. */
    static void idle() {
        // Runs the main looper's tasks due within the next 100 milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void select(UnRequiredFragment u, int spinnerId, int position) {
        ((Spinner) u.getView().findViewById(spinnerId)).setSelection(position);
        // Without idling, the selection listener has not yet shown or hidden its rows when the
        // test checks them.
        idle();
    }

    /** Fills both tabs as a user does: the area screens' result, the signature, the location. */
    static void fill(final InsuredPersonRegisterActivity a, String name) throws Exception {
        RequiredFragment r = a.requiredFragment;
        r.editTxt_name.setText(name);
        r.editTxt_accountAddress.setText("辽宁省本溪市溪湖区河西路8号");
        r.editTxt_tel.setText("13800000000");
        r.spinner_peopleType.setSelection(0);

        // Tapping the community row starts the district picker; its result is fed back directly,
        // so the picker screens are not run here.
        r.rl_community.performClick();
        // Each AreaItem is JSON-encoded under the key the form reads; the street and community
        // items also carry their parent codes.
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent()
                .putExtra("selectedDistrict", JsonUtil.encode(new AreaItem("210503", "本溪市溪湖区")))
                .putExtra("selectedStreet", JsonUtil.encode(new AreaItem("21050302", "210503", "河西街道办事处")))
                .putExtra("selectedCommunity", JsonUtil.encode(new AreaItem("2105030201", "210503", "21050302", "河西社区"))));

        r.rl_Sign.performClick();
        // Polls until the signature screen is started; its intent is both the build input and the
        // request key for the result.
        Intent sign = waitForStart(a, RegisterCAActivity.class);
        RegisterCAActivity ca = Robolectric.buildActivity(RegisterCAActivity.class, sign).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog lets the signature screen set its result, which is then handed
        // back to the form.
        idle();
        shadowOf(a).receiveResult(sign, shadowOf(ca).getResultCode(), shadowOf(ca).getResultIntent());

        UnRequiredFragment u = a.unRequiredFragment;
        // Position 1 means 否 for relocation and 未就业 for employment, so the unwork reason row is
        // asked instead of the company rows.
        select(u, R.id.spinner_relocationType, 1);
        u.editTxt_nowAddress.setText("辽宁省本溪市溪湖区河西路8号");
        select(u, R.id.spinner_employmentStatus, 1);
        select(u, R.id.spinner_unworkReason, 0);
        select(u, R.id.spinner_reason, 0);
        // Position 0 of other area is 无, so no other-area address is needed.
        select(u, R.id.spinner_otherArea, 0);

        // A fix is passed straight to the form's location callback rather than coming from a
        // location client.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(41.3);
        location.setLongitude(123.7);
        a.onLocationChanged(location);
        idle();
    }

    static void submit(InsuredPersonRegisterActivity a) {
        // Submit is the options menu's done item, clicked through the shadow.
        shadowOf(a).clickMenuItem(R.id.action_register_done);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFilledFormSubmitsAndTheResultScreenShowsThePerson() throws Exception {
        final InsuredPersonRegisterActivity a = openForm(FAMILY_MEMBER, "女", "1990-07-22");
        fill(a, "王芳");
        submit(a);

        // The result screen is built from the intent the form starts once the server accepts, and
        // shows the ID number, name, sex and birthday the form was opened with.
        InsuredPersonRegisterResultActivity result = Robolectric.buildActivity(
                InsuredPersonRegisterResultActivity.class, waitForStart(a, InsuredPersonRegisterResultActivity.class)).setup().get();
        assertEquals(FAMILY_MEMBER, text(result, R.id.tv_idNo));
        assertEquals("王芳", text(result, R.id.tv_name));
        assertEquals("女", text(result, R.id.tv_sex));
        assertEquals("1990-07-22", text(result, R.id.tv_birthday));
        // Each button starts the next flow: another person check, or the ID card menu.
        result.findViewById(R.id.btn_go_next_agent).performClick();
        assertEquals(InsuredPersonCheckActivity.class.getName(), started(result).getComponent().getClassName());
        result.findViewById(R.id.btn_go_next_people).performClick();
        assertEquals(IdCardMenuActivity.class.getName(), started(result).getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        // Queries the server's add-people list with the operator's ID number and login cookie; the
        // submitted person must be its first entry.
        AddPeopleListRequestEntity query = new AddPeopleListRequestEntity();
        query.setIdno(OPERATOR);
        List<AddPeopleListResponseEntity> kept = new ISRestAdapter<>(context, "api.example", SiRegisterInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(context)).create().addPeopleList(query).execute().body();
        assertEquals(FAMILY_MEMBER, kept.get(0).getIdno());
        assertEquals("王芳", kept.get(0).getName());

        // The same signature again (back from the result screen): the server refuses, the form stays.
        submit(a);
        // The refusal is toasted, nothing is started and the filled fields stay.
        waitForToast("提交失败，请重试");
        assertNull(started(a));
        assertEquals("王芳", a.requiredFragment.editTxt_name.getText().toString());
    }

    @Test
    public void theFirstGapIsToastedAndItsTabShown() throws Exception {
        final InsuredPersonRegisterActivity a = openForm(FAMILY_MEMBER, "女", "1990-07-22");
        // Starts on the optional tab so the test sees the form switch back to the tab with the
        // gap.
        a.mSiSlidingTabView.getViewPager().setCurrentItem(1);
        submit(a);
        // With nothing filled the name is reported first and the required tab, index 0, comes up.
        assertEquals(a.getString(R.string.error_name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.mSiSlidingTabView.getViewPager().getCurrentItem());

        fill(a, "王芳");
        // A single space counts as empty, so after a full fill the current address is the only gap
        // and the optional tab, index 1, comes up.
        a.unRequiredFragment.editTxt_nowAddress.setText(" ");
        submit(a);
        assertEquals(a.getString(R.string.error_now_address_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.mSiSlidingTabView.getViewPager().getCurrentItem());
        // Idles before checking that the failed validation started no screen.
        idle();
        assertNull(started(a));
    }

    @Test
    public void rowsShowAndHideByTheChoices() throws Exception {
        InsuredPersonRegisterActivity a = openForm(FAMILY_MEMBER, "女", "1990-07-22");
        UnRequiredFragment u = a.unRequiredFragment;

        select(u, R.id.spinner_relocationType, 0); // 是
        // Each dependent row appears on one choice and, on switching away, hides and clears its
        // text.
        assertEquals(View.VISIBLE, u.llayout_relocationReason.getVisibility());
        u.editTxt_relocationReason.setText("工作调动");
        select(u, R.id.spinner_relocationType, 1); // 否
        assertEquals(View.GONE, u.llayout_relocationReason.getVisibility());
        assertEquals("", u.editTxt_relocationReason.getText().toString());

        select(u, R.id.spinner_employmentStatus, 0); // 就业
        assertEquals(View.VISIBLE, u.llayout_workAddress.getVisibility());
        assertEquals(View.VISIBLE, u.llayout_companyType.getVisibility());
        assertEquals(View.GONE, u.llayout_unworkReason.getVisibility());
        u.editTxt_company.setText("本溪钢铁公司");
        select(u, R.id.spinner_employmentStatus, 1); // 未就业
        assertEquals(View.GONE, u.llayout_company.getVisibility());
        assertEquals(View.VISIBLE, u.llayout_unworkReason.getVisibility());
        assertEquals("", u.editTxt_company.getText().toString());

        select(u, R.id.spinner_otherArea, 1); // 有
        assertEquals(View.VISIBLE, u.llayout_otherAreaAddress.getVisibility());
        u.editTxt_otherAreaAddress.setText("沈阳市");
        select(u, R.id.spinner_otherArea, 0); // 无
        assertEquals(View.GONE, u.llayout_otherAreaAddress.getVisibility());
        assertEquals("", u.editTxt_otherAreaAddress.getText().toString());

        // eii, mii and ui start at 否: a reason is asked until all three are 是 (ei, mi 已参保).
        assertEquals(View.VISIBLE, u.llayout_reason.getVisibility());
        select(u, R.id.spinner_eiiState, 0);
        select(u, R.id.spinner_miiState, 0);
        assertEquals(View.VISIBLE, u.llayout_reason.getVisibility());
        select(u, R.id.spinner_uiState, 0);
        // Only with all three at 是 is the reason row hidden.
        assertEquals(View.GONE, u.llayout_reason.getVisibility());
        select(u, R.id.spinner_miState, 1); // 未参保
        // Turning mi back to 未参保 brings the reason row back.
        assertEquals(View.VISIBLE, u.llayout_reason.getVisibility());
    }
}
