/*
 * OkHttp interceptor that adds a cookie and optional extra headers to requests, can pass each
 * response to decryptBody, and calls refreshToken on the first 403 it sees. A subclass implements
 * both of these Retry2Handler methods.
 */
package com.neusoft.si.base.net.interceptor;

import com.neusoft.si.base.net.helper.HttpCookieHelper;

import java.io.IOException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRetry2Interceptor implements Interceptor,
		Retry2Handler {
	private HttpCookie httpCookie;
	private CookieStore cookieStore;

	private Map<String, String> headerValueMap;
	private static final String COOKIEHEADER = "Cookie";

	/**
	 * This flag applies to the whole instance, not to one request: after one 403 has triggered
	 * refreshToken, later 403 responses come back unchanged.
	 */
	private boolean first;
	private boolean enCrypt = false;

	public BaseRetry2Interceptor(String accessTokenHeader,
			String accessToken, String cookieDomain) {
		this.httpCookie = HttpCookieHelper.genCookie(accessTokenHeader,
				accessToken, cookieDomain);
		this.first = true;
	}

	public BaseRetry2Interceptor(HttpCookie cookie) {
		this.httpCookie = cookie;
		this.first = true;
	}

	public BaseRetry2Interceptor(Map<String, String> headerValueMap,
			HttpCookie cookie) {
		this.headerValueMap = headerValueMap;
		this.httpCookie = cookie;
		this.first = true;
	}

	public BaseRetry2Interceptor(boolean enCrypt, String accessTokenHeader,
			String accessToken, String cookieDomain) {
		this.enCrypt = enCrypt;
		this.httpCookie = HttpCookieHelper.genCookie(accessTokenHeader,
				accessToken, cookieDomain);
		this.first = true;
	}

	public BaseRetry2Interceptor(boolean enCrypt, HttpCookie cookie) {
		this.enCrypt = enCrypt;
		this.httpCookie = cookie;
		this.first = true;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		// 增加Header
		Request request = chain.request();
		if (httpCookie != null) {
			Request.Builder rBuilder = request.newBuilder();
			rBuilder.addHeader(COOKIEHEADER, HttpCookieHelper
					.parseHttpCookie2HeadersStr(httpCookie));
			// Extra headers are added only when a cookie exists, and addHeader appends values
			// rather than replacing existing ones.
			if (headerValueMap != null)
				for (Map.Entry<String, String> headerValue : headerValueMap
						.entrySet())
					rBuilder.addHeader(headerValue.getKey(),
							headerValue.getValue());
			request = rBuilder.build();
		}

		// 获取响应
		Response response = chain.proceed(request);
		// decryptBody runs before the status check, so it also receives a 403 response that then
		// goes to refreshToken.
		if (enCrypt)
			decryptBody(response);
		if (first && response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
			first = false;
			// The response that refreshToken returns replaces the original one.
			response = refreshToken(request, response, chain);
		}
		return response;
	}
}
