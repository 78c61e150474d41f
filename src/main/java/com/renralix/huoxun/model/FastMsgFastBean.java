/*
 * Read-only item holding a raw create_time and a separate preformatted create_time_format, plus
 * fire and ice counts that read 0 when unset.
 */
package com.renralix.huoxun.model;

public class FastMsgFastBean {

    private String id;
    private String des;
    private String create_time;
    private String create_time_format;
    private int fire;
    private int ice;

    public String getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public int getFire() {
        return fire;
    }

    public int getIce() {
        return ice;
    }
}
