/*
 * Opens BannerActivity under Robolectric and checks its banner. The banner must have five child
 * slides, with only the first visible and the other four gone. The test then waits on the main
 * looper until the first slide's ImageView has a drawable.
 */
package com.renrenor.cpt.online;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {
    @Test
    public void showsFiveSlidesOneAtATime() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.mybanner);
        assertEquals(5, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        for (int i = 1; i < 5; i++) {
            assertEquals(View.GONE, banner.getChildAt(i).getVisibility());
        }
        // Glide hands the shown slide its picture on the main looper once it is decoded
        ImageView slide = (ImageView) banner.getChildAt(0);
        // await idles the main looper between checks and fails after ten seconds, so a picture
        // that never arrives fails the test instead of hanging it.
        TestBackend.await(() -> slide.getDrawable() != null);
    }
}
