/*
 * Declares the Retrofit endpoints for the passport login service. A GET and a POST hit the same
 * auth path, and a separate POST handles activation; each call returns an AuthToken.
 */
package com.neusoft.si.inspay.net.login;

import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.siregister.data.OperatorActivationRequestEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthLoginNetInf {

    //自动登录
    @GET("/passport/auth.action")
    Call<AuthToken> auth(@Query("grant_type") String grantType, @Query("username") String username, @Query("password") String pasword, @Query("scope") String scope);

    /**
     * Sends the whole activation entity as the request body rather than as query parameters.
     */
    @POST("/passport/aiActivate.action")
    Call<AuthToken> activate(@Body OperatorActivationRequestEntity request);

    /**
     * Uses the same path as auth, but the parameters travel in the posted body map instead of the
     * URL query.
     */
    @POST("/passport/auth.action")
    Call<AuthToken> authPost(@Body Map<String, String> map);

}
