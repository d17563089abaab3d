/*
 * Serializable holder for a single string result, read and written through its getter and setter.
 */
package com.neusoft.si.base.bean;

import java.io.Serializable;

/**
 * 通用结果
 */
public class ResultDTO implements Serializable {

    private String res;

    public ResultDTO() {
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
