/*
 * Builds the feedback screen under Robolectric, checks that the title bar shows its title, and
 * expects a tap on the back image to finish the activity.
 */
package com.renrenor.cpt.online.mineall.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renrenor.cpt.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void showsItsTitleAndBackCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.img_goback).performClick();
        // isFinishing is true once finish() has been called, so no looper idling is needed.
        assertTrue(activity.isFinishing());
    }
}
