/*
 * A serializable bean with the signature settings: a string success flag, the keyword and its
 * offset, the channel and a business serial number. keywordOffset is kept as a String, so a caller
 * that needs a number has to parse it.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 签名配置参数
 */
public class AutographResponseEntity implements Serializable {

    private String state;//"true"为成功
    private String keyword;//签名关键字
    private String keywordOffset;//关键字偏移量
    private String bussinessChannel;//签名渠道
    private String sn;//业务流水号

    public AutographResponseEntity() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getBussinessChannel() {
        return bussinessChannel;
    }

    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
