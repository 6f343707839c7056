/*
 * Exercises the more-filters screen, MoreActivity, and its sibling More2Activity against
 * TestBackend. In MoreActivity the test taps items in the grids nested in each group row and reads
 * the chip strip. It then confirms, which hands the picks to HomepagerActivity. tap() and
 * highlighted() inflate rows fresh from the ListView adapter, so they work on rows that are not
 * laid out. Chip checks go through TestBackend.await because the strip updates asynchronously.
 */
package com.renrenor.cpt.online.homepager.action2.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The more-filters screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private MoreActivity activity;

    @Before
    public void setUp() {
        // The backend is started without a sign-in, as these screens are opened here without a
        // member.
        TestBackend.start();
    }

    /** Taps an item in a group's grid (groups: 部位, 功能, 难度, 器械, 分类). */
    private void tap(int group, int item) {
        ListView list = activity.findViewById(R.id.listView);
        // Group indexes follow the order in the comment above, so tap(3, 1) is the second item of
        // 器械.
        GridView grid = list.getAdapter().getView(group, null, list).findViewById(R.id.gv_action);
        grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
    }

    private List<String> chips() {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_select)).getText().toString());
        }
        return texts;
    }

    /** Whether the row's grid highlights the item (the highlight is the cell's background). */
    private static boolean highlighted(View row, int item) {
        GridView grid = row.findViewById(R.id.gv_action);
        // A highlighted cell is one with a background on tv_pop; an unpicked cell has none.
        return grid.getAdapter().getView(item, null, grid).findViewById(R.id.tv_pop).getBackground() != null;
    }

    @Test
    public void picksOnePerGroupResetAndConfirm() {
        // reset before the groups have arrived
        TestScheduler io = new TestScheduler();
        // Swapping the io scheduler for a TestScheduler holds back the group request, so reset is
        // clicked while nothing has loaded. The finally restores the default schedulers for the
        // requests that follow.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
            activity.findViewById(R.id.reset).performClick();
        } finally {
            RxJavaPlugins.reset();
        }
        // Releases the held work so the five groups can load.
        io.triggerActions();
        ListView list = activity.findViewById(R.id.listView);
        TestBackend.await(() -> list.getCount() == 5);
        tap(0, 0);
        TestBackend.await(() -> chips().equals(Arrays.asList("肩部")));
        // A second pick in group 0 replaces 肩部 with 髋部, since each group keeps one pick. tap(2, 2)
        // then adds 高级 after it.
        tap(0, 1);
        tap(2, 2);
        TestBackend.await(() -> chips().equals(Arrays.asList("髋部", "高级")));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        TestBackend.await(() -> chips().equals(Arrays.asList("高级")));

        activity.findViewById(R.id.reset).performClick();
        // Reset empties the strip as well as the picks.
        TestBackend.await(() -> chips().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_show).getVisibility());

        // a row shows only its own pick, also in a view recycled from another row
        tap(0, 1);
        // Picks 髋部 in group 0 and 哑铃 in group 3, then removes 哑铃 through its chip at index 1.
        tap(3, 1);
        TestBackend.await(() -> chips().equals(Arrays.asList("髋部", "哑铃")));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        TestBackend.await(() -> chips().equals(Arrays.asList("髋部")));
        // Row 0 inflated fresh highlights its pick. The same view reused as convertView for group
        // 1, which has no pick, must show no highlight.
        View row0 = list.getAdapter().getView(0, null, list);
        assertTrue(highlighted(row0, 1));
        assertFalse(highlighted(list.getAdapter().getView(1, row0, list), 1));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // After the last chip is removed, one 器械 pick is confirmed. That pick reaches
        // HomepagerActivity page 2 as the selectList extra with type qixie and code 42, and this
        // screen finishes.
        tap(3, 1);
        activity.findViewById(R.id.tv_sure).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("page", 0));
        List<SelectBean> picks = (List<SelectBean>) started.getSerializableExtra("selectList");
        assertEquals(1, picks.size());
        assertEquals("qixie", picks.get(0).getType());
        assertEquals("哑铃", picks.get(0).getText());
        assertEquals("42", picks.get(0).getCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void more2OpensWithTitleAndGoesBack() {
        // More2Activity shows the title 更多 and the same five groups. A tap there highlights the
        // item in its row.
        More2Activity more2 = Robolectric.buildActivity(More2Activity.class).setup().get();
        assertEquals("更多", ((TextView) more2.findViewById(R.id.tv_title)).getText().toString());
        ListView groups = more2.findViewById(R.id.listView);
        TestBackend.await(() -> groups.getAdapter() != null && groups.getCount() == 5);
        View row = groups.getAdapter().getView(3, null, groups);
        assertEquals("器械", ((TextView) row.findViewById(R.id.tv_head)).getText().toString());
        GridView grid = row.findViewById(R.id.gv_action);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(highlighted(row, 1));
        more2.findViewById(R.id.img_goback).performClick();
        assertTrue(more2.isFinishing());
    }
}
