/*
 * Declares one Retrofit GET call. region and idno fill placeholders in the Urls.exist path, and
 * scope is sent as a query parameter.
 */
package com.neusoft.si.inspay.net.login;

import com.neusoft.si.base.bean.ResultDTO;
import com.neusoft.si.inspay.global.Urls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthExistNetInf {

    //人像信息是否已存在
    @GET(Urls.exist)
    Call<ResultDTO> exist(@Path("region") String region, @Path("idno") String idno, @Query("scope") String scope);

}
