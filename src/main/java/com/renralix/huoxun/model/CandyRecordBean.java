/*
 * Serializable record whose status is read-only, while the other six string fields have setters,
 * so callers can edit a loaded or deserialized record.
 */
package com.renralix.huoxun.model;

import java.io.Serializable;

public class CandyRecordBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only int field; it reads 0 when never filled.
     */
    private int status;
    /**
     * Kept as a string, so any numeric use requires the caller to parse it.
     */
    private String num;
    private String wallet;
    private String pay_type;
    private String rate;
    private String create_time;
    private String update_time;

    public int getStatus() {
        return status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
