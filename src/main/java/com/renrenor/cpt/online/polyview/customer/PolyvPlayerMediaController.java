/*
 * Player control bar that stays hidden until show is called. While it is shown, the update
 * runnable reposts itself every 500 ms on this view, copying the video's position into the seek
 * bar, the elapsed time and the play/pause label; hide, pause and touching the seek bar stop it.
 * setMediaPlayer must come before preparedView, show or any click, since each reads videoView, and
 * initConfig before any screen toggle, which resizes parentLayout. Screen changes request an
 * orientation from the activity and pass 1 for landscape or 2 for portrait to the optional
 * OnButtonClick.
 */
package com.renrenor.cpt.online.polyview.customer;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.polyview.utils.PolyvScreenUtils;

/**
 * 播放器控制栏：播放/暂停、进度条和时间、全屏切换
 */
public class PolyvPlayerMediaController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final int UPDATE_INTERVAL = 500; // 显示时刷新进度的间隔（毫秒）

    private Activity activity;
    private ViewGroup parentLayout; // 播放器区域，横竖屏切换时改变它的高度
    private PolyvVideoView videoView;
    private TextView tv_play, tv_curtime, tv_tottime, tv_screen;
    private SeekBar sb_play;
    private OnButtonClick onButtonClick;

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires an Activity context, throwing ClassCastException otherwise;
        // orientation requests go through this activity.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.polyv_controller_media, this);
        tv_play = findViewById(R.id.tv_play);
        tv_curtime = findViewById(R.id.tv_curtime);
        tv_tottime = findViewById(R.id.tv_tottime);
        tv_screen = findViewById(R.id.tv_screen);
        sb_play = findViewById(R.id.sb_play);
        tv_play.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        sb_play.setOnSeekBarChangeListener(this);
        setVisibility(GONE);
    }

    public void initConfig(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * 由 PolyvVideoView.setMediaController 设置
     */
    public void setMediaPlayer(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 视频准备完成：设置时长
     */
    public void preparedView() {
        // The seek bar counts milliseconds, the same unit as getCurrentPosition and seekTo, so its
        // progress can be passed straight back.
        sb_play.setMax(videoView.getDuration());
        // formatElapsedTime takes seconds, so the milliseconds are divided first, e.g. 125000 ms
        // gives 125 s, shown as 02:05.
        tv_tottime.setText(DateUtils.formatElapsedTime(videoView.getDuration() / 1000));
        updateProgress();
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing first keeps a repeated show from queuing a second runnable, which would double
        // the refresh rate.
        removeCallbacks(update);
        post(update);
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(update);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 页面恢复：显示中则继续刷新进度
     */
    public void resume() {
        // Restarts the refresh only if the bar was visible when the page paused.
        if (isShowing())
            show();
    }

    /**
     * 页面暂停：停止刷新进度
     */
    public void pause() {
        removeCallbacks(update);
    }

    /**
     * 页面销毁
     */
    public void disable() {
        hide();
    }

    public void changeToLandscape() {
        PolyvScreenUtils.setLandscape(activity);
        // Full screen gives the player the parent's whole height; portrait goes back to a 16:9
        // height from generateHeight16_9.
        setParentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        tv_screen.setText(R.string.polyv_portrait);
        if (onButtonClick != null)
            onButtonClick.onClick(this, 1);
    }

    public void changeToPortrait() {
        PolyvScreenUtils.setPortrait(activity);
        setParentHeight(PolyvScreenUtils.generateHeight16_9(activity));
        tv_screen.setText(R.string.polyv_landscape);
        if (onButtonClick != null)
            onButtonClick.onClick(this, 2);
    }

    private void setParentHeight(int height) {
        ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
        lp.height = height;
        parentLayout.setLayoutParams(lp);
    }

    private void updateProgress() {
        int position = videoView.getCurrentPosition();
        sb_play.setProgress(position);
        tv_curtime.setText(DateUtils.formatElapsedTime(position / 1000));
        // The label shows the action a tap would take: pause while playing, play otherwise.
        tv_play.setText(videoView.isPlaying() ? R.string.polyv_pause : R.string.polyv_play);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                if (videoView.isPlaying())
                    videoView.pause();
                else
                    videoView.start();
                // Refreshes at once so the label flips without waiting for the next tick, which
                // never comes while the bar is hidden.
                updateProgress();
                break;
            case R.id.tv_screen:
                if (PolyvScreenUtils.isLandscape(activity))
                    changeToPortrait();
                else
                    changeToLandscape();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text here; programmatic setProgress calls come from
        // updateProgress, which sets the text itself.
        if (fromUser)
            tv_curtime.setText(DateUtils.formatElapsedTime(progress / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh so the runnable doesn't pull the thumb back to the playing position
        // during the drag.
        removeCallbacks(update);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is already in milliseconds, so it is passed to seekTo unchanged.
        videoView.seekTo(seekBar.getProgress());
        // 播放完成后拖回中间，重新播放
        if (videoView.isCompletedState() && seekBar.getProgress() < videoView.getDuration())
            videoView.start();
        // Restarts the refresh stopped when the drag began, and makes the bar visible if it
        // wasn't.
        show();
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        /**
         * id：1 进入横屏，2 回到竖屏
         */
        void onClick(View v, int id);
    }
}
