// Stand-in for the video SDK's PolyvVideoView (the SDK is not served by any registry). It plays
// nothing: it keeps a real playback state (idle, preparing, prepared, playing, paused, completed)
// and a position that moves with the clock while playing. Every video lasts DURATION, 2 minutes.
// Brightness goes to the activity's window and volume to the AudioManager, both on a 0..100 scale;
// touches become the gesture callbacks.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.renrenor.cpt.online.polyview.customer.PolyvPlayerMediaController;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    public static final int DURATION = 2 * 60 * 1000; // 每个视频的时长（毫秒）
    private static final int STATUS_PLAYABLE = 60; // 视频可以播放
    private static final int ERROR_NOT_LOCAL = 1; // 要求播放本地视频，但本地没有该视频

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;
    private static final int NONE = 0, LEFT = 1, RIGHT = 2, SWIPE = 3; // 手势

    private int state = IDLE;
    private int position; // 播放位置（毫秒），播放时为 startedAt 那一刻的位置
    private long startedAt;
    private View bufferingIndicator;
    private final AudioManager audioManager;
    private final int touchSlop;
    private int gesture = NONE;
    private boolean firstMove, forward; // forward：上滑或右滑
    private float downX, downY, lastX, lastY;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            state = PREPARED;
            if (bufferingIndicator != null)
                bufferingIndicator.setVisibility(GONE);
            // The SDK can report other status codes as well; this stub only ever sends
            // STATUS_PLAYABLE, once the posted preparation runs.
            if (onVideoStatusListener != null)
                onVideoStatusListener.onStatus(STATUS_PLAYABLE);
            if (onPreparedListener != null)
                onPreparedListener.onPrepared();
            start();
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMediaController(PolyvPlayerMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    /**
     * 准备视频，准备好后回调 onStatus、onPrepared 并开始播放
     */
    public void setVid(String vid, int bitrate, boolean isMustFromLocal) {
        release();
        // The bitrate argument is ignored here, where the SDK uses it to pick the stream's
        // quality; a request for a local copy always fails with ERROR_NOT_LOCAL because this stub
        // keeps no downloads.
        if (isMustFromLocal) { // 这里没有下载过的视频
            if (onVideoPlayErrorListener == null || !onVideoPlayErrorListener.onVideoPlayError(ERROR_NOT_LOCAL)) {
                if (onErrorListener != null)
                    onErrorListener.onError();
            }
            return;
        }
        state = PREPARING;
        if (bufferingIndicator != null)
            bufferingIndicator.setVisibility(VISIBLE);
        post(prepared);
    }

    public void start() {
        getCurrentPosition();
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (position >= DURATION)
                position = 0;
            state = PLAYING;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        getCurrentPosition();
        if (state == PLAYING)
            state = PAUSED;
    }

    /**
     * 跳转到 msec，限定在 0 和时长之间；播放完成的视频仍是完成状态
     */
    public void seekTo(int msec) {
        getCurrentPosition();
        if (isInPlaybackState())
            position = Math.max(0, Math.min(msec, DURATION));
    }

    public int getCurrentPosition() {
        if (state == PLAYING) {
            long now = SystemClock.uptimeMillis();
            position += (int) (now - startedAt);
            startedAt = now;
            if (position >= DURATION) {
                position = DURATION;
                state = COMPLETED;
            }
        }
        return position;
    }

    /**
     * The SDK returns the loaded video's own length; here every video in a playback state reports
     * the same DURATION, and an idle one reports 0.
     */
    public int getDuration() {
        return isInPlaybackState() ? DURATION : 0;
    }

    public boolean isPlaying() {
        getCurrentPosition();
        return state == PLAYING;
    }

    public boolean isInPlaybackState() {
        return state >= PREPARED;
    }

    public boolean isCompletedState() {
        getCurrentPosition();
        return state == COMPLETED;
    }

    public void release() {
        removeCallbacks(prepared);
        state = IDLE;
        position = 0;
    }

    public void destroy() {
        release();
    }

    /**
     * 页面停止时暂停，返回之前是否在播放
     */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        if (state == PAUSED)
            start();
    }

    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) // 窗口跟随系统亮度（0..255）
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
        return Math.round(brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max / 100f), 0);
    }

    /**
     * 丢弃进行中的手势
     */
    public void clearGestureInfo() {
        gesture = NONE;
    }

    /**
     * 竖向拖动：左半边亮度、右半边音量；横向拖动：快进快退；没有拖动：单击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                gesture = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == NONE) {
                    if (Math.hypot(x - downX, y - downY) < touchSlop)
                        return true;
                    if (Math.abs(y - downY) > Math.abs(x - downX))
                        gesture = downX < getWidth() / 2f ? LEFT : RIGHT;
                    else
                        gesture = SWIPE;
                    firstMove = true;
                }
                float delta = gesture == SWIPE ? x - lastX : lastY - y;
                lastX = x;
                lastY = y;
                if (delta != 0) {
                    forward = delta > 0;
                    gestureCallback(firstMove, false);
                    firstMove = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == NONE) {
                    if (onGestureClickListener != null)
                        onGestureClickListener.callback(true, true);
                } else {
                    gestureCallback(false, true);
                }
                gesture = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gesture != NONE)
                    gestureCallback(false, true);
                gesture = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void gestureCallback(boolean start, boolean end) {
        if (gesture == LEFT && forward && onGestureLeftUpListener != null)
            onGestureLeftUpListener.callback(start, end);
        else if (gesture == LEFT && !forward && onGestureLeftDownListener != null)
            onGestureLeftDownListener.callback(start, end);
        else if (gesture == RIGHT && forward && onGestureRightUpListener != null)
            onGestureRightUpListener.callback(start, end);
        else if (gesture == RIGHT && !forward && onGestureRightDownListener != null)
            onGestureRightDownListener.callback(start, end);
        else if (gesture == SWIPE && forward && onGestureSwipeRightListener != null)
            onGestureSwipeRightListener.callback(start, end);
        else if (gesture == SWIPE && !forward && onGestureSwipeLeftListener != null)
            onGestureSwipeLeftListener.callback(start, end);
    }
}
