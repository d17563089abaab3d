/*
 * Retrofit endpoint for exchanging a refresh token. The three @Query values are appended after the
 * fixed parameters already written in the path.
 */
package com.neusoft.si.inspay.base.net;

import com.neusoft.si.inspay.bean.AuthToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RefreshTokenInf {
    @GET("/passport/refresh.action?grant_type=password&scope=mobile")
    Call<AuthToken> refresh(@Query("grant_type") String grantType, @Query
            ("scope") String scope, @Query("refresh_token") String refreshToken);
}
