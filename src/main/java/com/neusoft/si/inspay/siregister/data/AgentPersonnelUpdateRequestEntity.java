/*
 * A serializable bean carrying an agent's corrected personal data: id, name, ID number, sex,
 * nationality code, birth date and address, all as strings with plain getters and setters.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 代办人员信息（修正后）
 */
public class AgentPersonnelUpdateRequestEntity implements Serializable {

    private String mId;//代办人员id
    private String name;//姓名
    private String idno;//身份证号
    private String sex;//性别
    private String nation;//民族编码
    /**
     * The birth date is a plain string, and no format is enforced here.
     */
    private String birthday;//出生日期
    private String address;//住址

    public AgentPersonnelUpdateRequestEntity() {
    }

    /**
     * The accessor names keep the field's lower-case m, as getmId and setmId, rather than getMId.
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

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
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
}
