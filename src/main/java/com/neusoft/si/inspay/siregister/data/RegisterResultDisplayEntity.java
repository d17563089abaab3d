/*
 * Holds the four person fields shown once registration is done: ID number, name, sex and birthday,
 * all kept as strings.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 参保登记结果页显示的人员信息
 */
public class RegisterResultDisplayEntity implements Serializable {

    private String idno;//身份证号
    private String name;//姓名
    private String sex;//性别
    /**
     * A String, so a Date has to be formatted first, for example with TimeUtils.getFormatedStr,
     * before it is set here.
     */
    private String birthday;//出生日期

    public RegisterResultDisplayEntity() {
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
}
