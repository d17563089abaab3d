/*
 * Shows the registration menu, where one row opens RegisterHistoryActivity and the other opens
 * IdCardMenuActivity. onCreate sets the layout and then runs initView, initData and initEvent in
 * that order, because the click listeners are attached to the rows that initView looks up. Back
 * presses use a flag that is cleared two seconds later. A press while the flag is still set
 * broadcasts an exit action and then runs the default back handling; any other press only shows a
 * reminder toast.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;

/**
 * 登记 菜单
 */

public class SiRegisterMenuActivity extends SiPermissionActivity {

    RelativeLayout rlayout_si_register_his;

    RelativeLayout rlayout_si_register;

    /**
     * 双击退出判断标识位
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * 退出提示Toast
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_register_menu);

        initView();
        initData();
        initEvent();
    }


    @Override
    public void initView() {
        // Both rows must be found here before initEvent runs, otherwise setOnClickListener would
        // be called on null.
        rlayout_si_register = (RelativeLayout) findViewById(R.id.rlayout_si_register);
        rlayout_si_register_his = (RelativeLayout) findViewById(R.id.rlayout_si_register_his);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        rlayout_si_register_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SiRegisterMenuActivity.this, RegisterHistoryActivity.class);
                startActivity(intent);
            }
        });
        rlayout_si_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SiRegisterMenuActivity.this, IdCardMenuActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 双击back键退出
     */
    @Override
    public void onBackPressed() {
        // The flag is true only if an earlier press happened less than 2000 ms ago, so this branch
        // handles the second press of a quick pair.
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent();
            intent.setAction("com.neusoft.si.action.EXIT");
            sendBroadcast(intent);
            super.onBackPressed();
        }
        // The toast is created on every press but shown only when the flag was still false, that
        // is, on the first press.
        toast = Toast.makeText(this, "再按一次退出应用！", Toast.LENGTH_SHORT);
        if (!doubleBackToExitPressedOnce) {
            toast.show();
        }
        // The flag is set after the checks above, so the press that sets it only warns. Example:
        // presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s both just warn.
        this.doubleBackToExitPressedOnce = true;
        // Android界面操作 延迟工具类
        new Handler().postDelayed(new Runnable() {

            // Runs 2000 ms after each press and clears the flag, which closes the window for a
            // second press.
            @Override
            public void run() {
                // 在2秒钟之后执行这里的内容
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

}
