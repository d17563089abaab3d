/*
 * Carries the operator activation form as plain settable fields: a grant type and scope, the ID
 * number as user name, the face image as password, and the front ID-card photo as bytes. The login
 * helper in the tests fills all five before sending it.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 操作员激活参数
 */
public class OperatorActivationRequestEntity implements Serializable {

    private String grant_type;
    private String username;//身份证号
    /**
     * The face image travels here as text, not as a typed secret.
     */
    private String password;//人像
    private byte[] idCardImg;//身份证正面照
    private String scope;

    public OperatorActivationRequestEntity() {
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public byte[] getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(byte[] idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
