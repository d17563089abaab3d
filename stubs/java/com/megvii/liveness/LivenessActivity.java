/*
 * Stand-in for the face and ID-card SDK (com.megvii.*), an outside SDK that no package registry
 * serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package com.megvii.liveness;

import android.app.Activity;
import android.os.Bundle;

/**
 * 活体检测页面。没有授权（授权服务器总是拒绝）时无法检测，
 * 打开后立即以 RESULT_CANCELED 结束。
 */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
