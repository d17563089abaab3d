/*
 * Refreshes the auth token and replays a request with the new cookie. refreshToken calls the
 * refresh endpoint synchronously through a new ISRestAdapter. On failure it rewrites the original
 * response to code 858, which ISCallback treats as a signal to send the user to login. On success
 * it stores the token in the Singleton and in persistent storage, rebuilds the cookie from it, and
 * re-sends the request.
 */
package com.neusoft.si.inspay.base.net;

import android.content.Context;

import com.neusoft.si.base.net.interceptor.BaseRetry2Interceptor;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.global.Singleton;

import java.io.IOException;
import java.net.HttpCookie;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class ISRetryInterceptor extends BaseRetry2Interceptor {

    private static final String COOKIE_HEADER = "Cookie";
    private Context context;
    /**
     * After each successful refresh this is replaced with the cookie loaded from the newly saved
     * token.
     */
    private HttpCookie httpCookie;

    public ISRetryInterceptor(Context context, HttpCookie httpCookie) {
        super(httpCookie);
        this.context = context;
        this.httpCookie = httpCookie;
    }

    @Override
    public void decryptBody(Response response) {

    }

    @Override
    public Response refreshToken(Request request, Response response, Interceptor.Chain chain) throws
            IOException {
        RefreshTokenInf refreshTokenInf = new ISRestAdapter<>(this.context, "service.example", RefreshTokenInf
                .class).create();
        Call<AuthToken> call = refreshTokenInf.refresh("password", "faceAi210500", AuthTokenHelper
                .loadRToken(this.context));
        // Runs on the interceptor's thread. An IOException from this call propagates out of
        // refreshToken.
        retrofit2.Response<AuthToken> authTokenRep = call.execute();
        AuthToken authToken = authTokenRep.body();
        Response result = null;
        if(authToken == null || !authToken.isFine() || !authTokenRep.isSuccessful()){
            // 858 signals a failed token refresh to the callback
            result = response.newBuilder().code(858)
                    .message("ERROR_REFRESH_TOKEN")
                    .build();
        } else{
            Singleton.getInstance().setAuthToken(authToken);
            AuthTokenHelper.saveAuthToken(this.context, authToken);
            this.httpCookie = AuthTokenHelper.loadHttpCookie(this.context);
            Request newRequest = request.newBuilder().removeHeader(COOKIE_HEADER).addHeader
                    (COOKIE_HEADER, httpCookie.toString()).build();
            // Closes the first response before the retry is issued so its body and connection are
            // released.
            response.close();
            result = chain.proceed(newRequest);
        }

        return result;
    }
}
