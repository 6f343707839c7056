/*
 * Shows one tab of favorites. The "type" argument picks lessons ("1") or actions ("2"), and the
 * presenter is asked for that list for the memberId stored in the "userInfo" preferences. The
 * presenter answers through setMyStoreLesson or setMyStoreAction. Each shows or hides the empty
 * views, installs the matching grid adapter, and wires a click handler. That handler copies the
 * tapped item into the shared Videoinfo and opens VideolessonActivity with the same type. The
 * first load runs from onCreateView; later loads run whenever visibleToUser fires.
 */
package com.renrenor.cpt.online.mineall.mystore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.mineall.mystore.adapter.MyStoreActionAdapter;
import com.renrenor.cpt.online.mineall.mystore.adapter.MyStoreLessonAdapter;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStorLessonBean;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStoreActionBean;
import com.renrenor.cpt.online.mineall.mystore.fragment.mvp.IStoreFragmentPresenter;
import com.renrenor.cpt.online.mineall.mystore.fragment.mvp.StoreFragmentPresenter;
import com.renrenor.cpt.online.mineall.mystore.fragment.mvp.StoreFragmentView;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.List;

/**
 * 功能描述：收藏的fragment
 */
public class StoreFragment extends BaseFragment <IStoreFragmentPresenter> implements StoreFragmentView{

    /**
     * Set from the arguments. A value other than "1" or "2" sends no request.
     */
    private String type;
    private View view;
    private TextView tv_empty;
    private List<MyStoreActionBean.ListBean> actionlist;
    private List<MyStorLessonBean.ListBean> lessonlist;
    private GridView gridView;
    /**
     * One instance is reused for every tap. Fields that the current branch does not set keep
     * values from an earlier tap.
     */
    private Videoinfo videoinfo = new Videoinfo();
    /**
     * Stays true until the first onCreateView has loaded data, so visibleToUser does not start a
     * second load before the view exists.
     */
    private boolean isFirst = true;
    private ImageView img_empty;
    /**
     * Backed by the "userInfo" preferences file, which supplies memberId.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
    private String memberId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData looks up views inside this layout, so it can only run after inflation.
        view=inflater.inflate (R.layout.item_other,container,false);
        initData();
        isFirst = false;
        return view;
    }

    private void initData() {
        img_empty = view.findViewById(R.id.img_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
        // Re-read on every load, so a changed member id is used on the next reload.
        memberId = spUtils.getString("memberId");
        gridView = view.findViewById(R.id.gv_action);
        //判断获取值
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            type=bundle.getString("type");
        }
        // "1" requests lesson favorites and "2" requests action favorites; the presenter's answer
        // arrives in the matching setMyStore method.
        if (type.equals("1")){
           presenter.getMystoreLesson(memberId);
        }else if(type.equals("2")){
            presenter.getMystoreAction(memberId);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IStoreFragmentPresenter initPresenter() {
        return new StoreFragmentPresenter(this);
    }

    @Override
    public void setMyStoreLesson(final BaseBean<MyStorLessonBean> lessondata) {
        // Replaces the previous list; the click listener below reads this field, not the
        // parameter.
        lessonlist = lessondata.getData().getList();
        // An empty list shows the empty image and text. A non-empty one hides them, and the
        // adapter is still replaced in both cases.
        if (lessonlist.size() == 0){
            img_empty.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }else {
            img_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
        }
        // A new adapter is built on every response, so a reload fully redraws the grid.
        gridView.setAdapter(new MyStoreLessonAdapter(lessonlist, getActivity(), gridView));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the course, video, ZhangId, JieId, name, ccId, picture and description of
                // the tapped lesson.
                videoinfo.setCourseId( lessonlist.get (position).getCourseId ());
                videoinfo.setVideoId( lessonlist.get (position).getVideoId ());
                videoinfo.setZhangId( lessonlist.get (position).getZhangId ());
                videoinfo.setJieId( lessonlist.get (position).getJieId ());
                videoinfo.setVideoname( lessonlist.get (position).getVideoname ());
                videoinfo.setCcId( lessonlist.get (position).getCcId ());
                videoinfo.setPicUrl( lessonlist.get (position).getPicUrl ());
                videoinfo.setDescription( lessonlist.get (position).getDescription ());
                // "1" tells VideolessonActivity that this is a lesson.
                myIntent("1");
            }
        });

    }

    @Override
    public void setMyStoreAction(final BaseBean<MyStoreActionBean> actiondata) {
        actionlist = actiondata.getData().getList();
        if (actionlist.size() == 0){
            img_empty.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }else {
            img_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
        }
        gridView.setAdapter(new MyStoreActionAdapter(actionlist, getActivity(), gridView));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the motion id, video id, name, ccId and picture are copied for an action.
                videoinfo.setMotionId( actionlist.get (position).getMotionId ());
                videoinfo.setVideoId(actionlist.get (position).getVideoId ());
                videoinfo.setVideoname( actionlist.get (position).getVideoname ());
                videoinfo.setCcId(actionlist.get (position).getCcId ());
                videoinfo.setPicUrl(actionlist.get (position).getPicUrl ());
                // "2" tells VideolessonActivity that this is an action.
                myIntent("2");
            }
        });
    }
    /**
     * Sends the shared Videoinfo as a serializable extra under "videoInfo", plus the type as a
     * string extra.
     */
    private void myIntent(String type) {
        Intent intent = new Intent(getActivity(), VideolessonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoInfo", videoinfo);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        startActivity(intent);
    }
    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Reloads each time the tab becomes visible, except before the first view creation, which
        // loads by itself.
        if (!isFirst) {
            initData();
        }
        //沉浸式状态栏
        Window window = getActivity().getWindow();
        // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// 设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.titlebarcl));
        // Clears any system UI visibility flags left by other screens.
        window.getDecorView().setSystemUiVisibility(0);
    }
}
