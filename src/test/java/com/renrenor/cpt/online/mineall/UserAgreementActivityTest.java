/*
 * Builds the user-agreement screen under Robolectric, checks its title and the opening of the
 * agreement text, then taps the back image and expects the activity to finish.
 */
package com.renrenor.cpt.online.mineall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renrenor.cpt.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {
    @Test
    public void showsTheAgreementAndBackCloses() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.tv_agreement)).getText().toString();
        // Only the opening heading is checked, so edits further into the agreement text do not
        // affect this test.
        assertTrue(text.startsWith("一、服务内容"));
        activity.findViewById(R.id.img_goback).performClick();
        // performClick runs the listener at once, and isFinishing turns true as soon as finish()
        // is called.
        assertTrue(activity.isFinishing());
    }
}
