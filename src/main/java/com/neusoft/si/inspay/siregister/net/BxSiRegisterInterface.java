package com.neusoft.si.inspay.siregister.net;

import com.neusoft.si.inspay.global.Urls;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 参保登记提交接口
 */
public interface BxSiRegisterInterface {

    //参保登记
    @POST(Urls.bxAddPeople)
    Call<BxAddPeopleResponseEntity> bxAddPeople(@Body BxAddPeopleRequestEntity request);

}
