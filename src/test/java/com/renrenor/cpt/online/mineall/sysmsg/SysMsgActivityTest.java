/*
 * Opens the system-message screen and searches its whole content view for views with the text
 * 系统消息. It requires exactly one such view, a TextView that is shown.
 */
package com.renrenor.cpt.online.mineall.sysmsg;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SysMsgActivityTest {

    @Test
    public void opensOnItsTitle() {
        SysMsgActivity activity = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).findViewsWithText(found, "系统消息",
                View.FIND_VIEWS_WITH_TEXT);
        // isShown also requires every ancestor to be visible, so the title must really be on
        // screen.
        assertTrue(found.size() == 1 && found.get(0) instanceof TextView && found.get(0).isShown());
    }
}
