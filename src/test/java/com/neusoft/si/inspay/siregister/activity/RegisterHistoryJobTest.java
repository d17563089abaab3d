/*
 * Drives the registration-history screen against the test server. One test registers two people
 * through the RegisterFormJobTest helpers and checks how the list shows them. The other sets an
 * operator without a token and checks the failure path. Both reset the Singleton first, so login
 * and registration state from an earlier test does not carry over. Each test waits before
 * asserting, since the history loads asynchronously behind a loading dialog.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.global.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterHistoryJobTest extends ServerTestBase {

    /**
     * Runs one full registration: open the form, fill it, submit, then block until the result
     * screen starts. Because it returns only after that, two calls in sequence complete in that
     * order, which the newest-first check relies on.
     */
    static void register(String idno, String sex, String birthday, String name) throws Exception {
        final InsuredPersonRegisterActivity a = RegisterFormJobTest.openForm(idno, sex, birthday);
        RegisterFormJobTest.fill(a, name);
        RegisterFormJobTest.submit(a);
        waitForStart(a, InsuredPersonRegisterResultActivity.class);
    }

    /**
     * Text of the TextView with the given id inside a list row. It fails with a ClassCastException
     * if that view is not a TextView.
     */
    static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoRegistrationsAreListedNewestFirst() throws Exception {
        Singleton.resetSingleton();
        loginOperator(OPERATOR);
        RegisterFormJobTest.agent();
        // FAMILY_MEMBER is registered first, so with newest-first ordering it must end up at
        // position 1 and 李强 at position 0.
        register(FAMILY_MEMBER, "女", "1990-07-22", "王芳");
        register("21050419781103003X", "男", "1978-11-03", "李强");

        RegisterHistoryActivity h = Robolectric.buildActivity(RegisterHistoryActivity.class).setup().get();
        final Dialog wait = ShadowDialog.getLatestDialog(); // shown while loading, then dismissed
        // The latest dialog must belong to this activity, or the wait below could be watching a
        // dialog left over from the registrations. The dialog's context wraps the activity, hence
        // the unwrap to the base context.
        assertSame(h, ((ContextWrapper) wait.getContext()).getBaseContext());
        final ListView list = (ListView) h.findViewById(R.id.lv_history);
        // Reading the adapter before the loading dialog closes could see no rows or stale rows.
        waitFor(() -> !wait.isShowing());

        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("李强", cell(newest, R.id.tv_history_name));
        assertEquals("21050419781103003X", cell(newest, R.id.tv_history_idno));
        assertEquals("男", cell(newest, R.id.tv_history_sex));
        // Only the leading yyyy-MM-dd date and a space are pinned, since the rest of the timestamp
        // depends on when the test runs.
        assertTrue(cell(newest, R.id.tv_history_time).matches("\\d{4}-\\d{2}-\\d{2} .*"));
        assertEquals("王芳", cell(list.getAdapter().getView(1, null, list), R.id.tv_history_name));
    }

    @Test
    public void aFailingCallShowsTheFailLayoutAndTheMessage() throws Exception {
        Singleton.resetSingleton();
        Singleton.getInstance().setIdcard(OPERATOR); // no token saved

        final RegisterHistoryActivity h = Robolectric.buildActivity(RegisterHistoryActivity.class).setup().get();
        // The fail layout appears only after the call fails asynchronously, so the test polls for
        // it instead of asserting right after setup.
        waitFor(() -> h.findViewById(R.id.llayout_fail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, h.findViewById(R.id.llayout_normal).getVisibility());
        assertEquals("858", ShadowToast.getTextOfLatestToast()); // refresh refused: back to login
        // The loading dialog must also be dismissed on failure, not just on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Exercises the themed CustomPD constructor directly: after show and dismiss, the dialog
        // must report not showing.
        CustomPD themed = new CustomPD(h, android.R.style.Theme_DeviceDefault_Dialog);
        themed.show();
        themed.dismiss();
        assertFalse(themed.isShowing());
    }
}
