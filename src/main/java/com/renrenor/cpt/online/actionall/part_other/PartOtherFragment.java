/*
 * Shows one page of actions as a grid and opens a video lesson when an item is tapped.
 * onCreateView inflates the layout and asks the presenter for data. The presenter's main-thread
 * callback setData stores the response, picks the entry that matches this page's "type" argument
 * and binds its list to the grid. The click handler copies the tapped item into a Videoinfo and
 * passes it to VideolessonActivity.
 */
package com.renrenor.cpt.online.actionall.part_other;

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
import com.renrenor.cpt.online.actionall.part_other.mvp.IPartOtherPresenter;
import com.renrenor.cpt.online.actionall.part_other.mvp.PartOtherPresenter;
import com.renrenor.cpt.online.actionall.part_other.mvp.PartOtherView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.List;

public class PartOtherFragment extends BaseFragment<IPartOtherPresenter> implements PartOtherView {

    private View view;

    private GridView gridView;
    private String  type;
    private Videoinfo videoinfo;
    /**
     * list holds the full response from the latest setData; listdata is the sublist chosen for
     * this page and starts empty.
     */
    protected List<Actionbean1> list =new ArrayList<>();
    protected List<Actionbean1.ListBean> listdata =new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field is set before the request starts, and setData relies on it to find the
        // grid.
        view=inflater.inflate(R.layout.item_other,container,false);
        initData();
        return view;

    }

    private void initListData() {
        //得到传过来的数据type
        Bundle bundle =getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // "cpt部位一" selects response index 0, "cpt部位二" index 1 and "cpt部位三" index 2; any other
        // value leaves listdata unchanged.
        if (type.equals("cpt部位一"))
            listdata = list.get(0).getList();
        else if (type.equals("cpt部位二"))
            listdata = list.get(1).getList();
        else if (type.equals("cpt部位三"))
            listdata = list.get(2).getList();
    }

    private void initData() {
        // Each page sends its own request, and PartOtherPresenter forwards "1" to the Api call.
        presenter.getAllActionData("1");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IPartOtherPresenter initPresenter() {
        return new PartOtherPresenter(this);
    }

    @Override
        public void setData(BaseBean<List<Actionbean1>> datalist) {
        list = datalist.getData();
        // The sublist is chosen only after list is replaced, because initListData indexes into it.
        initListData();
        gridView=view.findViewById(R.id.gv_action);
        // The adapter gets the current listdata, and a later setData builds a new adapter instead
        // of updating this one.
        gridView.setAdapter(new MyScrollGridViewAdapter(getActivity(),listdata));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                videoinfo = new Videoinfo();
                // position indexes listdata directly, the same list the adapter was given.
                setMygrideVideoinfo(videoinfo,position);
                //跳转到VideolessonActivity
                Intent intent = new Intent(getActivity(), VideolessonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoinfo);
                intent.putExtras(bundle);
                intent.putExtra("type","2");
                intent.putExtra("actiontype","1");
                startActivity(intent);

            }
        });


    }

    /**
     * Copies the id, video id, name, ccId and picture URL of the item at position into videoinfo;
     * position must lie within listdata.
     */
    private void setMygrideVideoinfo(Videoinfo videoinfo,int position) {
        videoinfo.setMotionId(listdata.get(position).getId());
        videoinfo.setVideoId(listdata.get(position).getVideoId());
        videoinfo.setVideoname(listdata.get(position).getVideoName());
        videoinfo.setCcId(listdata.get(position).getCcId());
        videoinfo.setPicUrl(listdata.get(position).getPicUrl());
    }
}
