/*
 * Drives HomepagerActivity's tabs against the local backend. In each test, open signs in with its
 * own phone number and records the given lesson videos through Api (course 1, type 1), in order.
 * It then starts the activity on the requested page and returns the matching fragment's view. The
 * tests wait with TestBackend.await for the data that loads asynchronously. They then check texts,
 * visibility, adapter counts and, through the next started Intent, what each click opens.
 */
package com.renrenor.cpt.online.homepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.everydayexam.EveryDayExamActivity;
import com.renrenor.cpt.online.homepager.firstpage.FirstpageFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.homepager.lesson.LessonFragment;
import com.renrenor.cpt.online.homepager.mine.AboutmeFragment;
import com.renrenor.cpt.online.mineall.UpdataUserActivity;
import com.renrenor.cpt.online.mineall.UserAgreementActivity;
import com.renrenor.cpt.online.mineall.history.HistoryActivity;
import com.renrenor.cpt.online.mineall.mystore.MyStoreActivity;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The home (首页), lessons (课表) and mine (我的) tabs through HomepagerActivity, against the backend stand-in.
 * Its data: chapter 1 sections 11-13 (videos 111, 121, 131), chapter 2 sections 21, 22, 24 (no
 * videos yet), 23 (211, 221, 231), chapter 3 without videos, chapter 4 without sections; 6 videos
 * in all.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepagerActivityTest {
    private HomepagerActivity activity;
    /**
     * Set by open and reused by member(), so member() must only be called after open.
     */
    private String memberId;

    /**
     * Signs in, plays the given lesson videos in order (the last is the newest) and opens home on
     * the given tab.
     */
    private View open(String phone, int page, Class<? extends Fragment> tab, String... videoIds) {
        memberId = TestBackend.signIn(phone);
        for (String videoId : videoIds) {
            Map<String, String> map = member();
            map.put("courseId", "1");
            map.put("videoId", videoId);
            map.put("type", "1");
            // blockingFirst waits for the reply, so the history is stored before the activity
            // starts; success is compared as the string "1".
            assertEquals("1", Api.getInstance().addLessonVideo(map).blockingFirst().isSuccess());
        }
        activity = Robolectric.buildActivity(HomepagerActivity.class,
                new Intent().putExtra("page", page)).setup().get();
        // After setup the pager must already be on the page passed in the "page" extra.
        assertEquals(page, pager().getCurrentItem());
        // Finds the fragment by type among those the support manager holds; if none matches, the
        // test fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private Map<String, String> member() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        return map;
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.vp_home);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and returns the screen that opened.
     */
    private Intent clickOpens(View v, Class<?> screen) {
        // performClick returns false when no listener is set, so this also checks that the view
        // reacts. Robolectric removes the intent it returns, so each call sees only the next
        // started screen.
        assertTrue(v.performClick());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Expects VideolessonActivity with type "1", and returns the videoId from the Serializable
     * Videoinfo extra.
     */
    private String openedVideo(View v) {
        Intent next = clickOpens(v, VideolessonActivity.class);
        assertEquals("1", next.getStringExtra("type"));
        return ((Videoinfo) next.getSerializableExtra("videoInfo")).getVideoId();
    }

    /**
     * Home counts as loaded once both the next-lesson label and the promo video's start button
     * have click listeners.
     */
    private void awaitHome(View page) {
        TestBackend.await(() -> page.findViewById(R.id.tv_next).hasOnClickListeners()
                && page.findViewById(R.id.start_btn).hasOnClickListeners());
    }

    @Test
    public void homeShowsProgressLinksHistoryVideoBannerAndQuestion() {
        View page = open("13900000401", 0, FirstpageFragment.class, "121");
        awaitHome(page);
        // Watching 1 of 6 videos gives 1 × 100 / 6 = 16.67, shown as 16, so the percentage is cut
        // off rather than rounded.
        assertEquals("1", text(page, R.id.tv_finish));
        assertEquals("6", text(page, R.id.tv_total));
        assertEquals("16", text(page, R.id.tv_jindu));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        page.findViewById(R.id.panelview).draw(canvas);
        // The second arc drawn by the progress panel sweeps 270 degrees scaled by the percentage:
        // 270 × 16 / 100 = 43.2.
        assertEquals(270 * 16 / 100f, shadowOf(canvas).getDrawnArc(1).sweepAngle, 0.01f);
        assertEquals(1, ((GridView) page.findViewById(R.id.noscrollgridview)).getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.tv_nohave).getVisibility());
        // The last watched video is 121 in chapter 1, section 12, so the next lesson is section
        // 13's video 131.
        assertEquals("121", openedVideo(page.findViewById(R.id.tv_last)));
        assertEquals("131", openedVideo(page.findViewById(R.id.tv_next)));

        // 宣传视频
        assertEquals(View.VISIBLE, page.findViewById(R.id.preview_image).getVisibility());
        // Starting the promo video must hide the preview image and the start button once the view
        // reports that it is playing.
        page.findViewById(R.id.start_btn).performClick();
        PolyvVideoView video = (PolyvVideoView) page.findViewById(R.id.polyv_video_view);
        TestBackend.await(video::isPlaying);
        assertEquals(View.GONE, page.findViewById(R.id.preview_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.start_btn).getVisibility());

        clickOpens(page.findViewById(R.id.bt_answer), EveryDayExamActivity.class);
        ViewGroup banner = (ViewGroup) page.findViewById(R.id.bn_my);
        // The banner's first slide gets its picture asynchronously, so the test waits for it
        // before clicking.
        TestBackend.await(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // 第2张横幅切到第3个tab
        banner.getChildAt(1).performClick();
        // The click must switch the home pager itself to index 2.
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void nextLessonAfterTheLastSectionOfAChapterIsThatSection() {
        // 131 belongs to the last section of chapter 1, and the next lesson stays on 131 instead
        // of moving on to chapter 2.
        View page = open("13900000402", 0, FirstpageFragment.class, "111", "131");
        awaitHome(page);
        assertEquals(2, ((GridView) page.findViewById(R.id.noscrollgridview)).getAdapter().getCount());
        assertEquals("131", openedVideo(page.findViewById(R.id.tv_last)));
        assertEquals("131", openedVideo(page.findViewById(R.id.tv_next)));
    }

    @Test
    public void nextLessonFollowsTheLastWatchedSectionAcrossChapters() {
        // The newest video, 211 in chapter 2, decides the next lesson, 221, even though 121 in
        // chapter 1 was watched first.
        View page = open("13900000404", 0, FirstpageFragment.class, "121", "211");
        awaitHome(page);
        assertEquals("221", openedVideo(page.findViewById(R.id.tv_next)));
    }

    @Test
    public void homeWithoutHistoryShowsZeroAndNoRecord() {
        // With no watched videos there is no history grid content and no next lesson.
        View page = open("13900000403", 0, FirstpageFragment.class);
        TestBackend.await(() -> text(page, R.id.tv_finish).length() > 0);
        assertEquals("0", text(page, R.id.tv_jindu));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_nohave).getVisibility());
        // Without a next lesson no click listener is set on it.
        assertFalse(page.findViewById(R.id.tv_next).hasOnClickListeners());
        // 上次学习 opens nothing
        page.findViewById(R.id.tv_last).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lessonsShowChaptersWatchedMarksAndOpenASection() {
        // Opens the lessons tab (page 1) after watching 111 in chapter 1 and 221 in chapter 2.
        View page = open("13900000501", 1, LessonFragment.class, "111", "221");
        ExpandableListView list = (ExpandableListView) page.findViewById(R.id.elist_lesson);
        TestBackend.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        // Group headers join the chapter number and the chapter name with two tab characters.
        assertEquals("第2章\t\t居家训练方法", text(adapter.getGroupView(1, true, null, list), R.id.tv_parentjie));
        // 最近看的第2章展开
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        // tv_end marks watched sections: child (0,0) is 111 and child (1,1) is 221; the unwatched
        // child (0,1) stays hidden.
        assertEquals(View.VISIBLE, adapter.getChildView(0, 0, false, null, list).findViewById(R.id.tv_end).getVisibility());
        assertEquals(View.GONE, adapter.getChildView(0, 1, false, null, list).findViewById(R.id.tv_end).getVisibility());
        assertEquals(View.VISIBLE, adapter.getChildView(1, 1, false, null, list).findViewById(R.id.tv_end).getVisibility());
        // 没有视频的第3章、没有小节的第4章点不开
        for (int group = 2; group < 4; group++) {
            adapter.getGroupView(group, false, null, list);
            assertTrue(list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group));
            assertFalse(list.isGroupExpanded(group));
        }
        // 第2章还没有视频的24节也占一行，点它不打开；它后面的23节照常显示
        assertEquals(4, adapter.getChildrenCount(1));
        assertEquals("拉伸与放松", text(adapter.getChildView(1, 3, true, null, list), R.id.tv_item));
        int empty = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 2));
        list.performItemClick(adapter.getChildView(1, 2, false, null, list), empty, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clicking chapter 2's first row must open its video 211, carrying chapter id 2 and
        // section id 21 in the Videoinfo.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        list.performItemClick(adapter.getChildView(1, 0, false, null, list), flat, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Videoinfo info = (Videoinfo) next.getSerializableExtra("videoInfo");
        assertEquals(VideolessonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("211", info.getVideoId());
        assertEquals("2", info.getZhangId());
        assertEquals("21", info.getJieId());
        // 换着展开章节，复用的行只标看过的节(111)
        list.collapseGroup(1);
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Maps each on-screen row back to a packed group/child position; group header rows are
            // skipped by the type check.
            long packed = list.getExpandableListPosition(list.getFirstVisiblePosition() + i);
            if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                boolean watched = ExpandableListView.getPackedPositionGroup(packed) == 0
                        && ExpandableListView.getPackedPositionChild(packed) == 0;
                assertEquals(watched ? View.VISIBLE : View.GONE, list.getChildAt(i).findViewById(R.id.tv_end).getVisibility());
                rows++;
            }
        }
        // Chapter 1 has three sections, so exactly three child rows must be on screen.
        assertEquals(3, rows);
    }

    @Test
    public void mineShowsNickAndProgressAndLinks() {
        // Opens the mine tab (page 3) after three of the six videos were watched.
        View page = open("13900001001", 3, AboutmeFragment.class, "111", "121", "131");
        Map<String, String> map = member();
        map.put("nick", "小林");
        // The nick and the picture are changed on the server after the page has opened, so the
        // page has to fetch them again.
        Api.getInstance().updatePersonInfo(map).blockingFirst();
        map = member();
        map.put("base64", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        Api.getInstance().updateUserImg(map).blockingFirst();
        ImageView avatar = (ImageView) page.findViewById(R.id.img_my);
        Drawable placeholder = avatar.getDrawable();
        // Switching away and back is what brings the new nick and picture onto the page. The wait
        // ends only when the avatar shows a drawable other than the earlier one.
        pager().setCurrentItem(0);
        pager().setCurrentItem(3);
        TestBackend.await(() -> text(page, R.id.tv_nine).length() > 0 && avatar.getDrawable() != null
                && avatar.getDrawable() != placeholder);
        assertEquals("小林", text(page, R.id.tv_nine));
        // 3 of 6 videos gives 50, shown both as text with a percent sign and as the bar's
        // progress.
        assertEquals("50%", text(page, R.id.tv_progress));
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.progress)).getProgress());

        clickOpens(page.findViewById(R.id.bt_history), HistoryActivity.class);
        clickOpens(page.findViewById(R.id.bt_layer), UserAgreementActivity.class);
        clickOpens(page.findViewById(R.id.bt_mystore), MyStoreActivity.class);
        clickOpens(page.findViewById(R.id.person), UpdataUserActivity.class);
        clickOpens(page.findViewById(R.id.img_my), UpdataUserActivity.class);
        // The phone entry starts an ACTION_DIAL intent with a tel: URI instead of opening another
        // screen.
        page.findViewById(R.id.bt_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55500000", dial.getDataString());
    }
}
