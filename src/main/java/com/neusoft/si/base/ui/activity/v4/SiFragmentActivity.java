/*
 * FragmentActivity counterpart of SiActivity with the same exit broadcast handling, lifecycle flag
 * and toast helpers, reusing SiActivity's receiver registration.
 */
package com.neusoft.si.base.ui.activity.v4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.neusoft.si.base.ui.activity.SiActivity;

/**
 * FragmentActivity基类，同 SiActivity
 */
public abstract class SiFragmentActivity extends FragmentActivity {

    // onCreate 之后、onDestroy 之前为 true
    private boolean live = false;

    /**
     * Any ACTION_EXIT broadcast finishes this activity.
     */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        live = true;
        // Registered here and removed in onDestroy; a subclass that overrides either without
        // calling super leaks the receiver or makes unregistering throw.
        SiActivity.registerExitReceiver(this, exitReceiver);
    }

    @Override
    protected void onDestroy() {
        live = false;
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    public boolean isLive() {
        return live;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();
}
