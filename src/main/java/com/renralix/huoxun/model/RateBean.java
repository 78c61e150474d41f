/*
 * Option record of read-only strings, with divisor and sugar_num kept as text, plus a check flag
 * that starts false and is the only field with a setter.
 */
package com.renralix.huoxun.model;

public class RateBean {

    private String id;
    private String name;
    private String divisor;
    private String sugar_num;
    private String wallet;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDivisor() {
        return divisor;
    }

    public String getSugar_num() {
        return sugar_num;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
