/*
 * List wrapper for projects with an int total and a list of read-only ListBean items, each holding
 * an int id and five strings.
 */
package com.renralix.huoxun.model;

import java.util.List;

public class ProjectBean {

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

        /**
         * An int id, so a missing value reads 0 rather than null.
         */
        private int id;
        private String title;
        private String symbol;
        private String des;
        private String icon;
        private String ppt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getDes() {
            return des;
        }

        public String getIcon() {
            return icon;
        }

        public String getPpt() {
            return ppt;
        }
    }
}
