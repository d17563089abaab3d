package com.neusoft.si.base.net.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.neusoft.si.base.core.utils.NetworkUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.helper.HttpCookieHelper;
import com.neusoft.si.base.net.https.HttpsConnect2Manager;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit2 + OkHttp3 的REST适配器
 * <p/>
 * 代码中给出的是主机名（如api.example），请求地址为 https://主机名/；
 * 设置了系统属性 si.server（如 http://127.0.0.1:8080）时，所有主机都指向该服务器。
 */
public abstract class BaseRest2Adapter<T> {

    /**
     * 后台服务器地址设置
     */
    public static final String SERVER_PROPERTY = "si.server";

    private static final String COOKIE_HEADER = "Cookie";

    private Context context;
    private String baseUrl;
    private Class<T> clazz;
    /**
     * Interceptors accumulate across setCookie calls and are added, in registration order, to each
     * client built by create; nothing removes them.
     */
    private List<Interceptor> interceptors = new ArrayList<>();

    public BaseRest2Adapter(Context context, String baseUrl, Class<T> clazz) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.clazz = clazz;
        // initConfig runs inside this constructor, before subclass field initializers have run, so
        // overrides must not rely on the subclass's own fields being set.
        initConfig();
    }

    /**
     * 初始化配置
     */
    public abstract void initConfig();

    /**
     * 无网络时的处理
     */
    public abstract void noNetwork(Context context);

    /**
     * 请求时带上Cookie
     */
    public BaseRest2Adapter<T> setCookie(final HttpCookie httpCookie) {
        // A null cookie, such as when no token is saved, adds no interceptor, so requests go out
        // without a Cookie header.
        if (httpCookie == null) {
            return this;
        }
        return setCookie(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header value comes from the cookie captured at registration, e.g.
                // access_token=abc on every request; a later token change needs a new interceptor.
                Request request = chain.request().newBuilder()
                        .addHeader(COOKIE_HEADER, HttpCookieHelper.parseHttpCookie2HeadersStr(httpCookie))
                        .build();
                return chain.proceed(request);
            }
        });
    }

    /**
     * 添加负责Cookie（及令牌刷新）的拦截器
     */
    public BaseRest2Adapter<T> setCookie(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * @return Retrofit服务；无网络时调用noNetwork并返回null
     */
    public T create() {
        // Returning null means every caller must null-check the service before using it.
        if (!NetworkUtil.isNetworkConnected(context)) {
            noNetwork(context);
            return null;
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        // Without configured certificates the getter returns null and OkHttp keeps the default
        // system trust.
        if (HttpsConnect2Manager.getSSLSocketFactory() != null) {
            clientBuilder.sslSocketFactory(HttpsConnect2Manager.getSSLSocketFactory(),
                    HttpsConnect2Manager.getTrustManager());
        }

        // A fresh mapper per create call, ignoring unknown fields in the same way as JsonUtil.
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // 回调在主线程执行
        final Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit posts enqueue callbacks through this executor onto the main looper, so
        // BaseCallback2 subclasses can touch views directly.
        Executor callbackExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .client(clientBuilder.build())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .callbackExecutor(callbackExecutor)
                .build();
        return retrofit.create(clazz);
    }

    private String getServerUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (StrUtil.isNotEmpty(server)) {
            return server + "/";
        }
        return "https://" + baseUrl + "/";
    }
}
