/*
 * Shows the outcome of a face-verification login, taken from a JSON string passed in the "result"
 * extra that the static startActivity puts there. initData reads "resultcode", compares it with
 * string resource ids to choose a voice clip (played through doPlay) and a message, then reads
 * "result" to decide success. On success it opens SiRegisterMenuActivity and finishes; on failure
 * processFail shows the fail image and the relogin button. onCreate must call initView before
 * initData because initData writes to the bound views, and the MediaPlayer that doPlay creates
 * lazily is released in onDestroy.
 */
package com.neusoft.si.inspay.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.activity.OperatorActivationActivity;
import com.neusoft.si.inspay.siregister.activity.SiRegisterMenuActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆 失败 界面
 */
public class ResultActivity extends SiPermissionActivity {

    /**
     * Obtained in initData and then given a success or failure title.
     */
    private ActionBar actionBar;
    private ImageView login_result_img;
    /**
     * The last three buttons are shown only on success and the relogin button only on failure, so
     * each outcome switches all four.
     */
    private Button btn_login_relogin,
            btn_liveness, btn_rip, btn_si_register;
    private TextView tv_result;
    /**
     * Created on the first doPlay call, reused through reset on later calls, and released in
     * onDestroy.
     */
    private MediaPlayer mMediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Must run before initData, which sets text and images on these views.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // 登陆结果图片
        login_result_img = (ImageView)
                findViewById(R.id.login_result_img);
        // 重新登陆
        btn_login_relogin = (Button)
                findViewById(R.id.btn_login_relogin);
        // 人脸识别
        btn_liveness = (Button)
                findViewById(R.id.btn_liveness);
        // 静默采集
        btn_rip = (Button)
                findViewById(R.id.btn_rip);
        // 社会保障
        btn_si_register = (Button)
                findViewById(R.id.btn_si_register);
        // 登陆结果描述
        tv_result = (TextView)
                findViewById(R.id.tv_result);
    }

    @Override
    public void initData() {
        // 标题栏处理
        actionBar = getActionBar();
        // 处理 已经人脸识别过 并且成功返回时的提示
        String resultOBJ = getIntent().
                getStringExtra("result");
        // Stays false if parsing throws, so a malformed payload ends up in processFail.
        boolean isSuccess = false;
        JSONObject result;
        try {
            result = new JSONObject(resultOBJ);
            // The code holds a string resource id as an int, so each branch compares it with an
            // R.string constant and can show that same id as the message.
            int resID = result.getInt("resultcode");
            if (resID == R.string.verify_success) {
                // 登陆成功
                tv_result.setText(R.string.verify_success);
            } else {
                if (resID == R.string.liveness_detection_failed_not_video) {
                    // This case plays the same clip as the action-blend case below.
                    doPlay(R.raw.liveness_failed_actionblend);
                    // 活体识别失败
                    tv_result.setText(R.string.liveness_detection_failed_not_video);
                } else if (resID == R.string.liveness_detection_failed_action_blend) {
                    doPlay(R.raw.liveness_failed_actionblend);
                    tv_result.setText(R.string.liveness_detection_failed_action_blend);
                } else if (resID == R.string.liveness_detection_failed_timeout) {
                    // 活体验证时间过长
                    doPlay(R.raw.liveness_failed_timeout);
                    tv_result.setText(R.string.liveness_detection_failed_timeout);
                } else if (resID == R.string.liveness_detection_failed) {
                    // 抱歉！活体检测失败
                    doPlay(R.raw.liveness_failed);
                    tv_result.setText(R.string.liveness_detection_failed);
                } else if (resID == R.string.exists_error) {
                    // 图片采集失败
                    doPlay(R.raw.liveness_failed);
                    // Prefers the message kept in the Singleton by the face fetch, and falls back
                    // to the exists_error text when that message is empty.
                    String s = StrUtil.isEmpty(Singleton.
                            getInstance().getFaceFetchErrorMsg()) ?
                            getResources().getString(R.string.exists_error)
                            :
                            Singleton.getInstance().getFaceFetchErrorMsg();
                    tv_result.setText(s);
                } else if (resID == R.string.system_no_pic) {
                    // 未提取到人脸图片
                    Intent intent = new Intent();
                    // This case leaves for OperatorActivationActivity and returns at once, so
                    // neither the success check nor processFail runs.
                    intent.setClass(this, OperatorActivationActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                } else {
                    // 认证失败 未知原因
                    doPlay(R.raw.liveness_failed);
                    tv_result.setText(R.string.verify_error);
                }
            }
            // 认证成功
            isSuccess = result.getString("result")
                    .equals(getResources().
                            getString(R.string.verify_success));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success depends only on the "result" field matching the verify_success text, not on
        // resultcode. If "result" is missing, getString throws, isSuccess stays false, and the
        // message set above is kept.
        if (isSuccess) {
            // 如果认证成功 直接跳转 到 功能入口
            actionBar.setTitle("恭喜您！登录成功！");
            // These success visuals are set even though the activity finishes right after starting
            // the menu screen.
            login_result_img.setImageResource(R.mipmap.login_success);
            btn_login_relogin.setVisibility(View.GONE);
            btn_liveness.setVisibility(View.VISIBLE);
            btn_rip.setVisibility(View.VISIBLE);
            btn_si_register.setVisibility(View.VISIBLE);
            // 认证成功 跳转
            Intent intent = new Intent();
            intent.setClass(this,
                    SiRegisterMenuActivity.class);
            startActivity(intent);
            finish();
        } else {
            // 登陆失败
            processFail();
        }
    }

    /**
     * 处理登陆失败
     *
     */
    private void processFail() {
        // Failure layout: fail image, relogin button visible, and the three function buttons
        // hidden.
        actionBar.setTitle("对不起！登录失败！");
        login_result_img.setImageResource(R.mipmap.login_fail);
        // 显示 重新登陆按钮
        btn_login_relogin.setVisibility(View.VISIBLE);
        btn_liveness.setVisibility(View.GONE);
        btn_rip.setVisibility(View.GONE);
        btn_si_register.setVisibility(View.GONE);
    }

    /**
     * Only three buttons get listeners here; btn_si_register has none.
     */
    @Override
    public void initEvent() {
        // 从新登陆 跳转回 登陆页
        btn_login_relogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到 登陆页 使用上次密码
                        Intent intent = new Intent();
                        intent.setClass(ResultActivity.this,
                                LoginActivity.class);
                        // The relaunched login screen receives this fixed key and value pair.
                        intent.putExtra(
                                "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD",
                                "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE");
                        startActivity(intent);
                        // Finishing keeps this result screen off the back stack after relogin.
                        finish();
                    }
                });
        // 活体
        btn_liveness.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both this button and btn_rip only show a "developing" tip.
                        showToast(R.string.text_tip_developing);
                    }
                });
        // 静默
        btn_rip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(R.string.text_tip_developing);
                    }
                });
    }


    /**
     * The status must be the JSON text that initData parses, with "resultcode" and "result"
     * fields.
     */
    public static void startActivity(
            Context context, String status) {
        Intent intent = new Intent(context,
                ResultActivity.class);
        intent.putExtra("result", status);
        context.startActivity(intent);
    }

    private void doPlay(int rawId) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // Reset returns the player to idle, so setDataSource can be called again when a second
        // clip plays.
        mMediaPlayer.reset();
        try {
            AssetFileDescriptor afd = getResources()
                    .openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // The descriptor is closed once setDataSource has received its offset and length.
            afd.close();
            // prepare blocks until the clip is ready. Any failure is caught and printed, so the
            // message still shows without sound.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if doPlay ran at least once.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

}
