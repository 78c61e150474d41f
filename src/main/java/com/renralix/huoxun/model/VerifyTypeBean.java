/*
 * Pairs an int id with a name string; both are read only through getters.
 */
package com.renralix.huoxun.model;

public class VerifyTypeBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
