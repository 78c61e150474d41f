/*
 * Comment record whose author sits in a nested UserBean; only znum and is_praise have setters, so
 * those two can be updated in place after loading.
 */
package com.renralix.huoxun.model;

public class CommentListBean {

    private String id;
    private String add_time;
    private String content;
    /**
     * The int fields read 0 when they are missing from the data.
     */
    private int znum;
    private int is_praise;
    /**
     * May be null if no author object was filled; getUser returns it unchanged.
     */
    private UserBean user;

    public String getId() {
        return id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public int getZnum() {
        return znum;
    }

    public void setZnum(int znum) {
        this.znum = znum;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
