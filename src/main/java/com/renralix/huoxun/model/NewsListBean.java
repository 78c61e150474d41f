/*
 * Read-only list item of six strings; view and the preformatted time stay strings, and jump is
 * kept as given for callers to interpret.
 */
package com.renralix.huoxun.model;

public class NewsListBean {

    private String id;
    private String title;
    private String img;
    private String jump;
    private String create_time_format;
    private String view;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getJump() {
        return jump;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getView() {
        return view;
    }
}
