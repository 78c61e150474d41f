/*
 * List wrapper whose entries each carry an int type and an optional nested RechargeBean.
 * Everything is read-only. RechargeBean is a separate static class, not nested inside ListBean, so
 * it can be named on its own.
 */
package com.renralix.huoxun.model;

import java.util.List;

public class NotifyMsgBean {

    /**
     * total reads 0 and list reads null when they are not filled.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        /**
         * The type code is kept as an int and reads 0 if absent.
         */
        private int type;
        private String des;
        private String create_time;
        /**
         * Null when the entry has no recharge object.
         */
        private RechargeBean recharge;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getDes() {
            return des;
        }

        public String getCreate_time() {
            return create_time;
        }

        public RechargeBean getRecharge() {
            return recharge;
        }
    }

    public static class RechargeBean {

        private String nid;
        /**
         * The amount and rate stay strings, so any arithmetic needs the caller to parse them
         * first.
         */
        private String num;
        private String wallet;
        private String pay_type;
        private String rate;
        private String update_time;
        private String uid_sugar;
        private String content;

        public String getNid() {
            return nid;
        }

        public String getNum() {
            return num;
        }

        public String getWallet() {
            return wallet;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getRate() {
            return rate;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUid_sugar() {
            return uid_sugar;
        }

        public String getContent() {
            return content;
        }
    }
}
