/*
 * Checks the filter adapters on their own, without an activity. It covers how RlAdapter edits the
 * list it was given and which RecyclerView notifications each edit raises. It also covers which
 * cell PopwindowAdapter and MyListAdapter draw on the selected background. marked() inflates every
 * cell into a throwaway GridView and treats a non-null background on tv_pop as the mark. It fails
 * if two cells carry one or if the mark comes from any resource other than icon_text_bg_selected.
 */
package com.renrenor.cpt.online.homepager.action2.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.more.adapter.MyListAdapter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules the filter screens rest on: the chip list edits the shared list in place and tells the
 * RecyclerView; the option grids mark exactly the chosen cell.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chipAdapterAddsReplacesAndRemovesInTheSharedList() {
        // The test and the adapter hold the same list, so the asserts on shared see the adapter's
        // edits directly.
        List<SelectBean> shared = new ArrayList<>();
        RlAdapter adapter = new RlAdapter(shared, context);
        final List<String> events = new ArrayList<>();
        // Each callback records its kind and start position, so the final comparison checks both
        // the order of the events and where they happened.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("add " + start);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("change " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("remove " + start);
            }
        });
        adapter.addItem(new SelectBean("part", "肩部", "11"), 0);
        adapter.addItem(new SelectBean("difficulty", "高级", "33"), 1);
        // rePlace keeps the type "part" and swaps only the text and code, raising a single change
        // at 0 rather than a removal and an insertion.
        adapter.rePlace(0, "髋部", "12");
        assertEquals("part", shared.get(0).getType());
        assertEquals("髋部", shared.get(0).getText());
        assertEquals("12", shared.get(0).getCode());
        // Removing position 0 shifts 高级 down to index 0.
        adapter.removeItem(0);
        assertEquals(1, shared.size());
        assertEquals("高级", shared.get(0).getText());
        assertEquals(Arrays.asList("add 0", "add 1", "change 0", "remove 0"), events);
    }

    /** The index of the one cell drawn on the selected background, or -1. */
    private int marked(BaseAdapter adapter) {
        GridView grid = new GridView(context);
        int found = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            android.graphics.drawable.Drawable bg = adapter.getView(i, null, grid).findViewById(R.id.tv_pop).getBackground();
            if (bg != null) {
                // A second cell with a background fails here, because found is no longer -1.
                assertEquals(-1, found);
                assertEquals(R.mipmap.icon_text_bg_selected, shadowOf(bg).getCreatedFromResId());
                found = i;
            }
        }
        return found;
    }

    @Test
    public void optionGridsMarkTheChosenCell() {
        // The third argument is the selected index: 1 marks 中级, and -1 marks no cell.
        assertEquals(1, marked(new PopwindowAdapter(Arrays.asList("初级", "中级", "高级"), context, 1)));
        assertEquals(-1, marked(new PopwindowAdapter(Arrays.asList("初级", "中级"), context, -1)));

        List<MyBean.ItemBean> items = new ArrayList<>();
        for (String name : Arrays.asList("肩部", "髋部", "膝部")) {
            MyBean.ItemBean item = new MyBean.ItemBean();
            item.setName(name);
            items.add(item);
        }
        // Built with -1, nothing is marked. reset(2) marks index 2 with exactly one change
        // notification, and reset(-1) clears the mark again.
        MyListAdapter list = new MyListAdapter(context, -1);
        list.setmImgList(items);
        // An array so the anonymous observer can count notifications.
        final int[] changes = {0};
        list.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals(-1, marked(list));
        list.reset(2);
        assertEquals(1, changes[0]);
        assertEquals(2, marked(list));
        list.reset(-1);
        assertEquals(-1, marked(list));
    }
}
