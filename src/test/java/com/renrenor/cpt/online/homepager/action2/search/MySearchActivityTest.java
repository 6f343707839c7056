/*
 * Searches actions by name in MySearchActivity against TestBackend. search() types into the search
 * box and taps tv_ok, and shown() reads the result grid's titles by inflating each cell from its
 * adapter. The test checks a match list and the lesson it opens, that an empty query hides the
 * grid, and that a query with no match shows tv_empty.
 */
package com.renrenor.cpt.online.homepager.action2.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searching actions by name against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MySearchActivityTest {
    private MySearchActivity activity;

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.my_search)).setText(text);
        activity.findViewById(R.id.tv_ok).performClick();
    }

    private List<String> shown() {
        GridView grid = activity.findViewById(R.id.listview_oner);
        List<String> names = new ArrayList<>();
        // The null check in the loop condition yields an empty list before the grid has an
        // adapter.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.video_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchesByNameHidesOnEmptyTextAndOpensResult() {
        TestBackend.start();
        activity = Robolectric.buildActivity(MySearchActivity.class).setup().get();
        search("哑铃");
        // Every action whose name contains 哑铃, in the order the grid shows them.
        TestBackend.await(() -> shown().equals(Arrays.asList("哑铃侧平举", "哑铃单腿硬拉", "哑铃俯身划船")));
        GridView grid = activity.findViewById(R.id.listview_oner);
        // Tapping cell 2 opens VideolessonActivity with that action's Videoinfo.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("哑铃俯身划船", ((Videoinfo) started.getSerializableExtra("videoInfo")).getVideoname());

        search("");
        // Checked at once without await: an empty query hides the grid directly.
        assertEquals(View.GONE, grid.getVisibility());
        search("跳绳");
        // A name with no match leaves the grid empty and shows tv_empty.
        TestBackend.await(() -> shown().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
