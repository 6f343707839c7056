/*
 * Passes angles straight to the helper's private OrientationEventListener, read by reflection, to
 * check when it changes the activity's requested orientation. With switching off, nothing changes.
 * With it on, some angle sequences lock landscape, and after switching the device qualifiers to
 * land, another sequence returns to portrait.
 */
package com.renrenor.cpt.online.polyview.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.renrenor.cpt.online.actionall.search.SearchActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolyvSensorHelperTest {

    private static void turn(PolyvSensorHelper helper, int degrees) throws Exception {
        // Looks the listener up by the field name eventListener, so the helper must keep that
        // name.
        Field field = PolyvSensorHelper.class.getDeclaredField("eventListener");
        field.setAccessible(true);
        ((OrientationEventListener) field.get(helper)).onOrientationChanged(degrees);
    }

    @Test
    public void sensorRotatesOnlyWhileSwitchingIsOn() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        PolyvSensorHelper helper = new PolyvSensorHelper(activity);

        helper.toggle(false, false);
        turn(helper, 0);
        turn(helper, 90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        helper.toggle(true, false);
        turn(helper, 45);
        turn(helper, 270);
        // The sequence 45 then 270 leaves the orientation unspecified, while 180 then 90 below
        // locks landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        turn(helper, 180);
        turn(helper, 90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("land");
        // With landscape qualifiers, the sequence 90 then 5 degrees now requests portrait.
        turn(helper, 90);
        turn(helper, 5);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
