/*
 * Serializable holder of thirteen string fields for a user. Each field is bound to a JSON key of
 * the same name, exposed through plain getters and setters, and printed by toString.
 */
package com.neusoft.si.inspay.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the set or types of fields
 * change, and older serialized copies can then no longer be deserialized.
 */
public class UserInfo implements Serializable{
    @JsonProperty(value = "idno")
    private String idno;
    @JsonProperty(value = "idtype")
    private String idtype;
    @JsonProperty(value = "cname")
    private String cname;
    @JsonProperty(value = "bac061")
    private String bac061;
    @JsonProperty(value = "aae140")
    private String aae140;
    @JsonProperty(value = "aaa027")
    private String aaa027;
    @JsonProperty(value = "aab034")
    private String aab034;
    @JsonProperty(value = "aae003")
    private String aae003;
    @JsonProperty(value = "aae008")
    private String aae008;
    @JsonProperty(value = "aae180")
    private String aae180;
    @JsonProperty(value = "aae200")
    private String aae200;
    @JsonProperty(value = "aab004")
    private String aab004;
    @JsonProperty(value = "aae240")
    private String aae240;

    /**
     * Accessors do no trimming, defaulting or null checks, so a JSON key that is absent leaves its
     * field null.
     */
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getBac061() {
        return bac061;
    }

    public void setBac061(String bac061) {
        this.bac061 = bac061;
    }

    public String getAae140() {
        return aae140;
    }

    public void setAae140(String aae140) {
        this.aae140 = aae140;
    }

    public String getAaa027() {
        return aaa027;
    }

    public void setAaa027(String aaa027) {
        this.aaa027 = aaa027;
    }

    public String getAab034() {
        return aab034;
    }

    public void setAab034(String aab034) {
        this.aab034 = aab034;
    }

    public String getAae003() {
        return aae003;
    }

    public void setAae003(String aae003) {
        this.aae003 = aae003;
    }

    public String getAae008() {
        return aae008;
    }

    public void setAae008(String aae008) {
        this.aae008 = aae008;
    }

    public String getAae180() {
        return aae180;
    }

    public void setAae180(String aae180) {
        this.aae180 = aae180;
    }

    public String getAae200() {
        return aae200;
    }

    public void setAae200(String aae200) {
        this.aae200 = aae200;
    }

    public String getAab004() {
        return aab004;
    }

    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    public String getAae240() {
        return aae240;
    }

    public void setAae240(String aae240) {
        this.aae240 = aae240;
    }

    /**
     * Lists cname first, then idno and idtype, then the remaining fields in declaration order. A
     * null field prints as null inside the quotes, for example cname='null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "cname='" + cname + '\'' +
                ", idno='" + idno + '\'' +
                ", idtype='" + idtype + '\'' +
                ", bac061='" + bac061 + '\'' +
                ", aae140='" + aae140 + '\'' +
                ", aaa027='" + aaa027 + '\'' +
                ", aab034='" + aab034 + '\'' +
                ", aae003='" + aae003 + '\'' +
                ", aae008='" + aae008 + '\'' +
                ", aae180='" + aae180 + '\'' +
                ", aae200='" + aae200 + '\'' +
                ", aab004='" + aab004 + '\'' +
                ", aae240='" + aae240 + '\'' +
                '}';
    }
}
