package com.neusoft.si.base.net.interceptor.impl;

import com.neusoft.si.base.net.interceptor.BaseRetry2Interceptor;

import java.io.IOException;
import java.net.HttpCookie;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHTTP_3.x token失效自动重新登录示例
 */
public class BaseRetry2InterceptorImpl extends BaseRetry2Interceptor {

    /**
     * Passes the cookie name, token and cookie domain straight to the base interceptor. The
     * encryption choice is left to the base class.
     */
    public BaseRetry2InterceptorImpl(String accessTokenHeader, String accessToken, String cookieDomain) {
        super(accessTokenHeader, accessToken, cookieDomain);
    }

    /**
     * @param withEncrypt 是否使用加密
     */
    public BaseRetry2InterceptorImpl(boolean withEncrypt, String accessTokenHeader, String accessToken, String cookieDomain) {
        super(withEncrypt, accessTokenHeader, accessToken, cookieDomain);
    }

    /**
     * Cookie form of the same. The cookie goes to the base class and is not kept here.
     */
    public BaseRetry2InterceptorImpl(HttpCookie cookie) {
        super(cookie);
    }

    /**
     * @param withEncrypt 是否使用加密
     */
    public BaseRetry2InterceptorImpl(boolean withEncrypt, HttpCookie cookie) {
        super(withEncrypt, cookie);
    }

    @Override
    public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws IOException {
        return null;
    }

    @Override
    public void decryptBody(Response response) {
    }

}
