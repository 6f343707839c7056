/*
 * Checks the guide pager. It must have four pages, and each page's dot is selected only while that
 * page is current. The go button shows only on the last page, and clicking it starts BuyActivity.
 */
package com.renrenor.cpt.online.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.order.BuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private static final int[] DOTS = {R.id.welcome1, R.id.welcome2, R.id.welcome3, R.id.welcome4};

    @Test
    public void fourPagesWithDotsAndGoOnTheLastOpensBuy() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_ViewPager);
        View go = activity.findViewById(R.id.bt_go);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages are visited out of order, 0 then 3 then 1, so the dots and the button must also
        // switch back after leaving the last page.
        for (int page : new int[]{0, 3, 1}) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == page, activity.findViewById(DOTS[i]).isSelected());
            }
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, go.getVisibility());
        }
        pager.setCurrentItem(3);
        // performClick returns true only when a click listener is set on the button.
        assertTrue(go.performClick());
        assertEquals(BuyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
