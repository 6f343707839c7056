/*
 * Builds the purchase screen under Robolectric, checks its title bar text, and expects a tap on
 * the back image to finish the activity.
 */
package com.renrenor.cpt.online.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renrenor.cpt.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    @Test
    public void showsTitleAndBackCloses() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        assertEquals("购买", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // performClick runs the listener synchronously, so isFinishing can be read right after.
        activity.findViewById(R.id.img_goback).performClick();
        assertTrue(activity.isFinishing());
    }
}
