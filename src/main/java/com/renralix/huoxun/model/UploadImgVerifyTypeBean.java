/*
 * Holds a single string id, read only through its getter.
 */
package com.renralix.huoxun.model;

public class UploadImgVerifyTypeBean {

    private String id;

    public String getId() {
        return id;
    }
}
