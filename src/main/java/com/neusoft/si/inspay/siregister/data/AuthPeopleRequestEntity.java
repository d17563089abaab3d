/*
 * Serializable request holder carrying a single ID number string.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

public class AuthPeopleRequestEntity implements Serializable {
    private String idno;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }
}
