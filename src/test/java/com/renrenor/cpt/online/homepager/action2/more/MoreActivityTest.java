package com.renrenor.cpt.online.homepager.action2.more;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 7 and 24: the more-filters screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private MoreActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Taps an item in a group's grid (groups: 部位, 功能, 难度, 器械, 分类). */
    private void tap(int group, int item) {
        ListView list = activity.findViewById(R.id.listView);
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

    @Test
    public void picksOnePerGroupResetAndConfirm() {
        activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TestBackend.await(() -> ((ListView) activity.findViewById(R.id.listView)).getCount() == 5);
        tap(0, 0);
        TestBackend.await(() -> chips().equals(Arrays.asList("肩部")));
        tap(0, 1);
        tap(2, 2);
        TestBackend.await(() -> chips().equals(Arrays.asList("髋部", "高级")));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        TestBackend.await(() -> chips().equals(Arrays.asList("高级")));

        activity.findViewById(R.id.reset).performClick();
        TestBackend.await(() -> chips().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_show).getVisibility());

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
        More2Activity more2 = Robolectric.buildActivity(More2Activity.class).setup().get();
        assertEquals("更多", ((TextView) more2.findViewById(R.id.tv_title)).getText().toString());
        more2.findViewById(R.id.img_goback).performClick();
        assertTrue(more2.isFinishing());
    }
}
