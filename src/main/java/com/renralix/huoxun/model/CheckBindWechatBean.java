/*
 * Holds one integer field, is_bound, with a plain getter and setter; it defaults to 0.
 */
package com.renralix.huoxun.model;

public class CheckBindWechatBean {
    /**
     * is_bound : 0
     */

    private int is_bound;

    public int getIs_bound() {
        return is_bound;
    }

    public void setIs_bound(int is_bound) {
        this.is_bound = is_bound;
    }
}
