package com.neusoft.si.inspay.siregister.net;

import com.neusoft.si.inspay.global.Urls;
import com.neusoft.si.inspay.siregister.data.AddPeopleListRequestEntity;
import com.neusoft.si.inspay.siregister.data.AddPeopleListResponseEntity;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateResponseEntity;
import com.neusoft.si.inspay.siregister.data.AuthPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.data.AuthPeopleResponseEntity;
import com.neusoft.si.inspay.siregister.data.AutographResponseEntity;
import com.neusoft.si.inspay.siregister.data.UploadFaceAndPhotoRequestEntity;
import com.neusoft.si.inspay.siregister.data.UploadFaceAndPhotoResponseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 参保登记业务接口
 */
public interface SiRegisterInterface {

    //登记记录
    @POST(Urls.addPeopleList)
    Call<List<AddPeopleListResponseEntity>> addPeopleList(@Body AddPeopleListRequestEntity request);

    //可代理人员校验
    @POST(Urls.authPeople)
    Call<AuthPeopleResponseEntity> authPeople(@Body AuthPeopleRequestEntity request);

    //人脸及身份证照片上传
    @POST(Urls.uploadFaceAndPhoto)
    Call<UploadFaceAndPhotoResponseEntity> uploadFaceAndPhoto(@Body UploadFaceAndPhotoRequestEntity request);

    //代理人信息更新保存
    @POST(Urls.agentPersonnelUpdate)
    Call<AgentPersonnelUpdateResponseEntity> agentPersonnelUpdate(@Body AgentPersonnelUpdateRequestEntity request);

    //签名配置参数
    @POST(Urls.autograph)
    Call<AutographResponseEntity> autograph();

}
