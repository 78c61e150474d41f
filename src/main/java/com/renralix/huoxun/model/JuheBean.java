/*
 * Read-only record of six strings; view stays a string rather than a number, alongside the cover,
 * face and url values.
 */
package com.renralix.huoxun.model;

public class JuheBean {

    private String title;
    private String name;
    private String view;
    private String cover;
    private String face;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getView() {
        return view;
    }

    public String getCover() {
        return cover;
    }

    public String getFace() {
        return face;
    }

    public String getUrl() {
        return url;
    }
}
