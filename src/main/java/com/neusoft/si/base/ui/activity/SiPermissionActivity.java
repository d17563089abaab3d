/*
 * Requests the runtime permissions listed in DefaultPermission and reacts to the result.
 * requestDefaultPermissions asks, under a fixed request code, only for those not yet granted.
 * showRefusedPermissions shows, for each denied one, the explanation at the same index in the
 * explanation array. SiPermissionFragmentActivity reuses both static helpers.
 */
package com.neusoft.si.base.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.neusoft.si.base.ui.anno.DefaultPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * checkAll 申请 DefaultPermission 中尚未授予的权限，被拒绝的逐条提示其说明
 */
public abstract class SiPermissionActivity extends SiActivity {

    public static final int REQUEST_CODE_DEFAULT_PERMISSION = 0x5150;

    /**
     * 检查全部默认权限，申请尚未授予的
     */
    public void checkAll() {
        requestDefaultPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        showRefusedPermissions(this, requestCode, permissions, grantResults);
    }

    /**
     * 申请尚未授予的默认权限
     */
    public static void requestDefaultPermissions(Activity activity) {
        // Before Android 6.0 permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : DefaultPermission.getInstance().getDefaultPermission()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted no request is made, so no result callback follows.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_DEFAULT_PERMISSION);
        }
    }

    /**
     * 对每个被拒绝的默认权限，提示其说明
     */
    public static void showRefusedPermissions(Activity activity, int requestCode,
                                              String[] permissions, int[] grantResults) {
        // Results for other request codes belong to other requests and are ignored.
        if (requestCode != REQUEST_CODE_DEFAULT_PERMISSION) {
            return;
        }
        List<String> all = Arrays.asList(DefaultPermission.getInstance().getDefaultPermission());
        String[] needed = DefaultPermission.getInstance().getDefaultPermissionNeeded();
        // Bounds on both arrays guard against mismatched lengths, e.g. the empty arrays delivered
        // when a request is cancelled.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            int index = all.indexOf(permissions[i]);
            // The index maps a permission to its explanation, e.g. a denied permission at position
            // 2 of the list toasts explanation 2; permissions without an explanation are skipped.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && index >= 0 && index < needed.length) {
                Toast.makeText(activity, needed[index], Toast.LENGTH_SHORT).show();
            }
        }
    }
}
