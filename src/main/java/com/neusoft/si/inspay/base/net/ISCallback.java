/*
 * Turns request failures into Chinese user-facing messages. onFailure(SiNetError2) switches on the
 * error kind and passes a fixed text, or one decoded from the response's Error header, to the
 * two-argument onFailure overload. A business error whose response code is 858 is what
 * ISRetryInterceptor produces when a token refresh fails; in that case this class also opens
 * LoginActivity using the context kept at construction.
 */
package com.neusoft.si.inspay.base.net;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.callback.BaseCallback2;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.net.error.SiNetError2;
import com.neusoft.si.inspay.activity.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <p/>
 * 自定义网络请求回调
 * <p/>
 */
public abstract class ISCallback<T> extends BaseCallback2<T> {

    private static final String ERROR_HEADER = "Error";

    /**
     * Both constructors set this; the 858 branch needs it to start LoginActivity.
     */
    private Context context;

    public ISCallback(Context context, Class<T> valueType) {
        super(context, valueType);
        this.context = context;
    }


    public ISCallback(Context context, TypeReference<T> typeReference) {
        super(context, typeReference);
        this.context = context;
    }

    @Override
    public void onFailure(SiNetError2 error) {
        String msg = null;
        switch (error.getKind()) {
            case NETWORK:
                msg = "对不起，网络出错，请检查您的网络！";
                onFailure(error.getKind(), msg);
                break;
            case AUTH:
                msg = "对不起，无法验证您的身份信息，请重新登录！";
                onFailure(error.getKind(), msg);
                break;
            case BUSINESS:
                // 858: token refresh failed, send the user back to login
                if(error.getResponse() != null && error.getResponse().code() == 858){
                    onFailure(error.getKind(), String.valueOf(858));
                    Intent intent = new Intent();
                    intent.setClass(this.context, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context
                    // is not an Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(intent);
                    break;
                }
                // Other business errors show the server's reason. An empty result means
                // decodeErrorMsg has already reported the generic failure, so nothing more is
                // sent.
                msg = decodeErrorMsg(error);
                if(!StrUtil.isEmpty(msg)){
                    onFailure(error.getKind(), msg);
                }
                break;
            case HTTP:
            case CONVERSION:
            case UNEXPECTED:
                msg = "对不起，未知错误，请重试！";
                onFailure(error.getKind(), msg);
                break;
            // Kinds not listed here produce no callback at all.
            default:
                break;
        }
    }

    /**
     * Returns the Error header URL-decoded as UTF-8; for example, a%20b becomes "a b". If the
     * header is empty or decoding fails, it reports UNEXPECTED with the generic text and returns
     * the raw header value.
     */
    private String decodeErrorMsg(SiNetError2 error){
        String reason = error.getResponse().headers().get(ERROR_HEADER);
        if (StrUtil.isNotEmpty(reason)) {
            try {
                return URLDecoder.decode(reason, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("NET_ERROR", error.getReason());
            }
        }
        onFailure(NetErrorKind.UNEXPECTED, "对不起，未知错误，请重试！");
        return reason;
    }
}
