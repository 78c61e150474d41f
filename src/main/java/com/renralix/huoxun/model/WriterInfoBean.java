/*
 * Wraps one nested UserBean that carries a nickname, an avatar and three counts held as strings;
 * getUser returns null until the user field is filled.
 */
package com.renralix.huoxun.model;

public class WriterInfoBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * Holds the same three count fields as UserInfoBean.CountBean, plus nickname and avatar, but
     * the two types share nothing.
     */
    public static class UserBean {

        private String nickname;
        private String avatar;
        private String article_num;
        private String att_num;
        private String fans_num;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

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
