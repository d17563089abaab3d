/*
 * Holds the token fields returned by the authentication service, mapping the snake_case JSON keys
 * onto camelCase properties through Jackson's JsonProperty annotations. All four values are kept
 * as strings, including expires_in, so a caller that needs a numeric lifetime has to parse it.
 */
package com.neusoft.si.inspay.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.neusoft.si.base.core.utils.StrUtil;

import java.io.Serializable;

/**
 * 认证服务返回的令牌
 */
public class AuthToken implements Serializable {
    @JsonProperty(value = "access_token")
    private String accessToken;
    @JsonProperty(value = "refresh_token")
    private String refreshToken;
    @JsonProperty(value = "token_type")
    private String tokenType;
    @JsonProperty(value = "expires_in")
    private String expiresIn;

    public AuthToken() {
    }

    /**
     * 有访问令牌即可用
     */
    public boolean isFine() {
        // Only the access token is checked, through StrUtil.isNotEmpty. The refresh token, type
        // and expiry play no part in the result.
        return StrUtil.isNotEmpty(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }
}
