/*
 * Read-only set of seven strings, including a type, contact fields and an image value; with no
 * setters, a caller cannot change a loaded instance.
 */
package com.renralix.huoxun.model;

public class MyVerifyInfoBean {

    private String type;
    private String name;
    private String tel;
    private String title;
    private String des;
    private String email;
    private String paperwork_img;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getEmail() {
        return email;
    }

    public String getPaperwork_img() {
        return paperwork_img;
    }
}
