/*
 * A serializable bean holding one area entry's code and name, plus the district and street it
 * belongs to, all as strings.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * AreaItem 的可解码形式（AreaItem 没有无参构造函数），选择结果以 JSON 传回时用它解码
 */
public class AreaItemOrigin implements Serializable {

    private String code;//编码
    private String name;//名称
    private String belongDistrict;//所属区
    private String belongStreet;//所属街道

    /**
     * Must stay public and take no arguments, because decoding creates the object empty and fills
     * it through the setters.
     */
    public AreaItemOrigin() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBelongDistrict() {
        return belongDistrict;
    }

    public void setBelongDistrict(String belongDistrict) {
        this.belongDistrict = belongDistrict;
    }

    public String getBelongStreet() {
        return belongStreet;
    }

    public void setBelongStreet(String belongStreet) {
        this.belongStreet = belongStreet;
    }
}
