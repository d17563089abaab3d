/*
 * A serializable bean for one registration record in the history list, with name, ID number, sex
 * and registration time all kept as strings.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 登记记录
 */
public class AddPeopleListResponseEntity implements Serializable {

    private String name;//姓名
    private String idno;//身份证号
    private String sex;//性别
    private String registerTime;//登记时间

    /**
     * Lets the object be created empty and filled through its setters; any field left unset stays
     * null.
     */
    public AddPeopleListResponseEntity() {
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

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
