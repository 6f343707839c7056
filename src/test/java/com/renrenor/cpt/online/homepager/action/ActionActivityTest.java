/*
 * Checks the action library screen against the local backend. The first test reads the tab titles
 * and the grouped list's headers, scrolls with the side bar, then opens the part tab and clicks a
 * video. The second replaces Api's service with a proxy that answers getAllActionData with a
 * one-group reply and forwards every other call to the real service. It then checks that each
 * tab's first page still gets a one-item grid. The real service is put back in finally.
 */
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrenor.cpt.online.actionall.apparatus.ApparatusFragment;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.actionall.function.FunctionFragment;
import com.renrenor.cpt.online.actionall.level.LevelFragment;
import com.renrenor.cpt.online.actionall.part.PartFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.RetrofitService;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The action library pages against the backend stand-in (type 0 groups by 分类).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    /**
     * Collects the text of every tab in order; a tab without text would throw.
     */
    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /**
     * Builds a new view for each adapter position and collects the given TextView's text. A null
     * adapter gives an empty list, so an await on it keeps polling instead of throwing.
     */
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
        // The third group's row holds its own GridView, with the eight lower-limb videos.
        GridView lower = groups.getAdapter().getView(2, null, groups).findViewById(R.id.gv_action);
        assertEquals(8, lower.getAdapter().getCount());

        // A touch at the side bar's third entry scrolls the list to the third group.
        View sideBar = activity.findViewById(R.id.side_bar1);
        // The test expects a touch at five sixths of the bar's height to select the third group.
        // For example, height 600 gives y = 500.
        float y = sideBar.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        // A matching down and up at the same time and point form one tap on the side bar.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        TestBackend.await(() -> groups.getFirstVisiblePosition() == 2);

        ((ViewPager) activity.findViewById(R.id.vp_action)).setCurrentItem(1);
        TestBackend.await(() -> firstGrid(activity, PartFragment.class) != null && firstGrid(activity, PartFragment.class).getAdapter() != null);
        assertEquals(Arrays.asList("肩部", "髋部", "膝部"), tabs(tab(activity, PartFragment.class).getView().findViewById(R.id.tl_seceondhead)));
        GridView shoulder = firstGrid(activity, PartFragment.class);
        assertEquals(4, shoulder.getAdapter().getCount());
        // Clicking grid position 1 must start VideolessonActivity with actiontype "1" and that
        // video's name in the Videoinfo extra.
        shoulder.performItemClick(shoulder.getAdapter().getView(1, null, shoulder), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideolessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("actiontype"));
        assertEquals("哑铃侧平举", ((Videoinfo) started.getSerializableExtra("videoInfo")).getVideoname());
    }

    /** A reply of only one group still reaches the list and the first page of every tab. */
    @Test
    public void oneGroupStillReachesEveryPage() throws Exception {
        TestBackend.start();
        RetrofitService real = Api.getInstance();
        // Parses a reply with a single 上肢 group holding one video into the same BaseBean type that
        // the service call returns.
        BaseBean<List<Actionbean1>> one = new Gson().fromJson("{\"status\":\"200\",\"success\":\"1\",\"data\":"
                + "[{\"tagName\":\"上肢\",\"list\":[{\"id\":\"1\",\"videoName\":\"肩部绕环\"}]}]}",
                new TypeToken<BaseBean<List<Actionbean1>>>() { }.getType());
        // Api keeps its service in a static field, so set(null, …) replaces it for the whole JVM.
        // The finally block must put the real service back, or later tests in the same JVM would
        // get the proxy.
        Field service = Api.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, Proxy.newProxyInstance(RetrofitService.class.getClassLoader(), new Class<?>[]{RetrofitService.class},
                (proxy, method, args) -> method.getName().equals("getAllActionData") ? Observable.just(one) : method.invoke(real, args)));
        try {
            ActionActivity activity = Robolectric.buildActivity(ActionActivity.class).setup().get();
            ListView groups = activity.findViewById(R.id.listView);
            TestBackend.await(() -> column(groups.getAdapter(), groups, R.id.tv_head).equals(Arrays.asList("上肢")));
            // Pager indexes 1 to 4 show these four fragments, in this order.
            List<Class<? extends Fragment>> tabs = Arrays.asList(PartFragment.class, ApparatusFragment.class,
                    FunctionFragment.class, LevelFragment.class);
            for (int i = 0; i < tabs.size(); i++) {
                Class<? extends Fragment> tab = tabs.get(i);
                ((ViewPager) activity.findViewById(R.id.vp_action)).setCurrentItem(i + 1);
                // Each tab's first page must show exactly the one video from the reply.
                TestBackend.await(() -> firstGrid(activity, tab) != null && firstGrid(activity, tab).getAdapter() != null
                        && firstGrid(activity, tab).getAdapter().getCount() == 1);
            }
        } finally {
            service.set(null, real);
        }
    }

    /**
     * Returns the first fragment of the given type, or null while the pager has not created it
     * yet.
     */
    private static Fragment tab(ActionActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The grid of a tab's first page (for the part tab 肩部). */
    private static GridView firstGrid(ActionActivity activity, Class<? extends Fragment> type) {
        // Returns null until both the tab and its child pages exist, so awaits keep polling. It
        // assumes that the first child page already has its view.
        List<Fragment> pages = tab(activity, type) == null ? null : tab(activity, type).getChildFragmentManager().getFragments();
        return pages == null || pages.isEmpty() ? null : (GridView) pages.get(0).getView().findViewById(R.id.gv_action);
    }
}
