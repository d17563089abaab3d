/*
 * Serializable request holder carrying the ID card number of one person to register.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 登记的人员参数
 */

public class AddPeopleListRequestEntity implements Serializable {
    
    private String idno;//	身份证号码

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }
}
