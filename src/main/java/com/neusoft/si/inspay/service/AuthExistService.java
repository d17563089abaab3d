/*
 * Runs a one-shot identity comparison in the background. onStartCommand reads the region and ID
 * number from the shared Singleton and sends them in an asynchronous request. The callback records
 * "OK" or "FAILED" in the Singleton's faceFetch field, broadcasts the AuthExist action with a
 * boolean "pass" extra, and then stops the service.
 */
package com.neusoft.si.inspay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.neusoft.si.base.bean.ResultDTO;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.net.error.SiNetError2;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.net.login.AuthExistNetInf;

import retrofit2.Call;

public class AuthExistService extends Service {

    public static final String TAG = "AuthExistService";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG,"onStartCommand() executed");
        // Clears the previous outcome, so faceFetch stays null until the callback sets "OK" or
        // "FAILED".
        Singleton.getInstance().setFaceFetch(null);
        getAuthExist(this,Singleton.getInstance().getRegion(),Singleton.getInstance().getIdcard());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 人证比对，结果通过广播发出
     */
    public void getAuthExist(final Context context, String region, String idno) {
        AuthExistNetInf authExistNetInf = new ISRestAdapter<>(context,"api.example",AuthExistNetInf.class).create();
        // If no adapter could be created, the method returns without a broadcast or stopSelf, and
        // faceFetch stays null.
        if(authExistNetInf == null){
            return;
        }
        Call<ResultDTO> call = authExistNetInf.exist(region, idno, "ai210500");
        call.enqueue(new ISCallback<ResultDTO>(context, ResultDTO.class) {
            @Override
            public void onSuccess(int statusCode, ResultDTO response) {
                LogUtil.d(TAG,"onSuccess() executed->"+(response != null ? response.getRes() : null));
                // Only a non-null response whose res is exactly "OK" counts as a pass. A null
                // response or any other value, including "ok" in lower case, goes to the failure
                // branch.
                if(response != null && "OK".equals(response.getRes())){
                    Singleton.getInstance().setFaceFetch("OK");
                    Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                    intent.putExtra("pass",true);
                    // Limiting the broadcast to this app's package means receivers in other apps
                    // do not get the result.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }else{
                    Singleton.getInstance().setFaceFetch("FAILED");
                    Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                    intent.putExtra("pass",false);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
                // Stopping after the broadcast ends the service once per result; starting it again
                // reruns the whole check from a cleared faceFetch.
                AuthExistService.this.stopSelf();
            }

            @Override
            public void onFailure(NetErrorKind netErrorKind,String reason) {
                // Network or server failures also store the reason text in faceFetchErrorMsg,
                // which the "FAILED" branch of onSuccess does not set.
                LogUtil.d(TAG,"onFailure() executed netErrorKind->"+netErrorKind +";reason->"+reason);
                new SiNetError2(netErrorKind,reason);
                Singleton.getInstance().setFaceFetch("FAILED");
                Singleton.getInstance().setFaceFetchErrorMsg(reason);
                Intent intent = new Intent("com.neusoft.BroadcastReceiver.AuthExist");
                intent.putExtra("pass",false);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                AuthExistService.this.stopSelf();
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
