/*
 * Exercises the signature step of the registration form. Before each test, an operator is logged
 * in, an agent is stored in the Singleton, and the form is opened through AreaSelectJobTest. The
 * sign helper presses the sign row, waits for the form to start RegisterCAActivity for a result,
 * and builds that screen. It then presses one button of the SDK's signature dialog and hands the
 * result back to the form. The tests check that confirming marks the form signed and cancelling
 * leaves it unsigned. A third test checks that the signing screen closes itself when one of its
 * four expected extras is missing.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.si.inspay.ServerTestBase;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;
import com.neusoft.si.inspay.siregister.fragment.RequiredFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterSignJobTest extends ServerTestBase {

    /**
     * Both fields are replaced before every test, so no test sees another's form.
     */
    InsuredPersonRegisterActivity form;
    RequiredFragment fragment;

    /**
     * The agent is stored after login and before the form opens. The signing flow takes the signer
     * from it, which is why the signed data must contain 张三.
     */
    @Before
    public void openForm() throws Exception {
        Singleton.resetSingleton();
        loginOperator(OPERATOR);
        // the agent, as AgentInfoActivity leaves it
        AgentPersonnelUpdateRequestEntity agent = new AgentPersonnelUpdateRequestEntity();
        agent.setName("张三");
        agent.setIdno(OPERATOR);
        Singleton.getInstance().setAgentInfo(agent);
        form = AreaSelectJobTest.openForm();
        fragment = form.requiredFragment;
    }

    /** 签名: the server's parameters, then the signing screen with its dialog's button pressed. */
    private void sign(int button) throws Exception {
        fragment.rl_Sign.performClick();
        // A one-element array lets the anonymous Callable pass the captured request out, since a
        // local it captures must be effectively final.
        final IntentForResult[] request = new IntentForResult[1];
        // The form starts the signing screen only after the server's parameters arrive, so the
        // test polls. Each call takes the next started-for-result intent off the queue, so intents
        // without a component are skipped and not seen again.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                request[0] = shadowOf(form).getNextStartedActivityForResult();
                return request[0] != null && request[0].intent.getComponent() != null;
            }
        });
        Intent intent = request[0].intent;
        assertEquals(RegisterCAActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("参保人签字：", intent.getStringExtra(RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD));
        // Building the screen with the form's own intent runs its onCreate. The signature dialog
        // shown there is expected to be the latest AlertDialog.
        Activity ca = Robolectric.buildActivity(RegisterCAActivity.class, intent).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the click handlers and any posted callbacks before the result goes back. Otherwise
        // the returned result could predate the signature.
        ShadowLooper.idleMainLooper();
        // The form updates its sign state only once this result arrives, so every assertion in the
        // tests comes after this call.
        AreaSelectJobTest.returnTo(form, request[0], ca);
    }

    @Test
    public void signingShowsTheSignatureOnTheForm() throws Exception {
        sign(DialogInterface.BUTTON_POSITIVE);

        assertTrue(fragment.isSign);
        assertEquals(View.GONE, fragment.textView_pls_ca.getVisibility());
        assertEquals(View.VISIBLE, fragment.imageViewSignAcc.getVisibility());
        assertNotNull(Singleton.getInstance().getCaSignature());
        // The fragment must hold the same object stored in the Singleton, not an equal copy.
        assertSame(Singleton.getInstance().getCaData(), fragment.caData);
        // the data for the submission carries the sn the server issued and the signer
        assertTrue(fragment.caData.contains(fragment.thisSn));
        assertTrue(fragment.caData.contains("张三"));
    }

    @Test
    public void cancelLeavesTheFormUnsigned() throws Exception {
        sign(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(fragment.isSign);
        assertEquals(View.VISIBLE, fragment.textView_pls_ca.getVisibility());
        assertEquals(null, Singleton.getInstance().getCaData());
    }

    @Test
    public void signingScreenWithoutItsFourParametersCloses() {
        // Only three of the four extras are set. Without the fourth, the signing screen is
        // expected to be finishing right after setup.
        Intent intent = new Intent(form, RegisterCAActivity.class)
                .putExtra(RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYWORD, "参保人签字：")
                .putExtra(RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_KEYOFFSET, "10")
                .putExtra(RegisterCAActivity.INTENT_REGISTER_CA_ACTIVITY_PARAM_BUSSINESS_CHANNEL, "999999");
        assertTrue(Robolectric.buildActivity(RegisterCAActivity.class, intent).setup().get().isFinishing());
    }
}
