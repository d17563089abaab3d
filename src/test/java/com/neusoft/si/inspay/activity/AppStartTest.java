/*
 * Starts the login screen under Robolectric and checks its empty starting state: the ID field is
 * blank, the clear icon is hidden and the login button is disabled. It first checks that the
 * running application is the app's own instance. Camera is granted before the screen is built, so
 * the test can show that a permission already held is left out of the request the screen makes
 * when it starts.
 */
package com.neusoft.si.inspay.activity;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.global.ThisApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLoginScreenAndAsksForItsPermissions() {
        assertSame(RuntimeEnvironment.getApplication(), ThisApp.getInstance());
        // Granted before setup, so the permission request made while the screen starts can be
        // checked for leaving it out.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        EditText idField = (EditText) activity.findViewById(R.id.editTextIdcard);
        assertNotNull(idField);
        assertEquals("", idField.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete).getVisibility());
        assertFalse(((Button) activity.findViewById(R.id.btnLogin)).isEnabled());

        // Robolectric keeps only the latest request, which here is the one made during setup().
        // Null would mean the screen asked for nothing.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertEquals(8, asked.size());
        assertTrue(asked.contains(Manifest.permission.RECORD_AUDIO));
        assertFalse(asked.contains(Manifest.permission.CAMERA));
    }
}
