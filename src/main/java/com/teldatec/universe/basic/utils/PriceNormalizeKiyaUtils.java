/*
 * Formats an amount held in hundredths as a string with two decimals.
 */
package com.teldatec.universe.basic.utils;

import java.math.BigDecimal;

public class PriceNormalizeKiyaUtils {

    public static String normalizePriceLiamia(Long price) {
        if (price == null) {
            return "";
        }

        //四舍五入保留小数点后两位
        BigDecimal bigDecimal = new BigDecimal((double) price / 100)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }
}
