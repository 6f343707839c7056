/*
 * Drives the actions tab of HomepagerActivity, opened on page 2, through its filter popups, chip
 * strip and result grid, with data served by TestBackend for a signed-in member. open() builds the
 * activity and keeps the Action2Fragment's root view. shown(), chips() and pick() all read or
 * click through that root, so open() must run first. Results and chips arrive asynchronously, so
 * every check on them goes through TestBackend.await, which re-evaluates its condition until it
 * holds.
 */
package com.renrenor.cpt.online.homepager.action2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The actions tab in HomepagerActivity against the backend stand-in (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class Action2FragmentTest {
    /**
     * Grid titles, in order, expected after choosing the first (SHOULDER) or second (HIP) option
     * of the part filter.
     */
    private static final List<String> SHOULDER = Arrays.asList("肩部绕环", "哑铃侧平举", "弹力带肩外旋", "泡沫轴胸椎放松");
    private static final List<String> HIP = Arrays.asList("臀桥", "弹力带蚌式开合", "髋屈肌拉伸", "哑铃单腿硬拉");
    private HomepagerActivity activity;
    private View root;

    @Before
    public void setUp() {
        // Runs before each test, so the tab loads its lists for a signed-in member.
        TestBackend.signIn("13900000006");
    }

    private void open(Intent intent) {
        // setClass keeps any extras the caller already put on the intent, such as selectList, and
        // page 2 selects the actions tab.
        intent.setClass(RuntimeEnvironment.getApplication(), HomepagerActivity.class).putExtra("page", 2);
        activity = Robolectric.buildActivity(HomepagerActivity.class, intent).setup().get();
        // If no Action2Fragment is attached, root stays null and every helper below fails on its
        // first findViewById.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Action2Fragment) {
                root = f.getView();
            }
        }
    }

    /** Names in the result grid, as its cells show them. */
    private List<String> shown() {
        GridView grid = root.findViewById(R.id.listview_oner);
        List<String> names = new ArrayList<>();
        // The adapter null check sits in the loop condition, so the method returns an empty list
        // instead of throwing before the grid has an adapter.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh cell for each index, so titles are read
            // even for cells not laid out on screen.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.video_title)).getText().toString());
        }
        return names;
    }

    private List<String> chips() {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // Only children the RecyclerView has laid out are counted, so a chip that has not been
        // bound yet is missing until a later await pass.
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_select)).getText().toString());
        }
        return texts;
    }

    /** Opens a filter title's popup (again, until the tags have come) and taps its option. */
    private void pick(int titleId, int option) {
        // A one-element array lets the retrying lambda keep and replace the popup between
        // attempts.
        PopupWindow[] popup = new PopupWindow[1];
        TestBackend.await(() -> {
            // Dismissing the previous popup before clicking the title again makes
            // getLatestPopupWindow return the new one.
            if (popup[0] != null) {
                popup[0].dismiss();
            }
            root.findViewById(titleId).performClick();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The condition holds once the popup grid has more cells than the option index. For
            // example, option 2 needs at least 3 tags loaded.
            return ((GridView) popup[0].getContentView().findViewById(R.id.gr_title)).getCount() > option;
        });
        GridView grid = popup[0].getContentView().findViewById(R.id.gr_title);
        grid.performItemClick(grid.getAdapter().getView(option, null, grid), option, option);
    }

    @Test
    public void filtersMakeChipsThatReplacePerCategoryAndDelete() {
        open(new Intent());
        // 17 is the size of the unfiltered action list.
        TestBackend.await(() -> shown().size() == 17);
        pick(R.id.part, 0);
        TestBackend.await(() -> shown().equals(SHOULDER) && chips().equals(Arrays.asList("肩部")));
        pick(R.id.part, 1);
        TestBackend.await(() -> shown().equals(HIP) && chips().equals(Arrays.asList("髋部")));
        // Level option 2 adds a second chip, 高级, which narrows the 髋部 list to one action.
        pick(R.id.level, 2);
        TestBackend.await(() -> shown().equals(Arrays.asList("哑铃单腿硬拉")) && chips().equals(Arrays.asList("髋部", "高级")));
        // A second pick in the same category replaces that chip in place, so 肩部 takes first
        // position and 高级 stays second.
        pick(R.id.part, 0);
        // 肩部 has no 高级 action: the empty state shows
        TestBackend.await(() -> shown().isEmpty() && chips().equals(Arrays.asList("肩部", "高级")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
        ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        TestBackend.await(() -> shown().equals(SHOULDER) && chips().equals(Arrays.asList("肩部")));
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        // The strip hides at once, so its last chip is counted in the adapter rather than on screen.
        TestBackend.await(() -> shown().size() == 17 && rv.getAdapter().getItemCount() == 0);
        // With no chips left, the whole strip container is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_show).getVisibility());

        GridView grid = root.findViewById(R.id.listview_oner);
        // After clearing, cell 1 of the full list is 哑铃侧平举. Tapping it starts VideolessonActivity
        // with type "2" and that action's Videoinfo.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("type"));
        assertEquals("哑铃侧平举", ((Videoinfo) started.getSerializableExtra("videoInfo")).getVideoname());
    }

    @Test
    public void selectListExtraStartsFiltered() {
        ArrayList<SelectBean> picks = new ArrayList<>();
        // A pick passed in the selectList extra is applied before any tap, so the grid starts
        // filtered and the strip is shown.
        picks.add(new SelectBean("part", "髋部", "12", 0, 1));
        open(new Intent().putExtra("selectList", picks));
        TestBackend.await(() -> shown().equals(HIP) && chips().equals(Arrays.asList("髋部")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_show).getVisibility());
    }
}
