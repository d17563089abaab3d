package com.neusoft.si.base.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Subclass hooks. refreshToken must return the response passed back up the chain.
 */
public interface Retry2Handler {
	/**
	 * 刷新TOKEN
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 * @throws IOException
	 */
	Response refreshToken(Request request, Response response, Interceptor.Chain chain)
			throws IOException;

	/**
	 * Returns nothing, so any decryption must act on the response itself.
	 */
	void decryptBody(Response response);
}
