/*
 * Runs SearchActivity through its whole lifecycle. It checks that no presenter was created and
 * that the first child of the content frame is a TextView reading 搜索. It then pauses, stops and
 * destroys the activity.
 */
package com.renrenor.cpt.online.actionall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The search page opens on its layout with no presenter, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void opensOnItsLayoutWithoutPresenter() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        assertNull(activity.presenter);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("搜索", ((TextView) content.getChildAt(0)).getText().toString());
        // Running the teardown makes an exception in the closing callbacks fail the test.
        controller.pause().stop().destroy();
    }
}
