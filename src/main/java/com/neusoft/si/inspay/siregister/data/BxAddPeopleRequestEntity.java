/*
 * A serializable request bean for one insurance registration. It gathers the applicant's identity,
 * the district, street and community codes, contact and address details, employment and insurance
 * states, the signature bytes with their serial number, the operator's ID number and the capture
 * location. Every field is a String except autograph, which is a byte array; the bean checks
 * nothing, so values arrive exactly as set.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 参保登记参数
 */
public class BxAddPeopleRequestEntity implements Serializable {

    /**
     * The accessors are getmId and setmId, keeping the lower-case m.
     */
    private String mId;//代办人员id
    private String relation;//与代办人关系
    /**
     * Nothing here strips separators. The '-' that KeyboardUtil puts into the input field and the
     * bare form that IDCard.IDCardValidate expects are different strings.
     */
    private String idno;//身份证号
    private String name;//姓名
    private String sex;//性别
    private String birthday;//出生日期
    /**
     * District, street and community are separate codes, and the bean does not check that the
     * street lies in the district.
     */
    private String districtCode;//所属区编码
    private String streetCode;//所属街道编码
    private String communityCode;//所属社区编码
    private String tel;//联系电话
    private String relocationType;//是否户籍迁移
    private String relocationReason;//迁移原因
    private String accountAddress;//户籍地址
    private String nowAddress;//现居住地址
    private String workAddress;//工作地址
    private String company;//工作单位
    /**
     * Uses the same term as BxCompanyTypeCodeMapHelper, whose codes run from "1" to "6".
     */
    private String companyType;//单位类型
    /**
     * Uses the same term as BxEiStateCodeMapHelper, whose codes are "0" for insured and "1" for
     * not insured. This is the reverse of the employment map, where "1" is the positive state.
     */
    private String eiState;//养老保险参保状态
    /**
     * Uses the same term and codes as eiState, through BxMiStateCodeMapHelper.
     */
    private String miState;//医疗保险参保状态
    private String eiiState;//是否参加工伤保险
    private String miiState;//是否参加生育保险
    private String uiState;//是否参加失业保险
    /**
     * Uses the same term as BxReasonCodeMapHelper, with codes "1" to "4".
     */
    private String reason;//未参保原因
    /**
     * Uses the same term as BxPeopleTypeCodeMapHelper, with codes "1" to "6". Its code "4" and
     * BxUnworkReasonCodeMapHelper's "1" share one label, so the two fields' codes are not
     * interchangeable.
     */
    private String peopleType;//参保人员类别
    /**
     * The getter returns this array itself and the setter stores the caller's array, so later
     * changes on either side show up in the request.
     */
    private byte[] autograph;//签名数据
    /**
     * This is the operator's number, not the applicant's number in idno.
     */
    private String idnoManager;//操作员身份证号
    private String sn;//签名业务流水号
    /**
     * lat and lon are strings, so their precision is whatever text the caller puts in.
     */
    private String lat;//纬度
    private String lon;//经度
    private String mapType;//地图类型
    /**
     * Uses the same term as BxEmploymentStatusCodeMapHelper, where "1" means employed and "2"
     * means not employed.
     */
    private String workState;//就业状态
    /**
     * Uses the same term as BxUnworkReasonCodeMapHelper, with codes "1" to "5".
     */
    private String unworkReason;//未就业原因
    /**
     * Uses the same term as BxOtherAreaCodeMapHelper, where "1" means none and "2" means yes.
     */
    private String otherArea;//是否在外地参保
    private String otherAreaAddress;//外地参保地址

    /**
     * Created empty and filled through the setters; any field left unset stays null.
     */
    public BxAddPeopleRequestEntity() {
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRelocationType() {
        return relocationType;
    }

    public void setRelocationType(String relocationType) {
        this.relocationType = relocationType;
    }

    public String getRelocationReason() {
        return relocationReason;
    }

    public void setRelocationReason(String relocationReason) {
        this.relocationReason = relocationReason;
    }

    public String getAccountAddress() {
        return accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getEiState() {
        return eiState;
    }

    public void setEiState(String eiState) {
        this.eiState = eiState;
    }

    public String getMiState() {
        return miState;
    }

    public void setMiState(String miState) {
        this.miState = miState;
    }

    public String getEiiState() {
        return eiiState;
    }

    public void setEiiState(String eiiState) {
        this.eiiState = eiiState;
    }

    public String getMiiState() {
        return miiState;
    }

    public void setMiiState(String miiState) {
        this.miiState = miiState;
    }

    public String getUiState() {
        return uiState;
    }

    public void setUiState(String uiState) {
        this.uiState = uiState;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public byte[] getAutograph() {
        return autograph;
    }

    public void setAutograph(byte[] autograph) {
        this.autograph = autograph;
    }

    public String getIdnoManager() {
        return idnoManager;
    }

    public void setIdnoManager(String idnoManager) {
        this.idnoManager = idnoManager;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public String getUnworkReason() {
        return unworkReason;
    }

    public void setUnworkReason(String unworkReason) {
        this.unworkReason = unworkReason;
    }

    public String getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(String otherArea) {
        this.otherArea = otherArea;
    }

    public String getOtherAreaAddress() {
        return otherAreaAddress;
    }

    public void setOtherAreaAddress(String otherAreaAddress) {
        this.otherAreaAddress = otherAreaAddress;
    }
}
