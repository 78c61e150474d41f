/*
 * Holds one integer field, isreg, with a plain getter and setter; it defaults to 0.
 */
package com.renralix.huoxun.model;

public class IsRigestedBean {
    /**
     * isreg : 0
     */

    private int isreg;

    public int getIsreg() {
        return isreg;
    }

    public void setIsreg(int isreg) {
        this.isreg = isreg;
    }
}
