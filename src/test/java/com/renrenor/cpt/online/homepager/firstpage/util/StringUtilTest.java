/*
 * Pins StringUtil.floatFormat to whole-number strings: 2.6 gives "3" and 2.4 gives "2", while
 * exact halves go toward zero, so 2.5 gives "2" and -2.5 gives "-2".
 */
package com.renrenor.cpt.online.homepager.firstpage.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void floatFormatRoundsToWholeNumbersWithHalvesTowardZero() {
        assertEquals("3", StringUtil.floatFormat(2.6f));
        assertEquals("2", StringUtil.floatFormat(2.4f));
        assertEquals("2", StringUtil.floatFormat(2.5f));
        assertEquals("-2", StringUtil.floatFormat(-2.5f));
    }
}
