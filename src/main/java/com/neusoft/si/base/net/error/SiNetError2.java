/*
 * Describes a failed request: its kind, a readable reason, and the raw Retrofit response when one
 * was received.
 */
package com.neusoft.si.base.net.error;

import retrofit2.Response;

/**
 * 网络错误
 */
public class SiNetError2 {

    private NetErrorKind kind;
    private String reason;
    private Response<?> response;

    public SiNetError2(NetErrorKind kind, String reason) {
        this.kind = kind;
        this.reason = reason;
    }

    public SiNetError2(NetErrorKind kind, String reason, Response<?> response) {
        this.kind = kind;
        this.reason = reason;
        this.response = response;
    }

    public NetErrorKind getKind() {
        return kind;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Null for failures without an HTTP response, such as connection errors or parse failures.
     */
    public Response<?> getResponse() {
        return response;
    }
}
