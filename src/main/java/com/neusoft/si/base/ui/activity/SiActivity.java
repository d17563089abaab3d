/*
 * Base activity that finishes itself when the app broadcasts ACTION_EXIT, tracks whether it is
 * between onCreate and onDestroy, and offers toast and navigation helpers. The exit receiver is
 * registered in onCreate and unregistered in onDestroy, so subclasses must call through to both.
 * SiFragmentActivity reuses registerExitReceiver.
 */
package com.neusoft.si.base.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Activity基类：收到退出广播即关闭；子类自行调用 initView、initData、initEvent
 */
public abstract class SiActivity extends Activity {

    // 退出广播
    public static final String ACTION_EXIT = "com.neusoft.si.action.EXIT";

    // onCreate 之后、onDestroy 之前为 true
    private boolean live = false;

    /**
     * One receiver per instance, so the same object is both registered and unregistered.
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
        registerExitReceiver(this, exitReceiver);
    }

    @Override
    protected void onDestroy() {
        live = false;
        // Needs the matching registration from onCreate; unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /**
     * 注册退出广播（广播由本应用发出，不对外开放）
     */
    public static void registerExitReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_EXIT);
        // From Android 13 an explicit export flag is passed, here marking the receiver as not
        // exported to other apps; earlier versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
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

    /**
     * 跳转到指定页面，intent 携带参数
     */
    public void turnTo(Class<?> cls, Intent intent) {
        // setClass overwrites any component already on the intent, while its extras are kept.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();
}
