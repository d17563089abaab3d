/*
 * Runs the app's callers against the loopback stub server from ServerTestBase: the update offer,
 * the registration PDF download and its reuse offline, status texts and colours, the stored device
 * id, and the action bar builders. Tests that need another server start their own, redirect
 * si.server with point, and point it back at the shared server in finally, so later tests in the
 * class still reach it.
 */
package com.neusoft.si;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.helper.AppSystem;
import com.neusoft.si.base.core.utils.DeviceUtil;
import com.neusoft.si.base.core.utils.HashUtil;
import com.neusoft.si.dl.base.AbsDownloadManager;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.activity.LoginActivity;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.StatusVar;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.net.BxSiRegisterInterface;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallerCallsTest extends ServerTestBase {

    /** Idles the main looper for a while, for a reply that is to change nothing. */
    private static void settle() throws Exception {
        // Fifty rounds of 20 ms give about a second for a reply to arrive; waitFor cannot serve
        // here because the expected result is that nothing happens.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Rewrites the property the base class uses to point the app at a server; returning the server
     * lets a test start and redirect in one expression.
     */
    private static StubServer point(StubServer other) {
        System.setProperty("si.server", "http://127.0.0.1:" + other.getPort());
        return other;
    }

    /**
     * The extra asks LoginActivity to run its update check; setup drives the activity through
     * create, start and resume.
     */
    private static LoginActivity loginCheckingUpdate() {
        Intent intent = new Intent().putExtra(LoginActivity.INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE, true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
        loginCheckingUpdate();
        // The shared server's data lists version 4, equal to the app's, so no dialog may appear.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a server whose latest version is 5 (the app is 4)
        File data = Files.createTempDirectory("stub").resolve("data.json").toFile();
        // The copy differs only in version code and name; if the shipped file lacked the exact
        // text "versionCode": 4, the replace would change nothing and the wait below would time
        // out.
        String shipped = new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), shipped.replace("\"versionCode\": 4", "\"versionCode\": 5")
                .replace("1.0.3", "1.0.4").getBytes(StandardCharsets.UTF_8));
        // Set before the second server starts so it reads the edited copy; the finally block
        // clears it again.
        System.setProperty("stub.data", data.getPath());
        StubServer newer = point(StubServer.start(0));
        try {
            final LoginActivity login = loginCheckingUpdate();
            // The dialog comes only after the asynchronous update reply, hence waiting instead of
            // asserting at once.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("1.0.4"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the click's effects queued on the main looper before the started intent is
            // read.
            ShadowLooper.idleMainLooper();
            Intent view = started(login);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The URL comes from the edited stub data, showing the dialog opens exactly what the
            // server sent.
            assertEquals("https://download.example/benxi/nir-1.0.4.apk", view.getDataString());
        } finally {
            System.clearProperty("stub.data");
            newer.stop();
            point(server);
        }
    }

    /** A caller's download manager: opens the PDF in a viewer. */
    private static class PdfDownloader extends AbsDownloadManager {
        PdfDownloader(Context context) {
            super(context, true);
        }

        @Override
        public void openFile(Context context, File file) {
            // Opening the file is left to the caller; the test reads this started intent instead
            // of needing a viewer.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf"));
        }
    }

    @Test
    public void registrationPdfIsDownloadedOpenedAndThenServedFromTheFile() throws Exception {
        // A server of its own, because it is stopped midway to show the saved file is used without
        // a network, while the shared one must stay up.
        StubServer own = point(StubServer.start(0));
        try {
            Context context = RuntimeEnvironment.getApplication();
            loginOperator(OPERATOR);
            // The sn from the signature settings call names both the submission and the PDF file
            // fetched later.
            String sn = new ISRestAdapter<>(context, "ihrss.example", SiRegisterInterface.class)
                    .setCookie(AuthTokenHelper.loadHttpCookie(context)).create().autograph().execute().body().getSn();
            BxAddPeopleRequestEntity person = new BxAddPeopleRequestEntity();
            person.setmId("M1");
            person.setRelation("1");
            person.setIdno(FAMILY_MEMBER);
            person.setName("王芳");
            person.setSex("女");
            person.setBirthday("1990-07-22");
            person.setDistrictCode("210503");
            person.setStreetCode("210503001");
            person.setCommunityCode("210503001001");
            person.setTel("13812345678");
            person.setAccountAddress("辽宁省本溪市溪湖区河西路8号");
            person.setNowAddress("辽宁省本溪市溪湖区河西路8号");
            person.setPeopleType("1");
            person.setWorkState("2");
            person.setIdnoManager(OPERATOR);
            person.setSn(sn);
            person.setAutograph("signature".getBytes());
            // The submit must succeed before the download; "true" is the registration reply's
            // success text.
            assertEquals("true", new ISRestAdapter<>(context, "register-api.example", BxSiRegisterInterface.class)
                    .setCookie(AuthTokenHelper.loadHttpCookie(context)).create().bxAddPeople(person).execute().body().getState());

            final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            final List<Intent> opened = new ArrayList<>();
            new PdfDownloader(caller).downloadFile(sn + ".pdf", "210500", "1", sn);
            // Records the first started intent; add returns true, so the wait ends as soon as an
            // intent is seen.
            waitFor(() -> {
                Intent next = started(caller);
                return next != null && opened.add(next);
            });
            File file = new File(AppSystem.getAppPath(caller) + "/download/" + sn + ".pdf");
            assertEquals(Uri.fromFile(file), opened.get(0).getData());
            // "%PDF" is the header every PDF file starts with, so this checks that real PDF bytes
            // were saved.
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));

            // An id the stub server does not know: the failure shows the HTTP status as a toast,
            // and no dialog may stay open.
            new PdfDownloader(caller).downloadFile("none.pdf", "210500", "1", "none");
            waitForToast("404 Not Found");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            own.stop();
            // With the server stopped, the saved file is opened at once, so the started intent is
            // read without waiting.
            new PdfDownloader(caller).downloadFile(sn + ".pdf", "210500", "1", sn);
            assertEquals(Uri.fromFile(file), started(caller).getData());
            new PdfDownloader(caller).downloadFile("none.pdf", "210500", "1", "none");
            // The unknown file has no local copy, so this call fails on the network and its dialog
            // must still close.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            own.stop();
            point(server);
        }
    }

    @Test
    public void statusTextAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        // parseStatusStr maps a status code to a text under "StatusStr" and a colour resource id
        // under "StatusTextColor".
        Map<String, Object> unpaid = StatusVar.parseStatusStr(StatusVar.WHOLE_UNPAID);
        Map<String, Object> failed = StatusVar.parseStatusStr(StatusVar.WHOLE_FAILED);
        assertEquals("待付款", unpaid.get("StatusStr"));
        assertEquals("正在退款", failed.get("StatusStr"));
        // An unknown code such as 9 yields an empty text rather than null.
        assertEquals("", StatusVar.parseStatusStr(9).get("StatusStr"));
        // Resource ids are resolved through getColor, so the check compares the actual colours,
        // not the ids.
        assertNotEquals(context.getColor((Integer) unpaid.get("StatusTextColor")),
                context.getColor((Integer) failed.get("StatusTextColor")));
    }

    @Test
    public void deviceIdIsKeptAcrossCalls() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granted so that getIMEIOrUuid may read the phone state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String id = DeviceUtil.getIMEIOrUuid(context);
        assertTrue(id.length() > 0);
        assertEquals(id, DeviceUtil.getIMEIOrUuid(context));
        // The id must also be stored in the shared preferences file under the CRC32 of the
        // DEVICEID key, so repeated calls agree.
        assertEquals(id, context.getSharedPreferences("com.neusoft.si.base.GLOBAL", Context.MODE_PRIVATE)
                .getString(HashUtil.crc32(DeviceUtil.DEVICEID), null));
    }

    @Test
    public void eachBarShowsItsTitleAndHandsItsListenersOn() {
        // Each builder below replaces the bar's custom view, so every lookup goes through
        // getCustomView after the call that set it.
        ActionBar bar = Robolectric.buildActivity(Activity.class).setup().get().getActionBar();
        final List<String> clicked = new ArrayList<>();
        View.OnClickListener back = v -> clicked.add("back");
        View.OnClickListener me = v -> clicked.add("me");
        View.OnClickListener list = v -> clicked.add("list");

        // The title-only and message bars take no listeners, so they add nothing to the click
        // list.
        SiActionBar.getTitleActionBar(bar, "标题");
        assertEquals("标题", ((TextView) bar.getCustomView().findViewById(R.id.textViewTitle)).getText().toString());
        SiActionBar.getTitleAndMessageActionBar(bar, "消息");
        assertEquals("消息", ((TextView) bar.getCustomView().findViewById(R.id.textViewTitle)).getText().toString());
        SiActionBar.getTitleAndBackActionBar(bar, back, "返回");
        assertEquals("返回", ((TextView) bar.getCustomView().findViewById(R.id.textViewTitle)).getText().toString());
        bar.getCustomView().findViewById(R.id.imageViewBack).performClick();
        SiActionBar.getHomeAndMeActionBar(bar, "首页", me);
        assertEquals("首页", ((TextView) bar.getCustomView().findViewById(R.id.textViewTitle)).getText().toString());
        bar.getCustomView().findViewById(R.id.imageViewMe).performClick();
        SiActionBar.getHomeAndListActionBar(bar, list, back, "列表");
        assertEquals("列表", ((TextView) bar.getCustomView().findViewById(R.id.textViewTitle)).getText().toString());
        // Clicking list and then back checks that getHomeAndListActionBar wires each listener to
        // its own image, although it takes list before back.
        bar.getCustomView().findViewById(R.id.imageViewList).performClick();
        bar.getCustomView().findViewById(R.id.imageViewBack).performClick();
        // Expected order: back from the back bar, me, then list and back from the last bar.
        assertEquals("[back, me, list, back]", clicked.toString());
    }
}
