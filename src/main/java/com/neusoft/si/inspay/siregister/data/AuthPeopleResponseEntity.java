/*
 * A serializable result of an agent-eligibility check. Both fields are strings, so state is
 * compared as text, not as a boolean.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 可代理人员校验结果
 */
public class AuthPeopleResponseEntity implements Serializable {

    private String state;//"true"为可代理
    private String msg;//需要确认的提示信息

    public AuthPeopleResponseEntity() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
