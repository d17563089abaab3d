/*
 * Configures the REST adapter: there is no extra setup, a short toast appears when there is no
 * network, and cookies are attached through ISRetryInterceptor so token refresh and retry happen
 * there.
 */
package com.neusoft.si.inspay.base.net;

import android.content.Context;
import android.widget.Toast;

import com.neusoft.si.base.net.adapter.BaseRest2Adapter;

import java.net.HttpCookie;

public class ISRestAdapter<T> extends BaseRest2Adapter<T> {

    private Context context;

    public ISRestAdapter(Context context, String baseUrl, Class<T> clazz) {
        super(context, baseUrl, clazz);
        this.context = context;
    }

    @Override
    public void initConfig() {
    }

    @Override
    public void noNetwork(Context context) {
        Toast.makeText(context, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public BaseRest2Adapter<T> setCookie(HttpCookie httpCookie) {
        // Wraps the cookie in a retry interceptor and hands it to the setCookie overload that
        // takes an interceptor.
        return setCookie(new com.neusoft.si.inspay.base.net.ISRetryInterceptor(this.context,
                httpCookie));
    }
}
