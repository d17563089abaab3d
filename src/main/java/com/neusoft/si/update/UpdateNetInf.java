/*
 * Declares the update-check GET, whose URL takes the application id through its pkgid path
 * placeholder.
 */
package com.neusoft.si.update;

import com.neusoft.si.inspay.global.Urls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UpdateNetInf {

    // 获取最新的版本信息
    @GET(Urls.checkupdate)
    Call<UpdateInfo> checkUpdate(@Path("pkgid") String pkgid);

}
