/*
 * A serializable result of an agent update, holding a string state flag and the agent id. The id
 * is named mid here, unlike mId in the request bean.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 代办人员信息更新结果
 */
public class AgentPersonnelUpdateResponseEntity implements Serializable {

    private String state;//"true"为成功
    private String mid;//代办人员id

    public AgentPersonnelUpdateResponseEntity() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
