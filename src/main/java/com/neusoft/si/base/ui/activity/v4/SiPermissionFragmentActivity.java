/*
 * Adds default permission handling to SiFragmentActivity, requesting missing permissions
 * automatically in onCreate, whereas SiPermissionActivity waits for checkAll to be called.
 */
package com.neusoft.si.base.ui.activity.v4;

import android.os.Bundle;

import com.neusoft.si.base.ui.activity.SiPermissionActivity;

/**
 * FragmentActivity版的 SiPermissionActivity
 */
public abstract class SiPermissionFragmentActivity extends SiFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SiPermissionActivity.requestDefaultPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denials under the default request code each toast their explanation.
        SiPermissionActivity.showRefusedPermissions(this, requestCode, permissions, grantResults);
    }
}
