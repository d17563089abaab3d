/*
 * Holds session state shared across screens in one lazily created instance: identity and region,
 * face and ID-card images captured during registration, agent details, signature results, user
 * info and the auth token. Fields are read and written through plain getters and setters with no
 * copying, so arrays and objects handed in are shared with every later reader.
 * resetIdAndRegFaceImg and resetCA clear specific groups of fields, while resetSingleton discards
 * the whole instance so that the next getInstance starts from the field defaults.
 */
package com.neusoft.si.inspay.global;

import android.graphics.Bitmap;

import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.bean.UserInfo;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;

public class Singleton {

    private static Singleton INSTANCE = null;
    // 姓名
    private String name = "李四";
    // 身份证号
    private String idcard = "220724199912120202";
    // 地区编码
    private String region = "211000";

    private String faceFetch;

    //保存人像信息
    private String faceImg64;
    // 身份证正面照
    private byte[] idCardFrontImg;
    // 身份证反面照
    private byte[] idCardBackImg;
    // 参保登记人脸照
    private byte[] siRegFaceImg;

    //代理人信息
    AgentPersonnelUpdateRequestEntity agentInfo;

    //人脸失败提示信息
    private String faceFetchErrorMsg;

    private String caData;

    private Bitmap caSignature;

    private UserInfo userInfo;

    private AuthToken authToken;

    /**
     * Creates the instance on the first call. After resetSingleton, the next call builds a new one
     * in which name, idcard and region are back to their preset initial values rather than null.
     */
    public static final Singleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Singleton();
        }
        return INSTANCE;
    }

    private Singleton() {
    }

    /**
     * Only drops the static reference, so code still holding the old instance keeps seeing its old
     * fields.
     */
    public static void resetSingleton() {
        INSTANCE = null;
    }

    /**
     * Clears the two ID-card images and the registration face image, but leaves faceImg64 and
     * faceFetch untouched.
     */
    public void resetIdAndRegFaceImg(){
        this.idCardFrontImg = null;
        this.idCardBackImg = null;
        this.siRegFaceImg = null;
    }

    /**
     * Clears both parts of the signature result, the upload data string and the bitmap, so the
     * next signing starts empty.
     */
    public void resetCA(){
        this.caData = null;

        this.caSignature = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFaceFetch() {
        return faceFetch;
    }

    public void setFaceFetch(String faceFetch) {
        this.faceFetch = faceFetch;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthToken authToken) {
        this.authToken = authToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getFaceImg64() {
        return faceImg64;
    }

    public void setFaceImg64(String faceImg64) {
        this.faceImg64 = faceImg64;
    }

    /**
     * Returns the stored array itself, so a caller that modifies it alters the data every other
     * reader sees.
     */
    public byte[] getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(byte[] idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public byte[] getIdCardBackImg() {
        return idCardBackImg;
    }

    public void setIdCardBackImg(byte[] idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public byte[] getSiRegFaceImg() {
        return siRegFaceImg;
    }

    public void setSiRegFaceImg(byte[] siRegFaceImg) {
        this.siRegFaceImg = siRegFaceImg;
    }

    public AgentPersonnelUpdateRequestEntity getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentPersonnelUpdateRequestEntity agentInfo) {
        this.agentInfo = agentInfo;
    }

    public String getFaceFetchErrorMsg() {
        return faceFetchErrorMsg;
    }

    public void setFaceFetchErrorMsg(String faceFetchErrorMsg) {
        this.faceFetchErrorMsg = faceFetchErrorMsg;
    }

    public String getCaData() {
        return caData;
    }

    public void setCaData(String caData) {
        this.caData = caData;
    }

    public Bitmap getCaSignature() {
        return caSignature;
    }

    public void setCaSignature(Bitmap caSignature) {
        this.caSignature = caSignature;
    }
}
