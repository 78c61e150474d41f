/*
 * Read-only list entry with title, cover and a preformatted time, all strings; view is an int and
 * reads 0 when unset.
 */
package com.renralix.huoxun.model;

public class HeatListBean {

    private String id;
    private String title;
    private String cover;
    private String create_time_format;
    private int view;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public int getView() {
        return view;
    }
}
