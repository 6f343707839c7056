/*
 * Null returns false; matches needs the whole string to fit, so spaces or a +86 prefix fail.
 */
package com.renrenor.cpt.online.utils;

/**
 * 号码校验。
 */
public class NumberUtils {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isMobiPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
