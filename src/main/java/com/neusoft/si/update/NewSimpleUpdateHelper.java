/*
 * Checks the server for a newer build and offers it. checkUpdate builds a REST client for
 * UpdateNetInf and asks for the latest version of this application id; when the returned
 * versionCode exceeds the running one, showUpdateDialog offers to open the download link. Being
 * offline and request failures are only logged. The same context serves the client and the dialog,
 * so it must be able to show a dialog, such as an activity.
 */
package com.neusoft.si.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.neusoft.ihrss.nir.BuildConfig;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.adapter.BaseRest2Adapter;
import com.neusoft.si.base.net.callback.BaseCallback2;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.function.update.R;

import retrofit2.Call;

/**
 * 检查更新：服务器上的版本号大于本应用时，提示下载新版本
 */
public class NewSimpleUpdateHelper {

    private static final String TAG = "NewSimpleUpdateHelper";

    private Context context;
    private String baseUrl;

    public NewSimpleUpdateHelper(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The anonymous subclass supplies the two hooks: no extra configuration, and a log line
        // instead of any user message when offline.
        UpdateNetInf updateNetInf = new BaseRest2Adapter<UpdateNetInf>(context, baseUrl, UpdateNetInf.class) {
            @Override
            public void initConfig() {
            }

            @Override
            public void noNetwork(Context context) {
                LogUtil.d(TAG, "no network, update check skipped");
            }
        }.create();
        // When create() returns null, as this check allows, no request is made.
        if (updateNetInf == null) {
            return;
        }
        Call<UpdateInfo> call = updateNetInf.checkUpdate(BuildConfig.APPLICATION_ID);
        call.enqueue(new BaseCallback2<UpdateInfo>(context, UpdateInfo.class) {
            @Override
            public void onSuccess(int httpCode, UpdateInfo info) {
                // Equal or lower versions show nothing: server 5 against app 4 shows the dialog, 4
                // against 4 does not.
                if (info != null && info.getVersionCode() > BuildConfig.VERSION_CODE) {
                    showUpdateDialog(info);
                }
            }

            @Override
            public void onFailure(NetErrorKind kind, String reason) {
                LogUtil.e(TAG, kind + ": " + reason);
            }
        });
    }

    private void showUpdateDialog(final UpdateInfo info) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("发现新版本" + info.getVersionName() + "，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download URL with whatever app handles ACTION_VIEW; nothing is
                        // downloaded here.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
