/*
 * Splits Retrofit's callback into two outcomes: onSuccess gets the status code and converted body
 * for 2xx responses, and everything else becomes a NetErrorKind plus a reason. Non-2xx responses
 * are classified by status code and keep the raw response, while thrown failures are classified by
 * exception type.
 */
package com.neusoft.si.base.net.callback;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.net.error.SiNetError2;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调：2xx交给onSuccess，其余都转为SiNetError2交给onFailure(SiNetError2)
 */
public abstract class BaseCallback2<T> implements Callback<T> {

    /**
     * 响应类型只用于确定泛型，解析由Retrofit的转换器完成
     */
    public BaseCallback2(Context context, Class<T> valueType) {
    }

    /**
     * Both constructors ignore their arguments; they exist only so the type parameter can be
     * inferred.
     */
    public BaseCallback2(Context context, TypeReference<T> typeReference) {
    }

    public abstract void onSuccess(int httpCode, T body);

    public abstract void onFailure(NetErrorKind kind, String reason);

    /**
     * Subclasses can override this to read the raw Response kept in the error; by default only the
     * kind and reason reach the abstract method.
     */
    public void onFailure(SiNetError2 error) {
        onFailure(error.getKind(), error.getReason());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // body can be null, e.g. for a 204 response.
            onSuccess(response.code(), response.body());
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The reason is the code plus the status message, e.g. "401 Unauthorized".
            onFailure(new SiNetError2(NetErrorKind.AUTH, response.code() + " " + response.message(), response));
        } else {
            // Every other non-2xx status, including 5xx, becomes BUSINESS; this callback never
            // produces the HTTP kind.
            onFailure(new SiNetError2(NetErrorKind.BUSINESS, response.code() + " " + response.message(), response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Checks run from most to least specific; only Errors and checked exceptions other than
        // IOException reach UNEXPECTED.
        NetErrorKind kind;
        if (t instanceof JsonProcessingException) {
            // 响应体无法解析（Jackson的异常也是IOException，先判断）
            kind = NetErrorKind.CONVERSION;
        } else if (t instanceof IOException) {
            // Connection failures and timeouts surface as IOException here.
            kind = NetErrorKind.NETWORK;
        } else if (t instanceof RuntimeException) {
            // 转换器抛出的运行时异常
            kind = NetErrorKind.CONVERSION;
        } else {
            kind = NetErrorKind.UNEXPECTED;
        }
        // t.getMessage() can be null, so the reason can be null too.
        onFailure(new SiNetError2(kind, t.getMessage()));
    }
}
