/*
 * Tests the watch-history screen against TestBackend. A newly signed-in member first sees the
 * empty-state image and text. After one recorded play, a second screen lists that video, and
 * tapping it opens the video lesson screen. Both screens load their lists asynchronously, so the
 * test waits on visible results.
 */
package com.renrenor.cpt.online.mineall.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void emptyUntilAVideoIsWatchedThenItOpensThatVideo() {
        String memberId = TestBackend.signIn("13700001101");
        HistoryActivity empty = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Waits via TestBackend.await until the empty image appears, which shows that the empty
        // list has arrived.
        TestBackend.await(() -> empty.findViewById(R.id.img_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());

        Map<String, String> play = new HashMap<>();
        play.put("memberId", memberId);
        play.put("courseId", "1");
        play.put("videoId", "121");
        play.put("type", "1");
        // Records a play of video 121 in course 1 with type 1, and blocks until the server replies
        // so the next screen's load already includes it.
        Api.getInstance().addLessonVideo(play).blockingFirst();
        // the reply arrives before the grid's first layout
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).create();
        HistoryActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.gv_history);
        // Only create() has run at this point, so waiting for the adapter lets the data land
        // before start, resume and visible lay out the grid.
        TestBackend.await(() -> grid.getAdapter() != null);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // A positive height for the first cell shows the cells were measured with the data already
        // present.
        assertTrue(grid.getChildAt(0).getHeight() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.img_empty).getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("训练前的自我评估", ((TextView) cell.findViewById(R.id.video_title)).getText().toString());

        // The click should pass the type as a string extra and the Videoinfo as a serializable,
        // matching the values recorded above.
        grid.performItemClick(cell, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolessonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("121", ((Videoinfo) next.getSerializableExtra("videoInfo")).getVideoId());
    }
}
