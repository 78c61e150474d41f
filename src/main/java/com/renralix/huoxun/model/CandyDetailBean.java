/*
 * Read-only entry with text fields and an int sign, which reads 0 if it is never filled.
 */
package com.renralix.huoxun.model;

public class CandyDetailBean {

    private String des;
    private String create_time;
    private int sign;
    private String number;

    public String getDes() {
        return des;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getSign() {
        return sign;
    }

    public String getNumber() {
        return number;
    }
}
