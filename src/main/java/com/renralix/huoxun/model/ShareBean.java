/*
 * Read-only share content of five strings: title, des, logo, url and create_time, with no setters,
 * so values are only set directly.
 */
package com.renralix.huoxun.model;

public class ShareBean {

    private String title;
    private String des;
    private String logo;
    private String url;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
