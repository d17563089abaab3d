/*
 * Serializable entry for district, street or community lists, holding a code, a display name and
 * the codes of the district and street it belongs to. Constructors that take no parent code store
 * an empty string for it instead of null, so those getters return null only if a setter was given
 * null. StreetSelectActivity reads a street's code and belongDistrict to open community selection,
 * and JSON-encodes the chosen entry into its result.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

public class AreaItem implements Serializable {


    /**
     * 区域编码（或街道编码，小区编码，视具体列表而定）
     * */
    private String code;
    /**
     * 区域名
     * */
    private String name;
    /**
     * 所属区
     * */
    private String belongDistrict;
    /**
     * 所属街道
     * */
    private String belongStreet;


    /**
     * 所属区-街道-小区 的三要素构造函数
     * */
    public AreaItem(String code, String belongDistrict, String belongStreet, String name) {
        // The argument order is code, district, street, name, with name last, which differs from
        // the field order above.
        this.code = code;
        this.belongDistrict = belongDistrict;
        this.belongStreet = belongStreet;
        this.name = name;
    }

    /**
     * 区域二要素构造函数 （不带所属）
     * */
    public AreaItem(String code, String name) {
        this.code = code;
        // Both parent codes are empty strings, which marks an entry that has no parent.
        this.belongDistrict = "";
        this.belongStreet = "";
        this.name = name;
    }

    /**
     * 区域二要素构造函数 （带所属）
     * */
    public AreaItem(String code, String belongDistrict,String name) {
        // The third argument is the name, not a street, so belongStreet is left empty.
        this.code = code;
        this.belongDistrict = belongDistrict;
        this.belongStreet = "";
        this.name = name;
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
