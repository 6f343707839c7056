/*
 * Runs one video page that shows either a course lesson (type "1") or a motion (type "2"),
 * described by the Videoinfo passed in the launching Intent. onCreate reads that Intent, asks the
 * presenter for the page data, binds the Polyv player views and registers gesture handlers. The
 * presenter answers through the VideolessonView callbacks: setLessonData or setRecommendAction
 * fill the grid and work out the "next" item, and setStorandGood or setStorandGoodAction set the
 * play count and the like and favourite states. Grid taps and the next-item link all relaunch this
 * same activity with a new Videoinfo and type, while like, favourite and start taps send the
 * current item to the presenter.
 */
package com.renrenor.cpt.online.videolesson;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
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
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerLightView;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerMediaController;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerProgressView;
import com.renrenor.cpt.online.polyview.customer.PolyvPlayerVolumeView;
import com.renrenor.cpt.online.polyview.utils.PolyvScreenUtils;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;
import com.renrenor.cpt.online.videolesson.adapter.MyActionGridViewAdapter;
import com.renrenor.cpt.online.videolesson.adapter.MyVideoGridViewAdapter;
import com.renrenor.cpt.online.videolesson.bean.RecommendAction;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayActionBean;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayInfoBean;
import com.renrenor.cpt.online.videolesson.mvp.IVideolessonPresenter;
import com.renrenor.cpt.online.videolesson.mvp.VideolessonPresenter;
import com.renrenor.cpt.online.videolesson.mvp.VideolessonView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 视频页面
 *
 */
public class VideolessonActivity extends BaseActivity<IVideolessonPresenter> implements VideolessonView {

	/**
	 * Log tag used by the status and gesture log lines below.
	 */
	private static final String TAG = VideolessonActivity.class.getSimpleName();

	// 旋转屏播放模式
	public enum PlayMode {
		/**
		 * The codes 3 and 4 are what the launching Intent may pass as the "playMode" extra.
		 */
		landScape(3), portrait(4);
		private final int code;

		private PlayMode(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Maps an Intent code back to a mode and returns null for any code other than 3 or 4, so
		 * callers must supply a default.
		 */
		public static PlayMode getPlayMode(int code) {
			PlayMode playMode = null;
			switch (code) {
			case 3:
				playMode = PlayMode.landScape;
				break;
			case 4:
				playMode = PlayMode.portrait;
				break;
			}
			return playMode;
		}
	}

	/**
	 * Resolved once in onCreate and never null afterwards, since onCreate falls back to portrait.
	 */
	private PlayMode playMode;
	private int playModeCode;

	private String type;

	private RelativeLayout viewLayout = null;
	private PolyvVideoView videoView = null;
	private PolyvPlayerMediaController mediaController = null;
	private PolyvPlayerLightView lightView = null;
	private PolyvPlayerVolumeView volumeView = null;
	private PolyvPlayerProgressView progressView = null;
	private ProgressBar loadingProgress = null;
	private ImageButton start_btn;
	private ImageView img_goback;

	private String vid;// 视频VID
	/**
	 * Pending seek target for horizontal swipes; 0 is the "no swipe in progress" marker, so the
	 * first callback of a swipe seeds it from the current position.
	 */
	private int fastForwardPos = 0; // 手势快进的目标位置
	/**
	 * Set from the player's own answer in onStop and read in onResume to decide whether playback
	 * should be resumed.
	 */
	private boolean isPlay = false;// 记录播放状态
	private int bitrate = 0;// 视频清晰度
	/**
	 * Passed straight to setVid by play; with the default false, play does not demand a local
	 * file.
	 */
	private boolean isMustFromLocal = false;// 是否必须播放本地视频，true：不是本地视频不能播放

	private TextView tv_videoname;//视频名字

	private TextView tv_videoword;//视频简介

	private WebView web_des;//课程的图文

	private ImageView preview_image;//视频的图片

	private ImageView shu_first;//黑点

	private String picurl;//保利威视频的封面地址

	private String description;//课程的图文

	private String videoName;//视频名字

	protected Videoinfo videoinfo;//用户点击的哪一节课的视频信息

	/**
	 * Chapter list from setLessonData; each chapter's children are the sections searched for the
	 * current and next lesson.
	 */
	protected List<Lessonbean> lessonlist=new ArrayList<>();//课程总list

