/*
 * Divides two doubles as decimals, rounding half up to scale places; for example, 1 / 8 at scale 2
 * gives "0.13".
 */
package com.renralix.huoxun.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    /**
     * v1 / v2，四舍五入保留 scale 位小数
     */
    public static String divide(double v1, double v2, int scale) {
        // Going through Double.toString turns 0.1 into exactly 0.1 rather than its long binary
        // expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toPlainString();
    }
}
