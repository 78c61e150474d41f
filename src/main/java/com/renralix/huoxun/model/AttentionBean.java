/*
 * Read-only user record of uid, nickname, avatar and a verified value, all strings, with no
 * setters.
 */
package com.renralix.huoxun.model;

public class AttentionBean {

    private String uid;
    private String nickname;
    private String avatar;
    private String verified;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVerified() {
        return verified;
    }
}
