/*
 * Read-only project detail whose price figures sit in a nested PriceBean; every field, including
 * total, circulate and the price numbers, is a string.
 */
package com.renralix.huoxun.model;

import com.google.gson.annotations.SerializedName;

public class ProjectDetailBean {

    private String title;
    private String symbol;
    private String des;
    private String website;
    private String total;
    private String circulate;
    private String icon;
    /**
     * Null when no price object was filled.
     */
    private PriceBean price;

    public String getTitle() {
        return title;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDes() {
        return des;
    }

    public String getWebsite() {
        return website;
    }

    public String getTotal() {
        return total;
    }

    public String getCirculate() {
        return circulate;
    }

    public String getIcon() {
        return icon;
    }

    public PriceBean getPrice() {
        return price;
    }

    public static class PriceBean {

        private String price_cny;
        private String market_cap_cny;
        /**
         * Kept as text, so callers must parse it before comparing.
         */
        private String percent_change_24h;
        /**
         * A Java field name cannot start with a digit, so the annotation maps the 24h_volume_cny
         * key onto this field; Gson uses this name for both reading and writing.
         */
        @SerializedName("24h_volume_cny")
        private String _$24h_volume_cny;

        public String getPrice_cny() {
            return price_cny;
        }

        public String getMarket_cap_cny() {
            return market_cap_cny;
        }

        public String getPercent_change_24h() {
            return percent_change_24h;
        }

        public String get_$24h_volume_cny() {
            return _$24h_volume_cny;
        }
    }
}
