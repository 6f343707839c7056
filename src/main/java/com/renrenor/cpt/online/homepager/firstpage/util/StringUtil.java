/*
 * Rounds a float to a whole number and returns it as text.
 */
package com.renrenor.cpt.online.homepager.firstpage.util;

import java.math.BigDecimal;

public class StringUtil {

    //数值取整
    public static String floatFormat(float value) {
        // Ties round down, so 2.5f gives "2" and 2.6f gives "3". The exact binary value of the
        // float is rounded.
        return  new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_DOWN).toString();

    }
}
