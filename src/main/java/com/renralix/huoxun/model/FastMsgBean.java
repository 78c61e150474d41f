/*
 * Mutable item where each field has a setter, so callers can build or update it one field at a
 * time. The counts, the vote state and the expand flag change independently of the text fields.
 */
package com.renralix.huoxun.model;

/**
 * oppose: -1 no vote, 0 fire, 1 ice.
 */
public class FastMsgBean {

    private String id;
    private String des;
    private String time;
    private String createTime;
    /**
     * The two sides keep separate counts; setFire and setIce replace the value rather than adding
     * to it.
     */
    private int fire;
    private int ice;
    /**
     * Initialized here rather than left at the int default of 0, so a new instance starts in the
     * -1 state even before any setter runs.
     */
    private int oppose = -1;
    /**
     * A plain boolean that is false on a new instance and changes only through setLookAll.
     */
    private boolean lookAll;
    private String avatar;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }

    public int getIce() {
        return ice;
    }

    public void setIce(int ice) {
        this.ice = ice;
    }

    public int getOppose() {
        return oppose;
    }

    public void setOppose(int oppose) {
        this.oppose = oppose;
    }

    public boolean isLookAll() {
        return lookAll;
    }

    public void setLookAll(boolean lookAll) {
        this.lookAll = lookAll;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
