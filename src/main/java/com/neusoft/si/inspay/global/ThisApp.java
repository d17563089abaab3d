/*
 * Application subclass whose onCreate runs when the app process starts. It sets up HTTPS
 * connections from the R.array.https resource, publishes itself as a static instance and registers
 * the default permission list together with its user-facing explanations.
 */
package com.neusoft.si.inspay.global;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.net.https.HttpsConnect2Manager;
import com.neusoft.si.base.ui.anno.DefaultPermission;

public class ThisApp extends Application {
    private static String TAG = "ThisApp";
    /**
     * 单例
     */
    private static ThisApp instance;

    /**
     * Application单例方法
     *
     * @return Application
     */
    public static ThisApp getInstance() {
        // Returns null until onCreate has run, so it is usable only after the application has been
        // created.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned only after this HTTPS setup returns.
        HttpsConnect2Manager.init(getApplicationContext(), R.array.https);
        instance = this;
        getApplicationContext();
        getBaseContext();
        initDefaultPermissions();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * 初始化默认权限申请
     */
    private void initDefaultPermissions() {
        // The nine permissions here and the nine descriptions below are in the same order, each
        // text explaining the permission at its position. Adding, removing or reordering an entry
        // in one list needs the same change in the other.
        DefaultPermission.getInstance().setDefaultPermission(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        });
        DefaultPermission.getInstance().setDefaultPermissionNeeded(new String[]{
                "允许程序读取外部存储",
                "允许程序写入外部存储",
                "允许访问电话状态",
                "允许访问使用照相设备",
                "允许程序录制音频",
                "允许访问帐户列表",
                "允许程序读取用户联系人数据",
                "允许通过GPS芯片接收卫星的定位信息",
                "允许程序访问CellID或WiFi热点来获取粗略的位置"
        });
    }
}
