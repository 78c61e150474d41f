/*
 * Holds the access value read from the data object of the sign response.
 */
package com.renralix.huoxun.model;

public class AccessBean {

    private String access;

    public String getAccess() {
        return access;
    }
}