	/**
	 * After setLessonData this refers to the same list object as truelessonlist, and grid clicks
	 * index into it by position.
	 */
	protected List<Lessonbean.ChildrenBean> lessonGridviewlist=new ArrayList<>();//课程GridviewList

	private NoScrollGridView gridView;//动作的gridview

	private List<RecommendAction> recommendActionList=new ArrayList<>();//动作总List

	public SPUtils spUtils=new SPUtils(PolyvApplication.AppContext,"userInfo");

	private String memberId;

	private ImageView img_good;//喜欢按钮

	private ImageView img_collection;//收藏按钮

	private TextView tv_playcount;//播放次数

	private VideoPlayInfoBean videoPlayInfoBean;//视频详情

	private VideoPlayActionBean videoPlayActionBean;//动作详情

	private String nextlesson;//下一课程

	private TextView tv_nextlesson;//下一课程

	private TextView tv_tuijian;

	private TextView tv_title;

	private ConstraintLayout hed;

	protected Videoinfo gridViewinfo;//GridView下用户的点击事件

	/**
	 * Starts as an empty bean and is replaced by setLessonData before setInfo reads its first
	 * video.
	 */
	private Lessonbean.ChildrenBean nextdata=new Lessonbean.ChildrenBean();//课程的下一课程child对象

	/**
	 * Built by setLessonData through setInfo and opened when the next-lesson text is tapped on a
	 * course page.
	 */
	protected Videoinfo nextinfo;//用于存放课程下一次的交互数据

	/**
	 * Built by setRecommendAction; on a motion page the next-lesson text opens it.
	 */
	protected Videoinfo actionnextinfo;//用于存放下一动作的交互数据

	protected Videoinfo actiongrideinfo;//用户动作点击的交互数据

	/**
	 * Sections of the current chapter that have at least one video, in server order; it is
	 * appended to and never cleared.
	 */
	private List<Lessonbean.ChildrenBean> truelessonlist =new ArrayList<>();

	/**
	 * Chapter id copied from the matched chapter and stamped onto every Videoinfo built for a
	 * section, so the relaunched page finds the same chapter.
	 */
	private String zhang;

	private String zhangid;


