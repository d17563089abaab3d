/*
 * Holds the reply to a registration submit; success is the text "true" in state, so callers
 * compare strings rather than read a boolean.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 参保登记提交结果
 */
public class BxAddPeopleResponseEntity implements Serializable {

    private String state;//"true"为成功

    public BxAddPeopleResponseEntity() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
