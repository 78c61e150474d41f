/*
 * Detail record for an article with counters, flags, a tag list and a nested UserBean for the
 * author. The outer class is read-only and not Serializable. UserBean is Serializable and has
 * setters for several of its fields.
 */
package com.renralix.huoxun.model;

import java.io.Serializable;
import java.util.List;

public class NewsDetailBean {

    private String uid;
    private String title;
    private String content;
    private String source;
    private String original;
    private String create_time_format;
    /**
     * The int counters and flags read 0 when absent.
     */
    private int view;
    private int praise_num;
    private int is_praise;
    private int is_collect;
    /**
     * Null when not filled, so callers that iterate over tags must check it first.
     */
    private List<String> tags;
    /**
     * Kept alongside the uid string; either one may be null if it was not filled.
     */
    private UserBean user;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getOriginal() {
        return original;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public int getView() {
        return view;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public List<String> getTags() {
        return tags;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {

        /**
         * Fixed so that a serialized UserBean stays readable after compatible changes to the
         * class.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String avatar;
        /**
         * Has a setter, so this flag can be changed in place on a loaded instance.
         */
        private int isatt;
        private String article_num;
        private String att_num;
        private String fans_num;

        public String getId() {
            return id;
        }

        /**
         * id and avatar also have setters, so a caller can rewrite the author's identity fields
         * after loading.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIsatt() {
            return isatt;
        }

        public void setIsatt(int isatt) {
            this.isatt = isatt;
        }

        public void setArticle_num(String article_num) {
            this.article_num = article_num;
        }

        public void setAtt_num(String att_num) {
            this.att_num = att_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }
    }
}