	/**
	 * 页面生命周期
	 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Portrait is forced at start; landscape is reached only through the media controller.
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_videolesson);

		setTitleActionColor(this);

		hed = findViewById(R.id.headtitle);
		// initData must run first: it finds tv_nextlesson and the like, favourite and grid views
		// that setListener and the presenter callbacks use later.
		initData();
		findview();
		initView();

		// Sizes the player area to a 16:9 frame before a play mode is applied.
		PolyvScreenUtils.generateHeight16_9(this);
		// A missing extra defaults to the portrait code 4, and an unknown code gets null from
		// getPlayMode.
		playModeCode = getIntent().getIntExtra("playMode", PlayMode.portrait.getCode());
		playMode = PlayMode.getPlayMode(playModeCode);
		if (playMode == null)
			playMode = PlayMode.portrait;
		// The controller reports button id 1 to hide the header bar and id 2 to show it again; any
		// other id leaves it unchanged.
		mediaController.setOnButtonClick(new PolyvPlayerMediaController.OnButtonClick() {
			@Override
			public void onClick(View v, int id) {
				if (id==1){
					hed.setVisibility(View.GONE);
				}else if (id==2){
					hed.setVisibility(View.VISIBLE);
				}
			}
		});
		// Lays out the controller for the resolved mode; a launch with code 3 opens straight into
		// landscape controls.
		switch (playMode) {
		case landScape:
			mediaController.changeToLandscape();
			break;
		case portrait:
			mediaController.changeToPortrait();
			break;
		}

		// Runs last because it needs start_btn and img_goback from findview and tv_nextlesson from
		// initData.
		setListener();
	}





	/**
	 * 加载主页面数据
	 */
	private void initData() {
		//获取memberid
		memberId=spUtils.getString("memberId");

		//获取跳转类型 1是课程 2是动作
		type = getIntent().getStringExtra("type");

		//获取课程或动作（1课程，2动作），videoinfo
		videoinfo = (Videoinfo)getIntent().getSerializableExtra("videoInfo");

		//获取课程或动作的ccID
		vid =videoinfo.getCcId();

		//获取课程和动作的视频封面图片
		picurl = videoinfo.getPicUrl();

		//获取课程或动作名称
		videoName = videoinfo.getVideoname();

		// The member id, type and Videoinfo above come from SharedPreferences and the Intent; the
		// video vid, cover URL and name all derive from that Videoinfo.
		preview_image = findViewById(R.id.preview_image);

		tv_videoname = findViewById(R.id.tv_videoname);
		
		tv_videoword = findViewById(R.id.tv_videoword);

		shu_first=findViewById(R.id.shu_first);

		gridView=findViewById(R.id.gv_action);

		tv_videoname.setText(videoName);

		// Glide loads the cover asynchronously into the preview shown until the start button is
		// pressed.
		Glide.with(this).load(picurl).into(preview_image);

		tv_nextlesson=findViewById(R.id.tv_nextlesson);

//加载课程的view
		img_good=findViewById(R.id.img_good);

		img_collection=findViewById(R.id.img_collection);

		tv_playcount=findViewById(R.id.tv_playcount);

		web_des=findViewById(R.id.web_des);

		// Like and favourite taps go to this activity as listener; clickEvent handles both ids.
		img_good.setOnClickListener(this);

		img_collection.setOnClickListener(this);

		tv_title=findViewById(R.id.tv_title);
//加载动作的view

		if (type.equals("1")){
			// Course page: ask for the full lesson tree, show the HTML description and fetch play
			// count, like and favourite state for this course video.
			tv_title.setText("课程");
			TextFontUtils.boldfont(tv_title);
			/**1.请求课程视频组和数据},并存储和显示*/
			presenter.getLessonData();
			//视频动作介绍
			description = videoinfo.getDescription();
			// The description is raw HTML, rendered as UTF-8 text/html with no base URL.
			web_des.loadData(description, "text/html; charset=UTF-8", null);
			presenter.getCheckVideoInfo(memberId,videoinfo.getCourseId(),videoinfo.getVideoId());
		}else if (type.equals("2")){
			// Motion page: ask for related motions and this motion's counters, then hide the
			// course-only text, WebView and dot.
			tv_title.setText("动作");
			TextFontUtils.boldfont(tv_title);
			tv_tuijian=findViewById(R.id.tv_tuijian);
			tv_tuijian.setText("相关动作推荐");
			presenter.getRecommendAction(videoinfo.getMotionId());
			presenter.getCheckActionVideoInfo(memberId,videoinfo.getMotionId(),videoinfo.getVideoId());
			hideVideoWord();
		}
	}

