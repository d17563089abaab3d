/*
 * Creates version-0 cookies and renders a cookie as the name=value text sent in a Cookie request
 * header.
 */
package com.neusoft.si.base.net.helper;

import java.net.HttpCookie;

/**
 * Cookie工具类
 */
public class HttpCookieHelper {

    /**
     * 生成version 0的Cookie，toString()为name=value
     */
    public static HttpCookie genCookie(String name, String value, String domain) {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain(domain);
        cookie.setVersion(0);
        return cookie;
    }

    /**
     * Cookie请求头文本：name=value
     */
    public static String parseHttpCookie2HeadersStr(HttpCookie cookie) {
        // Domain, path and other attributes are left out, e.g. name access_token with value abc
        // gives access_token=abc.
        return cookie.getName() + "=" + cookie.getValue();
    }
}
