/*
 * Robolectric tests that launch VideolessonActivity with a Videoinfo extra and a type extra ("1"
 * for a chapter lesson, "2" for a single motion) and check what the page shows from the HTTP
 * backend at api.base.url. The memberId from signIn is kept in a field that lessonQuery and
 * lessonRecord read, so signIn must come before any watch-record query. Clicks on the page are
 * checked by reading the watch record back over HTTP inside TestBackend.await conditions. The
 * third test sends synthesized touch sequences to the video view for tap, brightness, volume and
 * seeking, then tests full screen and the back key.
 */
package com.renrenor.cpt.online.videolesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class VideolessonActivityTest {
    /**
     * Used both by lesson() and by the WebView assertion, so the page must load this HTML exactly
     * as passed in.
     */
    private static final String DESCRIPTION = "<p>用简单的动作检查关节活动度和疼痛程度。</p>";
    /**
     * JUnit makes a new instance for each test method, so a memberId never carries over from
     * another test.
     */
    private String memberId;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void lessonPageShowsChapterAndRecordsLikeCollectAndPlay() {
        memberId = TestBackend.signIn("13900000601");
        get("courseWatchProcess/addCourseWatchProcess?type=1&" + lessonQuery()); // 之前播放过一次
        // The total is read from the backend rather than hard-coded, so the expected label holds
        // whatever plays the video already has.
        int total = lessonRecord().get("playTotal").getAsInt();
        ActivityController<VideolessonActivity> controller = launch(lesson(), "1");
        VideolessonActivity activity = controller.get();
        TextView playcount = activity.findViewById(R.id.tv_playcount);
        GridView grid = activity.findViewById(R.id.gv_action);
        TextView next = activity.findViewById(R.id.tv_nextlesson);
        TestBackend.await(() -> playcount.length() > 0 && grid.getAdapter() != null);

        // The label is expected to be one above the total read before launch: a total of 3 gives
        // 已播放4次.
        assertEquals("已播放" + (total + 1) + "次", playcount.getText().toString());
        assertEquals(3, grid.getAdapter().getCount()); // 第1章有视频的3节
        // lesson() is section 12, so the next lesson is section 13; its id is checked after the
        // click below.
        assertEquals("下一课程：安全注意事项", next.getText().toString());
        // The Robolectric shadow records the last loadData call, so this checks that the HTML
        // reached the WebView unchanged.
        assertEquals(DESCRIPTION, shadowOf((WebView) activity.findViewById(R.id.web_des)).getLastLoadData().data);

        activity.findViewById(R.id.img_good).performClick();
        activity.findViewById(R.id.img_collection).performClick();
        TestBackend.await(() -> lessonRecord().get("ifLike").getAsString().equals("1")
                && lessonRecord().get("ifStore").getAsString().equals("1"));
        // A second collect click cancels the collection, so ifStore goes back to "0".
        activity.findViewById(R.id.img_collection).performClick();
        TestBackend.await(() -> lessonRecord().get("ifStore").getAsString().equals("0"));

        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);
        activity.findViewById(R.id.start_btn).performClick();
        // playCount 2 is the play recorded before launch plus one from the start button; launching
        // alone is not expected to add one.
        TestBackend.await(() -> video.isPlaying() && lessonRecord().get("playCount").getAsInt() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image).getVisibility());

        next.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("type"));
        assertEquals("13", ((Videoinfo) opened.getSerializableExtra("videoInfo")).getJieId());
    }

    @Test
    public void actionPageShowsRecommendationsAndNextAction() {
        TestBackend.signIn("13900000602");
        // Motion 2; the action opened next from it is expected to be motion 3, again with type
        // "2".
        Videoinfo info = new Videoinfo();
        info.setMotionId("2");
        info.setVideoId("302");
        info.setVideoname("哑铃侧平举");
        info.setCcId("motion-2");
        info.setPicUrl(System.getProperty("api.base.url") + "img/motion-2.png");
        VideolessonActivity activity = launch(info, "2").get();
        GridView grid = activity.findViewById(R.id.gv_action);
        TextView next = activity.findViewById(R.id.tv_nextlesson);
        TestBackend.await(() -> grid.getAdapter() != null && next.length() > 0);

        assertEquals(4, grid.getAdapter().getCount()); // 肩部的4个动作
        assertEquals("相关动作推荐", ((TextView) activity.findViewById(R.id.tv_tuijian)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.web_des).getVisibility());
        assertEquals("下一动作：弹力带肩外旋", next.getText().toString());

        next.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("type"));
        assertEquals("3", ((Videoinfo) opened.getSerializableExtra("videoInfo")).getMotionId());
    }

    @Test
    public void gesturesStayInBoundsAndBackInLandscapeReturnsToPortrait() {
        memberId = TestBackend.signIn("13900000603");
        ActivityController<VideolessonActivity> controller = launch(lesson(), "1");
        VideolessonActivity activity = controller.get();
        PolyvVideoView video = activity.findViewById(R.id.polyv_video_view);
        View mediaController = activity.findViewById(R.id.polyv_player_media_controller);
        activity.findViewById(R.id.start_btn).performClick();
        TestBackend.await(video::isPlaying);

        // 单击显示控制栏，它的按钮暂停、继续播放；再单击隐藏
        drag(video, 100, 90, 0, 0, 0);
        // A drag with zero moves followed by release is a plain tap: one down event, one up event
        // and no move events.
        release(video);
        assertEquals(View.VISIBLE, mediaController.getVisibility());
        activity.findViewById(R.id.tv_play).performClick();
        assertFalse(video.isPlaying());
        activity.findViewById(R.id.tv_play).performClick();
        assertTrue(video.isPlaying());
        drag(video, 100, 90, 0, 0, 0);
        release(video);
        assertEquals(View.GONE, mediaController.getVisibility());

        // 左半边：亮度停在0和100
        TextView light = activity.findViewById(R.id.polyv_player_light_view);
        // 25 moves of 5 px take the finger 125 px down from y 90, which is expected to hit the 0%
        // floor and stay there.
        drag(video, 40, 90, 0, 5, 25);
        assertEquals("亮度 0%", light.getText().toString());
        assertEquals(View.VISIBLE, light.getVisibility());
        release(video);
        assertEquals(View.GONE, light.getVisibility());
        // The result is kept as a fraction in the window's screenBrightness field: 0f for 0% and
        // 1f for 100%.
        assertEquals(0f, activity.getWindow().getAttributes().screenBrightness, 0);
        drag(video, 40, 90, 0, -5, 25);
        release(video);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0);

        // 右半边：音量停在0和最大
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 12 moves of 5 px make 60 px upward, which is expected to reach the STREAM_MUSIC maximum;
        // 60 px down then reaches 0.
        drag(video, 280, 90, 0, -5, 12);
        release(video);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(video, 280, 90, 0, 5, 12);
        release(video);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // 横向：快进停在时长（播放完成），快退停在0并重新播放
        TextView progress = activity.findViewById(R.id.tv_progress);
        // 15 moves of 5 px to the right, 75 px in all, are expected to seek past the 02:00 end and
        // stop there.
        drag(video, 100, 90, 5, 0, 15);
        assertEquals("快进 02:00 / 02:00", progress.getText().toString());
        release(video);
        assertEquals(PolyvVideoView.DURATION, video.getCurrentPosition());
        assertTrue(video.isCompletedState());
        drag(video, 100, 90, -5, 0, 15);
        assertEquals("快退 00:00 / 02:00", progress.getText().toString());
        release(video);
        assertEquals(0, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        // 全屏进入横屏，横屏时返回键回到竖屏
        View header = activity.findViewById(R.id.headtitle);
        activity.findViewById(R.id.tv_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, header.getVisibility());
        // Robolectric does not rotate on its own, so the test switches the resource qualifiers to
        // landscape and delivers the change through the controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // A return value of true means the key was consumed: in landscape, back only restores
        // portrait and the header, and the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, header.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Puts in the two extras the activity reads, and setup() takes it through create, start and
     * resume; the controller is returned so a test can send a configuration change later.
     */
    private ActivityController<VideolessonActivity> launch(Videoinfo info, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideolessonActivity.class);
        intent.putExtra("videoInfo", info);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(VideolessonActivity.class, intent).setup();
    }

    /**
     * 第1章第2节的视频
     */
    private static Videoinfo lesson() {
        Videoinfo info = new Videoinfo();
        info.setCourseId("1");
        info.setVideoId("121");
        info.setZhangId("1");
        info.setJieId("12");
        info.setVideoname("训练前的自我评估");
        info.setCcId("lesson-121");
        info.setPicUrl(System.getProperty("api.base.url") + "img/lesson-121.png");
        info.setDescription(DESCRIPTION);
        return info;
    }

    /**
     * Reads the memberId field, so it gives memberId=null until signIn has set it in the current
     * test.
     */
    private String lessonQuery() {
        return "memberId=" + memberId + "&courseId=1&videoId=121";
    }

    /**
     * Each call sends a new request, so await conditions built on it see fresh values; the flags
     * come back as the strings "1" and "0".
     */
    private JsonObject lessonRecord() {
        return get("courseWatchProcess/getCourseWatchProcessDetail?" + lessonQuery())
                .getAsJsonObject("data").getAsJsonObject("apiCourseWatchProcess");
    }

    /**
     * Any failure, from the connection to a body that is not a JSON object, becomes an
     * AssertionError, so the test fails at this call.
     */
    private static JsonObject get(String path) {
        try (Reader in = new InputStreamReader(new URL(System.getProperty("api.base.url") + path).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 按下后移动 moves 次，每次 (dx, dy)
     */
    private static void drag(View v, float x, float y, float dx, float dy, int moves) {
        // Every event has time 0 and absolute coordinates; move i is at the start plus i times
        // (dx, dy), so the last move is at (x + dx times moves, y + dy times moves).
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i, 0));
        }
    }

    private static void release(View v) {
        // Ends a gesture started by drag; the up event is placed at (0, 0), not where the last
        // move left the pointer.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
