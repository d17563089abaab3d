/*
 * Plain serializable holder of sixteen string fields. Each field is read and written only through
 * its getter and setter, with no validation or conversion.
 */
package com.neusoft.si.inspay.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes it and makes previously serialized instances
 * unreadable.
 */
public class PensqfyInfoDTO  implements Serializable {
    private String status;
    /**
     * Times are kept as strings, so any parsing or comparison is left to the code that reads them.
     * Nothing here keeps timeStart, timeEnd, timeFormat and timeBetween consistent with each
     * other.
     */
    private String timeStart;
    private String timeEnd;
    private String timeFormat;
    private String timeBetween;
    private String org;
    private String bank;
    /**
     * Stored exactly as supplied; this class does no masking of its own.
     */
    private String maskAccount;
    private String sn;
    private String res;
    private String note;
    private String bustime;
    private String keyword;
    /**
     * Held as a string like every other field, so a numeric value must be parsed by whoever reads
     * it.
     */
    private String keywordOffset;
    private String orgcode;
    private String sino;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getTimeBetween() {
        return timeBetween;
    }

    public void setTimeBetween(String timeBetween) {
        this.timeBetween = timeBetween;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getMaskAccount() {
        return maskAccount;
    }

    public void setMaskAccount(String maskAccount) {
        this.maskAccount = maskAccount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBustime() {
        return bustime;
    }

    public void setBustime(String bustime) {
        this.bustime = bustime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordOffset() {
        return keywordOffset;
    }

    public void setKeywordOffset(String keywordOffset) {
        this.keywordOffset = keywordOffset;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getSino() {
        return sino;
    }

    public void setSino(String sino) {
        this.sino = sino;
    }
}
