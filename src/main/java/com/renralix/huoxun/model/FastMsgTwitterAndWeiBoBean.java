/*
 * Read-only post record with text, author name and avatar, plus both a raw created_at string and a
 * create_time_format string; all six fields are strings.
 */
package com.renralix.huoxun.model;

public class FastMsgTwitterAndWeiBoBean {

    private String id;
    private String des;
    private String created_at;
    private String create_time_format;
    private String user_name;
    private String user_avatar;

    public String getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
