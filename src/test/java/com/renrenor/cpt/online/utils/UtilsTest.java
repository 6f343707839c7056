/*
 * Robolectric tests for three helpers: the mobile-number check, a key-value store saved under the
 * name userInfo, and the activity manager's close-all call.
 */
package com.renrenor.cpt.online.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.actionall.search.SearchActivity;
import com.renrenor.cpt.online.mineall.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWith13To19() {
        // Valid means exactly eleven digits with a second digit from 3 to 9; the rejections below
        // cover a second digit of 2, ten or twelve digits, a letter and the empty string.
        assertTrue(NumberUtils.isMobiPhoneNum("13812345678"));
        assertTrue(NumberUtils.isMobiPhoneNum("19912345678"));
        assertFalse(NumberUtils.isMobiPhoneNum("12812345678"));
        assertFalse(NumberUtils.isMobiPhoneNum("1381234567"));
        assertFalse(NumberUtils.isMobiPhoneNum("138123456789"));
        assertFalse(NumberUtils.isMobiPhoneNum("1381234567a"));
        assertFalse(NumberUtils.isMobiPhoneNum(""));
    }

    @Test
    public void preferencesRoundTripAndClear() {
        SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
        // A key never written reads as the empty string, not null.
        assertEquals("", spUtils.getString("memberId"));
        spUtils.putString("memberId", "7");
        // A new instance sees the value, so it is stored under the name and not held in the
        // object.
        assertEquals("7", new SPUtils(PolyvApplication.AppContext, "userInfo").getString("memberId"));
        spUtils.clear();
        assertEquals("", spUtils.getString("memberId"));
    }

    @Test
    public void finishAllActivityClosesEveryOpenScreen() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Neither activity is given to the manager here; building them through setup() is expected
        // to be enough for it to finish both.
        ActivityManager.getAppInstance().finishAllActivity();
        assertTrue(search.isFinishing());
        assertTrue(feedback.isFinishing());
    }
}
