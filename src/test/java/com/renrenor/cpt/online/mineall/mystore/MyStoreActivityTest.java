/*
 * Tests the collections screen. It has two tabs, each a StoreFragment holding a grid, and both
 * stay empty until the member collects one lesson and one action. A second screen then lists one
 * item per tab, and tapping it opens the video lesson screen with that tab's type and video id.
 * The grid helper finds a tab's fragment by its type argument and waits until its adapter is set.
 */
package com.renrenor.cpt.online.mineall.mystore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.mineall.mystore.fragment.StoreFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyStoreActivityTest {

    /** The grid of the tab at position (0 lessons, 1 actions), once its list has arrived. */
    private static GridView grid(MyStoreActivity activity, int position) {
        GridView grid = null;
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // The type argument is a 1-based string, so position 0 matches "1" and position 1
            // matches "2". Every StoreFragment must carry arguments for this lookup to work.
            if (tab instanceof StoreFragment && tab.getArguments().getString("type").equals(String.valueOf(position + 1))) {
                grid = tab.getView().findViewById(R.id.gv_action);
            }
        }
        // The lambda can only capture an effectively final local, hence the copy. If no tab
        // matched, found stays null and the check inside await throws.
        final GridView found = grid;
        TestBackend.await(() -> found.getAdapter() != null);
        return grid;
    }

    @Test
    public void twoTabsEmptyUntilCollectedThenTheItemOpensItsVideo() {
        String memberId = TestBackend.signIn("13700001201");
        MyStoreActivity empty = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
        TabLayout tabs = empty.findViewById(R.id.tl_seceondhead);
        assertEquals(2, tabs.getTabCount());
        assertEquals("课程", tabs.getTabAt(0).getText().toString());
        assertEquals("动作", tabs.getTabAt(1).getText().toString());
        for (int position = 0; position < 2; position++) {
            View page = (View) grid(empty, position).getParent();
            // A count of 0 and a visible empty text confirm that each tab shows its own empty
            // state.
            assertEquals(0, grid(empty, position).getAdapter().getCount());
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());
        }

        Map<String, String> collect = new HashMap<>();
        collect.put("memberId", memberId);
        collect.put("courseId", "1");
        collect.put("videoId", "131");
        collect.put("type", "3");
        Api.getInstance().addLessonVideo(collect).blockingFirst();
        // Reuses the same map with motionId added, so the action record shares the member, course,
        // video and type values of the lesson.
        collect.put("motionId", "1");
        Api.getInstance().addActionVideo(collect).blockingFirst();
        MyStoreActivity activity = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
        // Expected title and video id for each tab, indexed by tab position: 131 for lessons, 301
        // for actions.
        String[] names = {"安全注意事项", "肩部绕环"};
        String[] ids = {"131", "301"};
        for (int position = 0; position < 2; position++) {
            GridView grid = grid(activity, position);
            assertEquals(1, grid.getAdapter().getCount());
            View cell = grid.getAdapter().getView(0, null, grid);
            assertEquals(names[position], ((TextView) cell.findViewById(R.id.video_title)).getText().toString());
            grid.performItemClick(cell, 0, 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideolessonActivity.class.getName(), next.getComponent().getClassName());
            // The type extra is position + 1; for example, the actions tab at position 1 sends
            // "2", the same as its fragment argument.
            assertEquals(String.valueOf(position + 1), next.getStringExtra("type"));
            assertEquals(ids[position], ((Videoinfo) next.getSerializableExtra("videoInfo")).getVideoId());
        }
    }
}
