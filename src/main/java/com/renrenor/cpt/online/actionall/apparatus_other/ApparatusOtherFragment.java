/*
 * Shows one equipment category's action videos as a grid and opens a video lesson when a cell is
 * tapped. Creating the view asks the presenter for all action data with key "4". The presenter
 * calls back setData on the main thread, which stores the returned groups, picks one group by the
 * "type" argument, binds it to the grid through MyScrollGridViewAdapter and installs the click
 * handler. A tap copies the chosen entry into a Videoinfo and passes it in an Intent to
 * VideolessonActivity. The grid is looked up only in setData, so it stays unbound until the
 * response arrives.
 */
package com.renrenor.cpt.online.actionall.apparatus_other;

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
import com.renrenor.cpt.online.actionall.apparatus_other.mvp.ApparatusOtherPresenter;
import com.renrenor.cpt.online.actionall.apparatus_other.mvp.ApparatusOtherView;
import com.renrenor.cpt.online.actionall.apparatus_other.mvp.IApparatusOtherPresenter;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.List;

public class ApparatusOtherFragment extends BaseFragment<IApparatusOtherPresenter> implements ApparatusOtherView {
    private View view;
    private GridView gridView;
    private String type;
    /**
     * Groups as returned by the server, replaced as a whole in setData; their order decides which
     * tab gets which group.
     */
    protected List<Actionbean1> list = new ArrayList<>();

    /**
     * Entries shown in the grid. It starts empty and then points at one group's list, so the
     * adapter and the click handler index into the same list.
     */
    protected List<Actionbean1.ListBean> listdata = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field and assigned before the request is sent, because setData
        // looks up the grid in it later.
        view = inflater.inflate(R.layout.item_other, container, false);
        initData();
        return view;
    }

    private Videoinfo videoinfo;

    // Picks the category's entries by the tab type passed in the arguments
    private void initListData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Tab types map to groups by position: "cpt器械一" reads group 0, "cpt器械二" group 1 and
        // "cpt器械三" group 2; any other type leaves listdata unchanged, which is empty before the
        // first response.
        if (type.equals("cpt器械一")) {
            listdata = list.get(0).getList();
        } else if (type.equals("cpt器械二")) {
            listdata = list.get(1).getList();
        } else if (type.equals("cpt器械三")) {
            listdata = list.get(2).getList();
        }
    }

    private void initData() {
        // Requests action data with key "4", the same value the click handler later sends as
        // "actiontype".
        presenter.getAllActionData("4");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IApparatusOtherPresenter initPresenter() {
        return new ApparatusOtherPresenter(this);
    }

    @Override
    public void setData(BaseBean<List<Actionbean1>> datalist) {
        // This must be stored before initListData runs, because that method reads groups from this
        // list by index.
        list = datalist.getData();
        initListData();
        gridView = view.findViewById(R.id.gv_action);
        // The adapter and the click handler both read listdata, so grid position p is element p of
        // that list.
        gridView.setAdapter(new MyScrollGridViewAdapter(getActivity(), listdata));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh Videoinfo is built on each tap and kept in the field before it is sent.
                videoinfo = new Videoinfo();
                setMygrideVideoinfo(videoinfo, position);
                Intent intent = new Intent(getActivity(), VideolessonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoinfo);
                intent.putExtras(bundle);
                // These are fixed extras on every tap from this screen: "type" is "2" and
                // "actiontype" matches the request key "4".
                intent.putExtra("type", "2");
                intent.putExtra("actiontype", "4");
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the id, videoId, videoName, ccId and picUrl of the entry at position; the entry's id
     * is stored as the motion id.
     */
    private void setMygrideVideoinfo(Videoinfo videoinfo, int position) {
        videoinfo.setMotionId(listdata.get(position).getId());
        videoinfo.setVideoId(listdata.get(position).getVideoId());
        videoinfo.setVideoname(listdata.get(position).getVideoName());
        videoinfo.setCcId(listdata.get(position).getCcId());
        videoinfo.setPicUrl(listdata.get(position).getPicUrl());
    }
}
