/*
 * Runs the home tab: a promo video player, a study-progress ring, a "last lesson" link, a grid of
 * studied videos and a "next lesson" link, plus a two-image banner and a daily-exam button.
 * onActivityCreated asks the presenter for the promo video and the member's watch history, and the
 * FristpageView methods take the answers back; setVideoHistoryData then asks for the lesson tree,
 * and setLessonData works out the next section from the first history entry. Last, grid and next
 * entries all become a Videoinfo that MyIntent hands to VideolessonActivity. The player's pause,
 * stop, resume and destroy follow the fragment lifecycle, and isPlay carries the playing state
 * from onStop to the next resume.
 */
package com.renrenor.cpt.online.homepager.firstpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.everydayexam.EveryDayExamActivity;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.homepager.firstpage.adpter.MyHistoryGridViewAdapter;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.homepager.firstpage.bean.XuanChuanVideo;
import com.renrenor.cpt.online.homepager.firstpage.custom.PanelView;
import com.renrenor.cpt.online.homepager.firstpage.mvp.FirstpagePresenter;
import com.renrenor.cpt.online.homepager.firstpage.mvp.FristpageView;
import com.renrenor.cpt.online.homepager.firstpage.mvp.IFirstpagePresenter;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerLightView;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerMediaController;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerProgressView;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerVolumeView;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FirstpageFragment extends BaseFragment<IFirstpagePresenter> implements FristpageView {
    private static final String TAG = HomepagerActivity.class.getSimpleName();

    private View view;
    private PanelView panelView;
    private Typeface tf;
    private ImageView logo, play, iv_land;
    /**
     * Replaced as a whole by setVideoHistoryData; entry 0 is treated as the last studied video,
     * and grid positions index straight into this list.
     */
    private List<VideoHistoryBean.ListBean> historylist = new ArrayList<>();
    private List<Lessonbean> lessonlist = new ArrayList<>();
    private TextView tv_finish, tv_goonstudy, tv_totle, tv_jindu, tv_lastname, tv_nextname, tv_total;
    private NoScrollGridView noScrollGridView;
    private String lastname, nextname, zhang;
    /**
     * Built from history or lesson data and passed to MyIntent when tv_last, tv_next or a grid
     * cell is tapped.
     */
    protected Videoinfo lastinfo, nextinfo, nogridViewinfo;
    /**
     * Server values shown as text; playRate must hold a plain integer because setVideoHistoryData
     * parses it for the progress ring.
     */
    private String totleVideo = "", playRate = "", xuanchuanVid, xuanchuanImg;
    /**
     * onActivityCreated already loads the data once, so visibleToUser skips the reload only on its
     * first call.
     */
    private boolean isFirst = true;
    /**
     * Reads the "userInfo" preferences, from which initData takes the memberId sent with the
     * history request.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
    private String membeId = "";
    private TextView nohave;
    /**
     * Ends up null after setLessonData when the last studied section is not found; otherwise it is
     * the section that tv_next opens.
     */
    private Lessonbean.ChildrenBean nextdata = new Lessonbean.ChildrenBean();
    /**
     * Sections of the last studied chapter that have at least one video, in lesson-list order;
     * cleared and refilled on each setLessonData.
     */
    private List<Lessonbean.ChildrenBean> truelessonlist = new ArrayList<>();
    private List<XuanChuanVideo> xuanChuanVideos = new ArrayList<>();
    private String mytotl = "";

    // 播放器
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private ProgressBar loadingProgress = null;
    private ImageButton start_btn;
    /**
     * 0 means no seek swipe is in progress, so the next swipe callback reads the current position
     * first; -1 marks a left swipe that went past the start.
     */
    private int fastForwardPos = 0;
    private int playModeCode;// 播放器模式：横屏 竖屏
    // 清晰度
    private int bitrate = 0;
    // 播放器模式
    private PlayMode playMode;
    // 是否优先播放本地
    private boolean isMustFromLocal = false;
    // 是否是继续播放
    private boolean isPlay = false;

    private OnButtonClick onButtonClick;

    /**
     * The banner click handler calls this listener with no null check, so it must be set before a
     * banner image is tapped.
     */
    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_firstpage, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Font for the three progress numbers that setVideoHistoryData fills in.
        tf = Typeface.createFromAsset(getActivity().getAssets(),
                "akrobat-black.woff.ttf");
        // This order matters. initData starts the loads, findView wires the controller and
        // the continue button, and initVideo then looks up the player views again and attaches all
        // listeners.
        initData();
        findView();
        initVideo();
        initBanner();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Either orientation requests portrait, so the fragment's activity is put back to portrait
        // whenever the configuration changes.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 处理虚拟键
        Window window = getActivity().getWindow();
        // The translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no effect; the layout flags let content draw under the now
        // transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    /**
     * Looks up the player views, hooks the controller and buffering indicator to the video view,
     * registers every playback and gesture listener, and finally picks landscape or portrait from
     * the activity's intent.
     */
    private void initVideo() {
        // 1. 初始化View
        // == 缩放的时候：需要用到==
        // viewLayout和mediaController，设置mediaController的缩放按钮点击事件，以及屏幕旋转时需要用到
        viewLayout = view.findViewById(R.id.rl_firstpage);
        // 保利威播放器视频
        videoView = view.findViewById(R.id.polyv_video_view);
        // 播放器的控制器
        mediaController = view.findViewById(R.id.polyv_player_media_controller);
        // 播放器的滑动亮度
        lightView = view.findViewById(R.id.polyv_player_light_view);
        // 播放器的滑动声音
        volumeView = view.findViewById(R.id.polyv_player_volume_view);
        // 播放器的快进快退
        progressView = view.findViewById(R.id.polyv_player_progress_view);
        // 加载进度
        loadingProgress = view.findViewById(R.id.loading_progress);
        // 刚进入时的播放图标
        start_btn = view.findViewById(R.id.start_btn);
        // 横屏图标
        iv_land = view.findViewById(R.id.iv_land);

        // 2. 初始化配置播放器，设置控制器等
        mediaController.initConfig(viewLayout);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);// 缓冲进度

        // 3. 配置播放器监听
        // 准备完成时
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();

                // 初始化进度条的最大值
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });

        // 视频状态回调
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                // Codes below 60 are shown to the user as a status error; all others are only
                // logged.
                if (statusCode < 60) {
                    Toast.makeText(getActivity(), "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", statusCode));
                }
            }
        });

        // 播放异常时使用
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int what) {
                String  videoIsnotExist= "错误视频";
                // The dialog is shown only while the video view has a window token, since showing
                // it without an attached window would fail; returning true marks the error as
                // handled either way.
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("错误");
                alertDialog.setMessage(videoIsnotExist);
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                if (videoView.getWindowToken() != null) {
                    alertDialog.show();
                }
                return true;
            }
        });

        // 播放异常时使用
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                Toast.makeText(getActivity(),
                        "当前视频无法播放，请向管理员反馈(error code 20001)",
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // 视频画面区域 - 左上滑
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d",
                        down, up, videoView.getBrightness(getActivity())));

                // Each left-side upward gesture raises brightness by 5, capped at 100; for example
                // 97 becomes 100, not 102.
                int brightness = videoView.getBrightness(getActivity()) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }

                videoView.setBrightness(getActivity(), brightness);
                lightView.setViewLightValue(brightness, up);
            }
        });

        // 视频画面区域 - 左下滑
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d",
                        down, up, videoView.getBrightness(getActivity())));

                // Each left-side downward gesture lowers brightness by 5, floored at 0.
                int brightness = videoView.getBrightness(getActivity()) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }

                videoView.setBrightness(getActivity(), brightness);
                lightView.setViewLightValue(brightness, up);
            }
        });

        // 视频画面区域 - 右上滑
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("RightUp %b %b volume %d",
                        down, up, videoView.getVolume()));

                // Volume steps by 10 and is capped at 100; for example 95 becomes 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, up);
            }
        });

        // 视频画面区域 - 右下滑
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("RightDown %b %b volume %d",
                        down, up, videoView.getVolume()));

                // Volume steps down by 10 and is floored at 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, up);
            }
        });

        // 视频画面区域 - 左滑快退
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("SwipeLeft %b %b", down, up));
                // Example: the swipe starts at position 25000, moves give 15000, 5000 and then -1
                // (not -5000, and not 0 so the next move doesn't reread the current position); on
                // release -1 is clamped to 0 and the video seeks to the start.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }

                // 快退
                if (up) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }

                    // 更换视频进度
                    videoView.seekTo(fastForwardPos);
                    // 兼容片尾快退
                    if (videoView.isCompletedState()) {
                        // After seeking back from the completed state the player must be started
                        // again, or it would stay stopped at the new position.
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // 滑动过程中
                    fastForwardPos = fastForwardPos - 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }

                // 配置快进界面效果
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), up, false);
            }
        });

        // 视频画面区域 - 右滑快进
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("SwipeRight %b %b", down, up));
                // Example with duration 60000: a swipe from 55000 gives 60000 on the first move
                // and stays capped there; on release in the completed state with the position
                // equal to the duration no seek happens, so the video stays at its end.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }

                // 快进
                if (up) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }

                    // 更换视频进度
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // 滑动过程中
                    fastForwardPos = fastForwardPos + 10000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }

                // 配置快进界面效果
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), up, true);
            }
        });

        // 视频画面区域 - 单击
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean down, boolean up) {
                // A tap toggles the controller only while the player is in a playback state;
                // before playback it does nothing.
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        // 4. 初始化播放器模式
        playModeCode = getActivity().getIntent().getIntExtra("playMode", PlayMode.portrait.getCode());
        // 读取之前的配置，设置横屏或者竖屏
        playMode = PlayMode.getPlayMode(playModeCode);
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }

        // 5. 配置横竖屏
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }
    }

    /**
     * Reads the member id and fires two presenter requests whose results come back through
     * setPropagandaVideoInfo and setVideoHistoryData; visibleToUser calls it again on later visits
     * to refresh.
     */
    private void initData() {
        nohave = view.findViewById(R.id.tv_nohave);
        membeId = spUtils.getString("memberId");
        presenter.getPropagandaVideoInfo();
        presenter.getVideoHistory(membeId);
    }

    private void initBanner() {
        // Shows two local mipmap images; a tap hands the banner and the tapped image index to
        // onButtonClick.
        final Banner banner = view.findViewById(R.id.bn_my);
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.banner1);
        list.add(R.mipmap.banner2);
        banner.setImages(list);
        banner.setImageLoader(new Images());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onButtonClick.onClick(banner, position);
            }
        });
        banner.start();
    }

    @Override
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData) {
        // getData() and its fields must be present; a playRate that is not an integer string makes
        // Integer.parseInt throw NumberFormatException.
        historylist = videoHistoryData.getData().getList();
        totleVideo = videoHistoryData.getData().getVideoCount();
        playRate = videoHistoryData.getData().getPlayRate();
        mytotl = videoHistoryData.getData().getVideoTotal();
        // 圈圈进度条
        panelView = view.findViewById(R.id.panelview);
        int percent = Integer.parseInt(playRate);
        tv_finish = view.findViewById(R.id.tv_finish);
        tv_finish.setTypeface(tf);
        tv_finish.setText(totleVideo);
        tv_jindu = view.findViewById(R.id.tv_jindu);
        tv_jindu.setTypeface(tf);
        tv_jindu.setText(playRate);
        tv_total = view.findViewById(R.id.tv_total);
        tv_total.setTypeface(tf);
        tv_total.setText(mytotl);
        panelView.setPercent(percent);
        //圈圈进度条结束
        //上次学习和历史学习初始化
        if (historylist.size() == 0) {
            nohave.setVisibility(View.VISIBLE);
        }
        //上次学习
        if (historylist.size() != 0) {
            lastname = historylist.get(0).getVideoname();
            lastinfo = new Videoinfo();
            lastinfo = setMygrideVideoinfo(lastinfo, 0);
            nohave.setVisibility(View.GONE);
            tv_lastname = view.findViewById(R.id.tv_last);
            tv_lastname.setOnClickListener(this);
        }
        tv_totle = view.findViewById(R.id.tv_studycount);

        //历史学习
        noScrollGridView = view.findViewById(R.id.noscrollgridview);
        // Grid position maps directly to the historylist index, and setMygrideVideoinfo copies
        // that entry into a fresh Videoinfo for each tap.
        noScrollGridView.setAdapter(new MyHistoryGridViewAdapter(historylist, getActivity(), noScrollGridView));
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                nogridViewinfo = new Videoinfo();
                nogridViewinfo = setMygrideVideoinfo(nogridViewinfo, position);
                MyIntent(nogridViewinfo);
            }
        });
        // 下一节 needs the history, so the lessons are asked for once it has arrived
        presenter.getLesson();
    }

    /**
     * Copies the history entry at position into the given Videoinfo and returns the same object;
     * position must be a valid index into historylist.
     */
    private Videoinfo setMygrideVideoinfo(Videoinfo videoinfo, int position) {
        videoinfo.setCourseId(historylist.get(position).getCourseId());
        videoinfo.setVideoId(historylist.get(position).getVideoId());
        videoinfo.setZhangId(historylist.get(position).getZhangId());
        videoinfo.setJieId(historylist.get(position).getJieId());
        videoinfo.setVideoname(historylist.get(position).getVideoname());
        videoinfo.setCcId(historylist.get(position).getCcId());
        videoinfo.setPicUrl(historylist.get(position).getPicUrl());
        videoinfo.setDescription(historylist.get(position).getDescription());
        return videoinfo;
    }

    @Override
    public void setLessonData(BaseBean<List<Lessonbean>> lessonData) {
        lessonlist = lessonData.getData();
        // Recreated on every call, including the early returns below.
        nextinfo = new Videoinfo();
        tv_nextname = view.findViewById(R.id.tv_next);
        // 没有学习记录时无法确定下一节
        if (historylist == null || historylist.isEmpty()) {
            return;
        }
        // 每次刷新重新收集，避免重复累加
        truelessonlist.clear();
        nextdata = null;
        int se = lessonlist.size();
        //1,用历史学习的zhangid对比课程列表第一次的id
        for (int i = 0; i < se; i++) {
            // Ids from the lesson list are numbers turned into strings, since history ids are
            // compared as strings.
            String chapterId = "" + lessonlist.get(i).getId();
            //2,找到则用jieid对比课程列表的childern的Id
            if (historylist.get(0).getZhangId().equals(chapterId)) {
                zhang = "" + lessonlist.get(i).getId();
                int size = lessonlist.get(i).getChildren().size();
                for (int j = 0; j < size; j++) {
                    if (lessonlist.get(i).getChildren().get(j).getVideoVos().size() != 0) {
                        truelessonlist.add(lessonlist.get(i).getChildren().get(j));
                    }
                }
            }
        }
        for (int k = 0; k < truelessonlist.size(); k++) {
            String jie = "" + truelessonlist.get(k).getId();
            if (jie.equals(historylist.get(0).getJieId())) {
                // When the last studied section is the final one with videos, "next" points back
                // to that same section.
                if (k + 1 >= truelessonlist.size()) {
                    nextdata = truelessonlist.get(k);
                } else {
                    nextdata = truelessonlist.get(k + 1);
                }
                break;
            }
        }
        // 上次学的那一节不在课程列表里时，没有下一节
        if (nextdata == null) {
            return;
        }
        setInfo();
        tv_nextname.setOnClickListener(this);
    }

    @Override
    public void setPropagandaVideoInfo(BaseBean<List<XuanChuanVideo>> xuanchuanVideoData) {

        // Only the first entry is used, so the list must hold at least one video; its image
        // becomes the preview and the start button plays its vid with the current bitrate and
        // local-first flag.
        xuanChuanVideos = xuanchuanVideoData.getList();
        xuanchuanVid = xuanChuanVideos.get(0).getVid();
        xuanchuanImg = xuanChuanVideos.get(0).getPicUrl();
        logo = view.findViewById(R.id.preview_image);
        Glide.with(getActivity()).load(xuanchuanImg).into(logo);
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(xuanchuanVid, bitrate, isMustFromLocal);
            }
        });
    }

    /**
     * Fills nextinfo from the first video of nextdata; that video exists because setLessonData
     * kept only sections with videos, but the video's first picture url is read without a size
     * check.
     */
    private void setInfo() {

        nextinfo.setCourseId("" + nextdata.getCourseId());
        nextinfo.setVideoId("" + nextdata.getVideoVos().get(0).getId());
        nextinfo.setZhangId(zhang);
        nextinfo.setJieId("" + nextdata.getId());
        nextinfo.setVideoname(nextdata.getVideoVos().get(0).getVideoname());
        nextinfo.setCcId(nextdata.getVideoVos().get(0).getCcId());
        nextinfo.setPicUrl(nextdata.getVideoVos().get(0).getPicUrls().get(0));
        nextinfo.setDescription(nextdata.getVideoVos().get(0).getDescription());
    }

    /**
     * Prepares the controller in portrait and wires the continue-study and daily-exam buttons to
     * onClick.
     */
    private void findView() {
        // 1. 初始化View
        // == 缩放的时候：需要用到==
        // viewLayout和mediaController，设置mediaController的缩放按钮点击事件，以及屏幕旋转时需要用到
        viewLayout = view.findViewById(R.id.rl_firstpage);
        // 播放器的控制器
        mediaController = view.findViewById(R.id.polyv_player_media_controller);
        // 播放器的滑动亮度
        lightView = view.findViewById(R.id.polyv_player_light_view);
        // 2. 初始化配置播放器，设置控制器等
        mediaController.initConfig(viewLayout);
        mediaController.changeToPortrait();
        tv_goonstudy = view.findViewById(R.id.study_goon);
        tv_goonstudy.setOnClickListener(this);
        view.findViewById(R.id.bt_answer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_answer:
                Intent intent = new Intent();
                intent.setClass(getActivity(), EveryDayExamActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_last:
                MyIntent(lastinfo);
                break;
            case R.id.tv_next:
                MyIntent(nextinfo);
                break;
        }
    }

    /**
     * Opens the lesson screen with the Videoinfo passed as a Serializable under "videoInfo" and
     * "type" set to "1".
     */
    private void MyIntent(Videoinfo videoinfo) {
        Intent intent = new Intent(getActivity(), VideolessonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoInfo", videoinfo);
        intent.putExtras(bundle);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * 是不是刚进Homepager
     */
    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // The first visible call only clears the flag; later calls reload all data through
        // initData.
        if (isFirst) {
            isFirst = false;
        } else {
            initData();
        }
        if (isPlay) {
            videoView.onActivityResume();
        }
        mediaController.resume();
        MobclickAgent.onPageStart("HomePage"); //统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void showLoadingDialog(String s) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IFirstpagePresenter initPresenter() {
        return new FirstpagePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if it was playing when onStop ran; the controller is resumed
        // regardless.
        if (isPlay) {
            videoView.onActivityResume();
        }
        mediaController.resume();
        MobclickAgent.onPageStart("HomePage"); //统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending gesture state and hides the brightness overlay so no half-finished
        // gesture survives the pause.
        clearGestureInfo();
        mediaController.pause();
        MobclickAgent.onPageEnd("HomePage");
        MobclickAgent.onPause(getActivity());
    }

    private void clearGestureInfo(){
        videoView.clearGestureInfo();//清空手势信息
        lightView.hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Remembers whether the video was playing so the next resume can restart it.
        isPlay = videoView.onActivityStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and disables its controller when the fragment is destroyed.
        videoView.destroy();
        mediaController.disable();
    }

    /**
     * 开始播放函数。
     */
    public void play(String videoid, int bitrate, boolean isMustFromLocal) {
        // 开始播放
        if (!TextUtils.isEmpty(videoid)) {
            videoView.release();
            mediaController.hide();
            loadingProgress.setVisibility(View.GONE);
            previewHide();
            progressView.resetMaxValue();
            videoView.setVid(videoid, bitrate, isMustFromLocal);
            iv_land.setVisibility(View.GONE);
        }
    }

    /**
     * 图标隐藏
     */
    private void previewHide() {
        // logo is assigned in setPropagandaVideoInfo, so this needs the promo info to have
        // arrived, which is also when the start button gets its handler.
        start_btn.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
    }

    /**
     * Codes 3 and 4 are the values read from the "playMode" intent extra; getPlayMode returns null
     * for any other code and initVideo then uses portrait.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        // private方法的原因是：不允许通过调用构造方法得到该类的实例，只能使用该类中提供的实例
        // 不是普通的变量，是枚举项的一个参数
        private final int code;

        private PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }

    /**
     * Banner image loader that hands each path to Glide; in initBanner the paths are mipmap
     * resource ids.
     */
    class Images extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Receives the tapped banner view and its image index.
     */
    public interface OnButtonClick {
        void onClick(View v, int position);
    }
}
