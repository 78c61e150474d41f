/*
 * Title and rel are read-only; isSelected is a public field that callers set directly.
 */
package com.renralix.huoxun.model;

public class HotNavBean {

    private String title;
    private String rel;
    public boolean isSelected;

    public String getTitle() {
        return title;
    }

    public String getRel() {
        return rel;
    }
}
