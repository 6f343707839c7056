package com.renrenor.cpt.online.homepager.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.actionall.part.PartFragment;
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
 * Job 26: the action library pages against the backend stand-in (type 0 groups by 分类).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static List<String> column(android.widget.Adapter adapter, ListView parent, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, parent).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void groupsSideBarAndPartTabOpenVideos() {
        TestBackend.start();
        ActionActivity activity = Robolectric.buildActivity(ActionActivity.class).setup().get();
        assertEquals(Arrays.asList("全部", "部位", "器械", "功能", "难度"), tabs(activity.findViewById(R.id.tl_action)));

        ListView groups = activity.findViewById(R.id.listView);
        TestBackend.await(() -> column(groups.getAdapter(), groups, R.id.tv_head).equals(Arrays.asList("上肢", "躯干", "下肢")));
        GridView lower = groups.getAdapter().getView(2, null, groups).findViewById(R.id.gv_action);
        assertEquals(8, lower.getAdapter().getCount());

        // A touch at the side bar's third entry scrolls the list to the third group.
        View sideBar = activity.findViewById(R.id.side_bar1);
        float y = sideBar.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        TestBackend.await(() -> groups.getFirstVisiblePosition() == 2);

        ((ViewPager) activity.findViewById(R.id.vp_action)).setCurrentItem(1);
        TestBackend.await(() -> partGrid(activity) != null && partGrid(activity).getAdapter() != null);
        assertEquals(Arrays.asList("肩部", "髋部", "膝部"), tabs(part(activity).getView().findViewById(R.id.tl_seceondhead)));
        GridView shoulder = partGrid(activity);
        assertEquals(4, shoulder.getAdapter().getCount());
        shoulder.performItemClick(shoulder.getAdapter().getView(1, null, shoulder), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("actiontype"));
        assertEquals("哑铃侧平举", ((Videoinfo) started.getSerializableExtra("videoInfo")).getVideoname());
    }

    private static Fragment part(ActionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartFragment) {
                return f;
            }
        }
        return null;
    }

    /** The grid of the part tab's first page (肩部). */
    private static GridView partGrid(ActionActivity activity) {
        List<Fragment> pages = part(activity) == null ? null : part(activity).getChildFragmentManager().getFragments();
        return pages == null || pages.isEmpty() ? null : (GridView) pages.get(0).getView().findViewById(R.id.gv_action);
    }
}
