/*
 * Launches the app the way a device would and dumps its first screen. It finds the launcher
 * activity declared for this package, builds it under Robolectric and lets pending main-looper
 * work run. It then prints the server setting, the application class and the screen, followed by
 * the visible text views and clickable views in depth-first order.
 */
package com.neusoft.si.inspay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on its host: Robolectric creates ThisApp and the manifest's launcher activity
 * against the server named by -Dsi.server, then prints what the first screen shows.
 * Run by name only (README); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; with no launcher entry the list is empty and get(0)
        // throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> clazz = Class.forName(launcher.activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(clazz).setup().get();
        // Runs work posted during startup so the printed views show its results.
        ShadowLooper.idleMainLooper();
        System.out.println("server: " + System.getProperty("si.server"));
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("screen: " + clazz.getSimpleName() + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here also skips every child, so nothing inside a hidden or gone container is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Views without an id print an empty name; the others print their resource entry name.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": \""
                    + ((TextView) view).getText() + "\" hint=\"" + ((TextView) view).getHint()
                    + "\" enabled=" + view.isEnabled());
        } else if (view.getId() != View.NO_ID && view.isClickable()) {
            // Non-text views are listed only when they have an id and are clickable, which keeps
            // plain layout containers out of the dump.
            System.out.println("  " + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()) + " enabled=" + view.isEnabled());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
