/*
 * List wrapper where total is an int that reads 0 when unset, and list holds ListBean entries of
 * title, text and time strings.
 */
package com.renralix.huoxun.model;

import java.util.List;

public class NoticeMsgBean {

    private int total;
    /**
     * Null when not filled.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String des;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
