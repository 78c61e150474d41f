/*
 * View-state item for one step: time and text are fixed at construction, plus three display flags
 * that are set afterwards.
 */
package com.renralix.huoxun.model;

public class CandyRecordStepBean {

    private String time;
    private String des;
    /**
     * All three flags default to false and stay that way until their setters turn them on.
     */
    private boolean redColor;
    private boolean showTopLine;
    private boolean showBottmLine;

    public CandyRecordStepBean(String time, String des) {
        this.time = time;
        this.des = des;
    }

    public String getTime() {
        return time;
    }

    public String getDes() {
        return des;
    }

    public boolean isRedColor() {
        return redColor;
    }

    public void setRedColor(boolean redColor) {
        this.redColor = redColor;
    }

    public boolean isShowTopLine() {
        return showTopLine;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    public boolean isShowBottmLine() {
        return showBottmLine;
    }

    public void setShowBottmLine(boolean showBottmLine) {
        this.showBottmLine = showBottmLine;
    }
}
