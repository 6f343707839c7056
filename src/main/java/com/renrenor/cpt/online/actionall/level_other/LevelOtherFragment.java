/*
 * Shows one difficulty's actions in a grid and opens a video lesson when an item is tapped.
 * onCreateView asks the presenter for action data of type "3". When the response arrives on the
 * main thread, setData keeps the full group list and picks the group that matches this page's
 * "type" argument. Only then does it find the GridView and bind the adapter. A tap copies that
 * item's ids, name and picture into a Videoinfo and passes it to VideolessonActivity.
 */
package com.renrenor.cpt.online.actionall.level_other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.adapter.MyScrollGridViewAdapter;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.actionall.level_other.mvp.ILevelOtherPresenter;
import com.renrenor.cpt.online.actionall.level_other.mvp.LevelOtherPresenter;
import com.renrenor.cpt.online.actionall.level_other.mvp.LevelOtherView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.List;

public class LevelOtherFragment extends BaseFragment<ILevelOtherPresenter> implements LevelOtherView {

    private GridView gridView;
    /**
     * The root view is kept so that setData, which runs after the request returns, can look up the
     * grid.
     */
    private View view;
    private String type;

    //存储所有数据集
    protected List<Actionbean1> list = new ArrayList<>();
    //存储列表数据集
    protected List<Actionbean1.ListBean> listdata=new ArrayList<>();

    //联系videolesson
    private Videoinfo videoinfo;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_other, container, false);
        initData();
        return view;
    }
    //接收数据
    private void initListData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // The group index follows the label: for 难度二, listdata becomes list.get(1).getList(). A
        // label that matches none of the three leaves listdata as it was, which is an empty list
        // on first load.
        if (type.equals("难度一")) {
            listdata=list.get(0).getList();
        } else if (type.equals("难度二")) {
            listdata=list.get(1).getList();

        } else if (type.equals("难度三")) {
            listdata=list.get(2).getList();
        }
    }

    private void initData() {
        // Every difficulty page requests the same type "3" data, and the split by difficulty
        // happens later in initListData.
        presenter.getAllActionData("3");
    }

    @Override
    public void showLoadingDialog(String loadingMsg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public ILevelOtherPresenter initPresenter() {
        return new LevelOtherPresenter(this);
    }
    //展示数据
    @Override
    public void setData(BaseBean<List<Actionbean1>> datalist) {
        list=datalist.getData();
        // This must run before the adapter is built, because both the adapter and the click
        // handler read listdata.
        initListData();
        gridView = view.findViewById(R.id.gv_action);
        gridView.setAdapter(new MyScrollGridViewAdapter(getActivity(), listdata));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传递数据videoid
                videoinfo = new Videoinfo();
                // The grid's position indexes listdata, the same list the adapter was given, so
                // each tap maps to the item shown.
                setMygrideVideoinfo(videoinfo,position);
                Intent intent = new Intent(getActivity(), VideolessonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoinfo);
                intent.putExtras(bundle);
                intent.putExtra("type","2");
                intent.putExtra("actiontype","3");
                startActivity(intent);
            }
        });
    }
    private void setMygrideVideoinfo(Videoinfo videoinfo,int position) {
        videoinfo.setMotionId(listdata.get(position).getId());
        videoinfo.setVideoId(listdata.get(position).getVideoId());
        videoinfo.setVideoname(listdata.get(position).getVideoName());
        videoinfo.setCcId(listdata.get(position).getCcId());
        videoinfo.setPicUrl(listdata.get(position).getPicUrl());

    }
}
