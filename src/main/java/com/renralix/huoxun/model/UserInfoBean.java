/*
 * Read-only holder for one user's profile: several text fields, four int fields and a nested
 * CountBean with three counts. The class never assigns a field itself, so each value comes from
 * whatever fills the private fields directly, and an unfilled one stays null or 0.
 */
package com.renralix.huoxun.model;

public class UserInfoBean {

    private String id;
    private String nickname;
    private String avatar;
    private String address;
    private String birthday;
    private String description;
    private int six;
    private int verified_status;
    private String verified_name;
    private int bound_wechat;
    private CountBean count;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public int getSix() {
        return six;
    }

    public int getVerified_status() {
        return verified_status;
    }

    public String getVerified_name() {
        return verified_name;
    }

    public int getBound_wechat() {
        return bound_wechat;
    }

    public CountBean getCount() {
        return count;
    }

    /**
     * The three counts are strings rather than numbers, so callers must parse them before doing
     * arithmetic, and a null means the count was never filled.
     */
    public static class CountBean {

        private String article_num;
        private String att_num;
        private String fans_num;

        public String getArticle_num() {
            return article_num;
        }

        public String getAtt_num() {
            return att_num;
        }

        public String getFans_num() {
            return fans_num;
        }
    }
}
