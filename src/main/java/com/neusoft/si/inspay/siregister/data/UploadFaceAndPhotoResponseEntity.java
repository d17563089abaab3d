/*
 * Holds what the server returns for a face and ID-card upload: the recognised person's data, all
 * as strings, and the face comparison result. state is text, "true" meaning the face matched the
 * card, so callers compare strings. mId identifies the agent person record.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 人脸及身份证照片上传结果：识别出的代办人员信息和人脸比对结果
 */
public class UploadFaceAndPhotoResponseEntity implements Serializable {

    private String mId;//代办人员id
    private String name;//姓名
    private String idno;//身份证号
    private String sex;//性别
    private String birthday;//出生日期
    private String address;//住址
    /**
     * A code rather than the ethnic group's name, so showing it needs a lookup.
     */
    private String nation;//民族编码
    private String state;//人脸比对结果，"true"为一致

    public UploadFaceAndPhotoResponseEntity() {
    }

    /**
     * The accessors keep the field's lowercase m after get and set, as getmId and setmId.
     */
    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
