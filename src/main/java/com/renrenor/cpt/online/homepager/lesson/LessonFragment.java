/*
 * Lesson-table page that shows chapters and their sections in an ExpandableListView and opens the
 * player for a tapped section. Loading is a two-step chain. initListData reads the stored member
 * id and asks the presenter for lessons. setLessonData stores them and then requests the watch
 * history. setVideoHistoryData builds the adapter from both lists, expands the chapter matching
 * the latest-returned history entry, and installs the click listeners. The chain starts when the
 * activity is created and again each time the page becomes visible, and each run replaces both
 * lists.
 */
package com.renrenor.cpt.online.homepager.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.homepager.lesson.adpter.ExpandableLislAdapter;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.homepager.lesson.mvp.ILessonPresenter;
import com.renrenor.cpt.online.homepager.lesson.mvp.LessonPresenter;
import com.renrenor.cpt.online.homepager.lesson.mvp.LessonView;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 课表页
 */
public class LessonFragment extends BaseFragment<ILessonPresenter> implements LessonView {
    /**
     * The inflated root is kept so setVideoHistoryData can look up the list view later.
     */
    private View view;
    private int mColor;
    protected List<VideoHistoryBean.ListBean> historylist = new ArrayList<>();
    protected List<Lessonbean> lessonlist = new ArrayList<>();
    /**
     * Preferences store named "userInfo", from which the member id is read.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext,"userInfo");
    /**
     * Stays empty until initListData reads the stored value.
     */
    private String memberId = "";
    protected Videoinfo  videoinfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lesson, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the lesson request, followed by the history request.
        initListData();
    }


    /*
    请求课表列表信息
     */
    private  void initListData(){
        // The id is read before the lesson request because setLessonData uses it for the follow-up
        // history request.
        memberId = spUtils.getString("memberId");
        presenter.getLessonData();
    }

    //课表历史播放数据
    @Override
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData) {
        historylist = videoHistoryData.getData().getList();
        ExpandableListView elistview = view.findViewById(R.id.elist_lesson);
        // A new adapter is created for every history response, built from the lesson list already
        // stored by setLessonData.
        ExpandableListAdapter adapter = new ExpandableLislAdapter(lessonlist,getActivity(),historylist);
        elistview.setAdapter(adapter);
        // Passing null hides the default expand arrow on each group.
        elistview.setGroupIndicator(null);
        // Only the first history entry is matched. A chapter whose id, as text, equals its zhangId
        // is expanded and scrolled to. For example, chapter id 12 becomes "12" and matches a
        // zhangId of "12".
        if(historylist.size() != 0){
            for (int i=0; i<lessonlist.size();i++){
                String zhangid = lessonlist.get(i).getId()+"";
                if(zhangid.equals(historylist.get(0).getZhangId())){
                    elistview.expandGroup(i);
                    elistview.setSelectedGroup(i);
                }
            }
        }
        // The click is consumed, so the group stays closed, when the chapter has no sections or
        // its first section has no videos.
        elistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //如果返回true，则父类的columnsTitle不会打开
                return lessonlist.get(groupPosition).getChildren().size() == 0
                        || lessonlist.get(groupPosition).getChildren().get(0).getVideoVos().size() == 0;
            }
        });
        elistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only the first video of the clicked section is opened; a section without videos
                // opens nothing.
                if (lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().size() == 0) {
                    return true;
                }
                // A fresh Videoinfo is filled from the chapter, the section and the section's
                // first video. The +"" turns numeric ids into strings, and turns a null value into
                // "null".
                videoinfo = new Videoinfo();
                videoinfo.setCourseId(lessonlist.get(groupPosition).getCourseId()+"");
                videoinfo.setVideoId(lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getId()+"");
                videoinfo.setZhangId(lessonlist.get(groupPosition).getId()+"");
                videoinfo.setJieId(lessonlist.get(groupPosition).getChildren().get(childPosition).getId()+"");
                videoinfo.setVideoname(lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getVideoname()+"");
                videoinfo.setCcId(lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getCcId());
                // The cover is taken from the first picture URL. With no pictures, picUrl is left
                // unset.
                int size = lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getPicUrls().size();
                if (size != 0){
                    videoinfo.setPicUrl(lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getPicUrls().get(0)+"");
                }
                videoinfo.setDescription(lessonlist.get(groupPosition).getChildren().get(childPosition).getVideoVos().get(0).getDescription());
                // The player screen receives the Videoinfo under "videoInfo" and a "type" extra of
                // "1".
                Intent intent = new Intent(getActivity(),VideolessonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo",videoinfo);
                intent.putExtras(bundle);
                intent.putExtra("type","1");
                startActivity(intent);
                    return true;
                }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause, under the same page name.
        MobclickAgent.onPageStart("CoursePage");   //统计页面 UMEng
        MobclickAgent.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoursePage");    //统计页面 UMEng
        MobclickAgent.onPause(getActivity());
    }
    //课表课程信息
    @Override
    public void setLessonData(BaseBean<List<Lessonbean>> lessondata) {
        // The history request is made only after the lessons arrive, so setVideoHistoryData always
        // has the chapters to match against.
        lessonlist = lessondata.getData();
        //获取历史数据
        presenter.getHistoryData(memberId);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public ILessonPresenter initPresenter() {
        // The presenter is bound to this fragment as its LessonView.
        return new LessonPresenter(this);
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Reloads both lessons and history every time the page becomes visible, on top of the load
        // from onActivityCreated.
        initListData();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("CoursePage");
    }
}
