/*
 * Persists the four fields of an AuthToken in private SharedPreferences and reads the access and
 * refresh tokens back. loadHttpCookie wraps the saved access token in a cookie that
 * BaseRest2Adapter.setCookie can attach to requests. Because a missing token yields null and
 * setCookie ignores null, requests made with no saved token carry no Cookie header.
 */
package com.neusoft.si.inspay.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.helper.HttpCookieHelper;
import com.neusoft.si.inspay.bean.AuthToken;

import java.net.HttpCookie;

/**
 * 令牌的保存与读取（SharedPreferences）
 */
public class AuthTokenHelper {

    /**
     * File name of the preferences; renaming it or any key loses tokens saved earlier.
     */
    private static final String PREFS_NAME = "auth_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_EXPIRES_IN = "expires_in";

    /**
     * 访问令牌以此名称的cookie发送
     */
    private static final String COOKIE_NAME = "access_token";
    /**
     * 后台各服务共用的域
     */
    private static final String COOKIE_DOMAIN = ".example";

    private AuthTokenHelper() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存令牌
     */
    public static void saveAuthToken(Context context, AuthToken authToken) {
        // commit writes synchronously and blocks the caller until the data is stored; a null field
        // value removes that key.
        getPrefs(context).edit()
                .putString(KEY_ACCESS_TOKEN, authToken.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, authToken.getRefreshToken())
                .putString(KEY_TOKEN_TYPE, authToken.getTokenType())
                .putString(KEY_EXPIRES_IN, authToken.getExpiresIn())
                .commit();
    }

    /**
     * 已保存的访问令牌，没有时为null
     */
    public static String loadToken(Context context) {
        return getPrefs(context).getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * 已保存的刷新令牌，没有时为null
     */
    public static String loadRToken(Context context) {
        return getPrefs(context).getString(KEY_REFRESH_TOKEN, null);
    }

    /**
     * 访问令牌的cookie；没有保存令牌时为null，请求就不带cookie
     */
    public static HttpCookie loadHttpCookie(Context context) {
        String token = loadToken(context);
        // An empty saved string is treated the same as a missing one.
        if (StrUtil.isEmpty(token)) {
            return null;
        }
        // e.g. token abc gives a cookie named access_token with value abc, sent as the header text
        // access_token=abc.
        return HttpCookieHelper.genCookie(COOKIE_NAME, token, COOKIE_DOMAIN);
    }
}