	/**
	 * Keeps only sections of the chapter whose id equals videoinfo's zhangId that have videos,
	 * then picks the section after the current jieId as "next". The scan checks "is this the last
	 * section" before "is this the current one", so the last section becomes next both when it is
	 * current and when no id matches. Example: section ids 11, 12, 13 with jieId "12" gives next =
	 * 13; with jieId "13" or "99" next is 13 itself.
	 */
	@Override
	public void setLessonData(BaseBean<List<Lessonbean>> lessonData) {
		lessonlist =lessonData.getData();
		nextinfo=new Videoinfo();
		// Ids are compared as strings, so both sides are turned into text with +"" before equals.
		int se = lessonlist.size();
		for (int i = 0; i <se ; i++) {
			String chapterId=lessonlist.get(i).getId()+"";
			zhangid = videoinfo.getZhangId();
			if (zhangid.equals(chapterId)){
				zhang=lessonlist.get(i).getId()+"";
				//循环把没有视频组的过滤掉
				int size = lessonlist.get(i).getChildren().size();
				for (int j = 0; j <size ; j++) {
					// Sections with an empty video list are skipped because every later step reads
					// getVideoVos().get(0).
					if (lessonlist.get(i).getChildren().get(j).getVideoVos().size()!=0){
						truelessonlist.add(lessonlist.get(i).getChildren().get(j));
					}
				}

			}
		}
		//查找下一课程，当前为最后一个时下一课程为最后一个
		for (int k = 0; k <truelessonlist.size(); k++) {
			// This loop runs only over truelessonlist, so nextdata keeps its empty initial bean
			// when the chapter had no section with videos.
			String jie=truelessonlist.get(k).getId()+"";
			if ((k+1)>=truelessonlist.size()){
				nextdata=truelessonlist.get(k);
			}else if (jie.equals(videoinfo.getJieId())){
				nextdata=truelessonlist.get(k+1);
				break;
			}
		}
		//加入下个课程的基本信息
		setInfo();

		// The grid and the next-lesson search now share one filtered list, so grid positions match
		// the order of truelessonlist.
		lessonGridviewlist=truelessonlist;

		// Installs the lesson adapter; setRecommendAction installs a different adapter on this
		// same grid for motion pages.
		gridView.setAdapter(new MyVideoGridViewAdapter(this,lessonGridviewlist,gridView));

		// A tapped section is opened through its first video, with the chapter id from zhang and
		// the first cover URL.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				gridViewinfo=new Videoinfo();
				gridViewinfo.setCourseId(lessonGridviewlist.get(position).getCourseId()+"");
				gridViewinfo.setVideoId(lessonGridviewlist.get(position).getVideoVos().get(0).getId()+"");
				gridViewinfo.setZhangId(zhang);
				gridViewinfo.setJieId(lessonGridviewlist.get(position).getId()+"");
				gridViewinfo.setVideoname(lessonGridviewlist.get(position).getVideoVos().get(0).getVideoname());
				gridViewinfo.setCcId(lessonGridviewlist.get(position).getVideoVos().get(0).getCcId());
				gridViewinfo.setPicUrl(lessonGridviewlist.get(position).getVideoVos().get(0).getPicUrls().get(0));
				gridViewinfo.setDescription(lessonGridviewlist.get(position).getVideoVos().get(0).getDescription());
				// Relaunches this activity as a course page for the tapped section.
				MyIntent(gridViewinfo,"1");
			}
		});

		// Uses the first video name of nextdata, the same video setInfo copied into nextinfo.
		tv_nextlesson.setText("下一课程："+nextdata.getVideoVos().get(0).getVideoname());
	}

	/**
	 * Part of the view contract; this page does not use the action list result.
	 */
	@Override
	public void setData(BaseBean<List<Actionbean1>> datalist) {

	}


	/**
	 * 加载课程数据的点赞收藏播放量信息
	 */
	@Override
	public void setStorandGood(BaseBean<VideoPlayInfoBean> videoStoreandGood) {

		// The server's play total is shown plus one, counting the current view: a playTotal of
		// "41" shows as 已播放42次.
		videoPlayInfoBean = videoStoreandGood.getData();
		//获取播放量，并加一
		int playcount = Integer.parseInt(videoPlayInfoBean.getApiCourseWatchProcess().getPlayTotal())+1;

		tv_playcount.setText("已播放"+playcount+"次");

		String isLike = videoPlayInfoBean.getApiCourseWatchProcess().getIfLike();

		String isStore = videoPlayInfoBean.getApiCourseWatchProcess().getIfStore();

		// Only the exact string "0" means not liked; any other value marks the button selected.
		if (isLike.equals("0")){
			img_good.setSelected(false);
		}else {
			img_good.setSelected(true);
		}

		if (isStore.equals("0")){
			img_collection.setSelected(false);
		}else {
			img_collection.setSelected(true);
		}

	}

	/**
	 * 加载动作数据的点赞收藏播放量信息
	 */
	@Override
	public void setStorandGoodAction(BaseBean<VideoPlayActionBean> actioStoreandGood) {
		// Same display rules as setStorandGood, read from the motion watch record: play total plus
		// one, and only "0" leaves like or favourite unselected.
		videoPlayActionBean=actioStoreandGood.getData();
		//获取播放量，并加一
		int playcount = Integer.parseInt(videoPlayActionBean.getApiMotionWatchProcess().getPlayTotal())+1;

		tv_playcount.setText("已播放"+playcount+"次");

		String isLike = videoPlayActionBean.getApiMotionWatchProcess().getIfLike();

		String isStore = videoPlayActionBean.getApiMotionWatchProcess().getIfStore();

		if (isLike.equals("0")){
			img_good.setSelected(false);
		}else {
			img_good.setSelected(true);
		}

		if (isStore.equals("0")){
			img_collection.setSelected(false);
		}else {
			img_collection.setSelected(true);
		}
	}

	/**
	 * Finds the current motion by id in the recommended list and uses the one after it as next, or
	 * the current one when it is last. Example: ids A, B, C with current B gives C; current C
	 * gives C. If the current id is absent, actionnextinfo keeps only the fields of a new
	 * Videoinfo.
	 */
	@Override
	public void setRecommendAction(BaseBean<List<RecommendAction>> recommendAction) {
		recommendActionList =recommendAction.getData();
		actionnextinfo=new Videoinfo();
		//判断是否为最后以一个，如果是，下一动作为自己
		String actionid = videoinfo.getMotionId();
		// The loop stops at the first match, so a duplicated id uses the entry after its first
		// occurrence.
		int size = recommendActionList.size();
		String id;
		for (int i = 0; i <size ; i++) {
			id=recommendActionList.get(i).getId();
			if (actionid.equals(id)){
				if ((i+1)>=size){
					actionnextinfo.setMotionId(recommendActionList.get(i).getId());
					actionnextinfo.setVideoId(recommendActionList.get(i).getVideoId());
					actionnextinfo.setVideoname(recommendActionList.get(i).getVideoName());
					actionnextinfo.setCcId(recommendActionList.get(i).getCcId());
					actionnextinfo.setPicUrl(recommendActionList.get(i).getPicUrl());
					break;
				}else {
					actionnextinfo.setMotionId(recommendActionList.get(i+1).getId());
					actionnextinfo.setVideoId(recommendActionList.get(i+1).getVideoId());
					actionnextinfo.setVideoname(recommendActionList.get(i+1).getVideoName());
					actionnextinfo.setCcId(recommendActionList.get(i+1).getCcId());
					actionnextinfo.setPicUrl(recommendActionList.get(i+1).getPicUrl());
					break;
				}
			}
		}

		// Replaces whatever adapter the grid had with the motion adapter over the full recommended
		// list.
		gridView.setAdapter(new MyActionGridViewAdapter(recommendActionList,this));

		// A tapped motion is opened with its own id, video id, name, ccId and cover; no chapter or
		// section ids are set for motions.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				actiongrideinfo=new Videoinfo();
				actiongrideinfo.setMotionId(recommendActionList.get(position).getId());
				actiongrideinfo.setVideoId(recommendActionList.get(position).getVideoId());
				actiongrideinfo.setVideoname(recommendActionList.get(position).getVideoName());
				actiongrideinfo.setCcId(recommendActionList.get(position).getCcId());
				actiongrideinfo.setPicUrl(recommendActionList.get(position).getPicUrl());
				MyIntent(actiongrideinfo,"2");
			}
		});
		// Shows whatever name actionnextinfo holds, which stays unset when the current motion was
		// not found.
		tv_nextlesson.setText("下一动作："+actionnextinfo.getVideoname());
	}

	/**
	 * Copies nextdata's first video into nextinfo; setLessonData must have created nextinfo and
	 * chosen nextdata before this runs.
	 */
	private void setInfo(){
		nextinfo.setCourseId(nextdata.getCourseId()+"");
		nextinfo.setVideoId(nextdata.getVideoVos().get(0).getId()+"");
		nextinfo.setZhangId(zhang);
		nextinfo.setJieId(nextdata.getId()+"");
		nextinfo.setVideoname(nextdata.getVideoVos().get(0).getVideoname());
		nextinfo.setCcId(nextdata.getVideoVos().get(0).getCcId());
		nextinfo.setPicUrl(nextdata.getVideoVos().get(0).getPicUrls().get(0));
		nextinfo.setDescription(nextdata.getVideoVos().get(0).getDescription());
	}





	/**
	 * Called by the base class to obtain the presenter that initData uses.
	 */
	@Override
	public IVideolessonPresenter initPresenter() {
		return new VideolessonPresenter(this);
	}

	/**
	 * Click ids are routed here; like, favourite and start send a code through addVideoInfo using
	 * the page's type.
	 */
	@Override
	public void clickEvent(int v) {
		switch (v){
			case R.id.img_collection:
				// Favourite toggles: the button state flips first, then code "4" (remove) or "3"
				// (add) is sent for the new state.
				if(img_collection.isSelected()){
					img_collection.setSelected(false);
					//取消收藏
					addVideoInfo(type,"4");

				}else{
					img_collection.setSelected(true);
					//加入收藏
					addVideoInfo(type,"3");
				}
				break;
			case R.id.img_good:
				// Like only sets, never clears, and sends code "2" on every tap, including repeat
				// taps on an already selected button.
				img_good.setSelected(true);
				addVideoInfo(type,"2");
				break;
			case R.id.img_goback:
				finish();
				break;
			// Next item follows the page type: nextinfo on course pages, actionnextinfo on motion
			// pages.
			case R.id.tv_nextlesson:
				if (type.equals("1")){
					MyIntent(nextinfo,"1");
				}else if (type.equals("2")){
					MyIntent(actionnextinfo,"2");
				}
				break;
			case R.id.start_btn:
				// Code "1" is sent before playback starts; play then loads the vid and the preview
				// is hidden.
				addVideoInfo(type,"1");
				play(vid,bitrate,isMustFromLocal);
				previewHide();
				break;
		}

	}

	/**
	 * addlsson和addaction
	 */
	private void addVideoInfo(String type,String addtype) {
		//将课程或动作的视频信息交给presenter提交
		Map<String,String> map = new HashMap<>();
		// Course records carry chapter, section and description fields; motion records carry the
		// motion id instead, and both send the member id and addtype.
		if (type.equals("1")){
			map.put("memberId",memberId);
			map.put("courseId",videoinfo.getCourseId());
			map.put("videoId",videoinfo.getVideoId());
			map.put("zhangId",videoinfo.getZhangId());
			map.put("jieId",videoinfo.getJieId());
			map.put("videoname",videoinfo.getVideoname());
			map.put("ccId",videoinfo.getCcId());
			map.put("picUrl",videoinfo.getPicUrl());
			map.put("type",addtype);
			map.put("description",videoinfo.getDescription());
			presenter.addLessonVideo(map);
		}else if (type.equals("2")){
			// Values always come from the Videoinfo this page was launched with, not from the next
			// or grid items.
			map.put("memberId",memberId);
			map.put("motionId",videoinfo.getMotionId());
			map.put("videoId",videoinfo.getVideoId());
			map.put("videoname",videoinfo.getVideoname());
			map.put("ccId",videoinfo.getCcId());
			map.put("picUrl",videoinfo.getPicUrl());
			map.put("type",addtype);
			presenter.addActtionVideo(map);
		}
	}




	/**
	 * Opens this same activity for another item, passing the Videoinfo as a Serializable extra and
	 * the type as a string.
	 */
	private void MyIntent(Videoinfo videoinfo,String type) {
		Intent intent=new Intent(VideolessonActivity.this,VideolessonActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("videoInfo",videoinfo);
		intent.putExtras(bundle);
		intent.putExtra("type", type);
		// With FLAG_ACTIVITY_CLEAR_TOP, if an instance of this activity is already in the task,
		// Android clears the activities above it before delivering the Intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * findviewById
	 */
	@Override
	public void findview() {
		// Binds the player widgets; initView and play depend on these references being set first.
		viewLayout = findViewById(R.id.view_layout);
		videoView = findViewById(R.id.polyv_video_view);
		mediaController = findViewById(R.id.polyv_player_media_controller);
		lightView = findViewById(R.id.polyv_player_light_view);
		volumeView = findViewById(R.id.polyv_player_volume_view);
		progressView = findViewById(R.id.polyv_player_progress_view);
		loadingProgress = findViewById(R.id.loading_progress);
		start_btn = findViewById(R.id.start_btn);

		// The controller is configured with its parent layout before it is attached to the video
		// view.
		mediaController.initConfig(viewLayout);
		videoView.setMediaController(mediaController);
		videoView.setPlayerBufferingIndicator(loadingProgress);
		img_goback=findViewById(R.id.img_goback);
	}

	/**
	 * 动作加载时，推荐界面，隐藏详情和webview
	 */
	private void hideVideoWord(){
		// Motion pages have no course text or HTML description, so these views are removed from
		// layout rather than left empty.
		tv_videoword.setVisibility(View.GONE);
		web_des.setVisibility(View.GONE);
		shu_first.setVisibility(View.GONE);
	}

	/**
	 * 视频播放
     */
	private void initView() {
		// 视频准备完成，开始播放
		videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
			// Once prepared, the controller shows its ready state and the seek overlay is sized to
			// the duration.
			@Override
			public void onPrepared() {
				mediaController.preparedView();
				progressView.setViewMaxValue(videoView.getDuration());
			}
		});
		// 视频加载和播放的状态监听
		videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
			@Override
			public void onStatus(int status) {
				// Status codes below 60 are surfaced to the user as a toast; other codes are only
				// logged.
				if (status < 60) {
					Toast.makeText(VideolessonActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
				} else {
					Log.d(TAG, String.format("状态正常 %d", status));
				}
			}
		});
		// 视频播放出现错误时的回调监听
		videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
			@Override
			public boolean onVideoPlayError(int playErrorReason) {
				String message = "错误视频";
				AlertDialog.Builder builder = new AlertDialog.Builder(VideolessonActivity.this);
				builder.setTitle("错误");
				builder.setMessage(message);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				// The dialog is shown only while the video view is attached to a window, so an
				// error arriving after the page has gone shows nothing.
				if (videoView.getWindowToken() != null) {
					builder.show();
				}
				// Returning true marks the error as handled here.
				return true;
			}
		});
		// 视频无法播放时的回调监听
		videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
			@Override
			public boolean onError() {
				Toast.makeText(VideolessonActivity.this, "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		// 手势左上滑动，调整亮度
		videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("LeftUp %b %b brightness %d", isVerticalGesture, endGesture, videoView.getBrightness(VideolessonActivity.this)));
				// Each callback raises brightness by 5, capped at 100: 97 becomes 100, not 102.
				int addBrightness = videoView.getBrightness(VideolessonActivity.this) + 5;
				if (addBrightness > 100) {
					addBrightness = 100;
				}
				videoView.setBrightness(VideolessonActivity.this, addBrightness);
				lightView.setViewLightValue(addBrightness, endGesture);
			}
		});
		// 手势左下滑动，调整亮度
		videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("LeftDown %b %b brightness %d", isVerticalGesture, endGesture, videoView.getBrightness(VideolessonActivity.this)));
				// Each callback lowers brightness by 5, floored at 0; the light overlay receives
				// the same clamped value.
				int deBrightness = videoView.getBrightness(VideolessonActivity.this) - 5;
				if (deBrightness < 0) {
					deBrightness = 0;
				}
				videoView.setBrightness(VideolessonActivity.this, deBrightness);
				lightView.setViewLightValue(deBrightness, endGesture);
			}
		});
		// 手势右上滑动，调整音量
		videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("RightUp %b %b volume %d", isVerticalGesture, endGesture, videoView.getVolume()));
				// Volume steps by 10 per callback, capped at 100, and the overlay mirrors the
				// applied value.
				int addVolume = videoView.getVolume() + 10;
				if (addVolume > 100) {
					addVolume = 100;
				}
				videoView.setVolume(addVolume);
				volumeView.setViewVolumeValue(addVolume, endGesture);
			}
		});
		// 手势右下滑动，调整音量
		videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("RightDown %b %b volume %d", isVerticalGesture, endGesture, videoView.getVolume()));
				// Volume lowers by 10, floored at 0: a volume of 5 goes to 0.
				int deVolume = videoView.getVolume() - 10;
				if (deVolume < 0) {
					deVolume = 0;
				}
				videoView.setVolume(deVolume);
				volumeView.setViewVolumeValue(deVolume, endGesture);
			}
		});
		// 向左滑动，减少播放位置
		videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("SwipeLeft %b %b", isVerticalGesture, endGesture));
				// Because 0 means "no swipe yet", a swipe starting exactly at position 0 reseeds
				// from the current position on the next callback as well.
				if (fastForwardPos == 0)
					fastForwardPos = videoView.getCurrentPosition();
				// When the finger lifts, the pending target is clamped to 0, sought to, playback
				// restarts if the video had finished, and the marker resets to 0.
				if (endGesture) { // 离开屏幕时，视频跳转到指定位置播放
					if (fastForwardPos < 0)
						fastForwardPos = 0;
					videoView.seekTo(fastForwardPos);
					if (videoView.isCompletedState()) // 当视频播放完成后，重新播放
						videoView.start();
					fastForwardPos = 0;
				} else {
					// Each move subtracts 10000; at or below 0 the target becomes -1 rather than 0
					// so the next callback does not treat it as "no swipe" and reseed. Example:
					// from 25000, moves give 15000, 5000, then -1, and lifting seeks to 0.
					fastForwardPos -= 10000;
					if (fastForwardPos <= 0)
						fastForwardPos = -1;
				}
				progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), endGesture, false);
			}
		});
		// 向右滑动，增加播放位置
		videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
			@Override
			public void callback(boolean isVerticalGesture, boolean endGesture) {
				Log.d(TAG, String.format("SwipeRight %b %b", isVerticalGesture, endGesture));
				// Same seeding rule as a left swipe: the first callback copies the current
				// position into fastForwardPos.
				if (fastForwardPos == 0)
					fastForwardPos = videoView.getCurrentPosition();
				if (endGesture) { // 离开屏幕时，视频跳转到指定位置播放
				    // The target is clamped to the duration before use.
				    if (fastForwardPos > videoView.getDuration())
						fastForwardPos = videoView.getDuration();
					// A video still playing just seeks; a finished one seeks and restarts unless
					// the target is the very end, where it is left finished.
					if (!videoView.isCompletedState()){ // 当视频处于未播放完成状态时，跳转到指定位置
						videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && (fastForwardPos != videoView.getDuration())) {
					    // 视频由播放完成状态转为中间状态
						videoView.seekTo(fastForwardPos);
						videoView.start();
                    }
					fastForwardPos = 0;
				} else {
					// Each move adds 10000, capped at the duration: 55000 with a duration of 60000
					// becomes 60000.
					fastForwardPos += 10000;
					if (fastForwardPos > videoView.getDuration())
						fastForwardPos = videoView.getDuration();
				}
				progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), endGesture, true);
			}
		});
		// 视频界面手势监听
		videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
			@Override
			public void callback(boolean left, boolean right) {
				// Taps toggle the controller only while the player is in a playback state, so taps
				// before a video loads do nothing.
				if (videoView.isInPlaybackState() && mediaController != null) {
					if (mediaController.isShowing()) {
						mediaController.hide();
					} else {
						mediaController.show();
					}
				}
			}
		});
	}

	/**
	 * 清除手势滑动后的提示信息
	 */
	private void clearGestureInfo() {
		// Hides the player's gesture hints and all three overlays; onPause calls this so no
		// overlay stays visible after the page is left.
		videoView.clearGestureInfo();
		progressView.hide();
		volumeView.hide();
		lightView.hide();
	}

	/**
	 * Playback resumes only if onStop recorded that it was playing; analytics page names follow
	 * the page type.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isPlay)
			videoView.onActivityResume();
		mediaController.resume();
		if (type.equals("1")){
			MobclickAgent.onPageStart("CourseVideoPage");
		}else if (type.equals("2")){
			MobclickAgent.onPageStart("ActionVideoPage");
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Overlays are cleared and the controller paused before the analytics page end is logged.
		clearGestureInfo();
		mediaController.pause();
		if (type.equals("1")){
			MobclickAgent.onPageEnd("CourseVideoPage");
		}else if (type.equals("2")){
			MobclickAgent.onPageEnd("ActionVideoPage");
		}
		MobclickAgent.onPause(this);
	}

	/**
	 * The player's return value is stored and later tells onResume whether to resume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		isPlay = videoView.onActivityStop();
	}

	/**
	 * Releases the player, hides the preview and disables the controller.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		videoView.destroy();
		previewHide();
		mediaController.disable();
	}

	/**
	 * Hides the start button and cover image so the player surface is visible.
	 */
	private void previewHide() {
		start_btn.setVisibility(View.GONE);
		preview_image.setVisibility(View.GONE);
	}

	private void previewShow() {
		start_btn.setVisibility(View.VISIBLE);
		preview_image.setVisibility(View.VISIBLE);
	}

	/**
	 * 播放
	 * @param vid 视频vid
	 * @param bitrate 码率
	 * @param isMustFromLocal 是否是播放本地视频
     */
	public void play(String vid, int bitrate, boolean isMustFromLocal) {
		// Does nothing for an empty or null vid; otherwise the previous video is released, the
		// controller and loading bar hidden, the seek overlay reset, and the new vid loaded.
		if (!TextUtils.isEmpty(vid)) {
			videoView.release();
			mediaController.hide();
			loadingProgress.setVisibility(View.GONE);
			previewHide();
			progressView.resetMaxValue();
			videoView.setVid(vid,bitrate,isMustFromLocal);
		}
	}

	/**
	 * Back in landscape returns the controller to portrait and consumes the key; in portrait or
	 * other keys, the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
			mediaController.changeToPortrait();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The header bar is hidden in landscape and shown again in portrait, matching the
		// controller's button ids 1 and 2.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hed.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			hed.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Registers this activity for the start, back and next-item views; clickEvent has a case for
	 * each of these ids.
	 */
	@Override
	public void setListener() {
		start_btn.setOnClickListener(this);
		img_goback.setOnClickListener(this);
		tv_nextlesson.setOnClickListener(this);
	}
}
