/*
 * Serializable so the cached user can be restored as an object; App reads the logintoken from it
 * for the request header.
 */
package com.renralix.huoxun.model;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String mobile;
    private String logintoken;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogintoken() {
        return logintoken;
    }
}
