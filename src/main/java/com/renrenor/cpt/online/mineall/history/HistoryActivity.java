/*
 * Lists a member's watch history in a grid and opens a tapped entry in the lesson screen. onCreate
 * reads the member id from the userInfo preferences and asks the presenter for the history. The
 * presenter calls back setVideoHistoryData, which stores the returned list, toggles the
 * empty-state views, and binds a new adapter and item click listener to the grid. A tap copies the
 * entry at that position into a Videoinfo and sends it to VideolessonActivity as a serializable
 * extra.
 */
package com.renrenor.cpt.online.mineall.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.mineall.history.adpter.HistoryAdapter;
import com.renrenor.cpt.online.mineall.history.mvp.HistoryPresenter;
import com.renrenor.cpt.online.mineall.history.mvp.HistoryView;
import com.renrenor.cpt.online.mineall.history.mvp.IHistoryPresenter;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<IHistoryPresenter> implements HistoryView {
    private ImageView imageView;
    private TextView textView;
    private String memberId;
    /**
     * Starts empty and is replaced by the server's list on each response; the adapter and the
     * click handler both read the list stored here.
     */
    private List<VideoHistoryBean.ListBean> historylist=new ArrayList<>();
    private GridView gv_history;
    public SPUtils spUtils=new SPUtils( PolyvApplication.AppContext,"userInfo");
    protected Videoinfo nogridViewinfo;
    private ImageView img_empty;
    private TextView tv_empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitleActionColor(this);
        img_empty = findViewById(R.id.img_empty);
        tv_empty = findViewById(R.id.tv_empty);
        textView = findViewById(R.id.tv_title);
        textView.setText("观看历史");
        TextFontUtils.boldfont(textView);
        imageView = findViewById(R.id.img_goback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.this.finish();
            }
        });
        // The presenter answers asynchronously, so the grid stays unbound until
        // setVideoHistoryData runs.
        memberId=spUtils.getString("memberId");
        presenter.getVideoHistory(memberId);
    }
    @Override
    public IHistoryPresenter initPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void clickEvent(int id) {

    }

    @Override
    public void findview() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData) {
        historylist = videoHistoryData.getData().getList();
        // An empty list shows the empty image and text. Either way the grid is still bound below,
        // so an empty response also clears it.
        if(historylist.size()==0){
            img_empty.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }else {
            img_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
        }
        // The grid is looked up on every response rather than in onCreate, and each response gets
        // a fresh adapter and click listener.
        gv_history = findViewById(R.id.gv_history);
        gv_history.setAdapter(new HistoryAdapter(historylist, this, gv_history));
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nogridViewinfo = new Videoinfo();
                // position indexes historylist directly, which matches the grid's order because
                // the adapter was given this same list object.
                nogridViewinfo = setMygrideVideoinfo(nogridViewinfo, position);
                MyIntent(nogridViewinfo);
            }
        });
    }
    /**
     * Copies eight fields of the entry at position into the given Videoinfo and returns that same
     * object.
     */
    private Videoinfo setMygrideVideoinfo(Videoinfo videoinfo,int position){
        videoinfo.setCourseId(historylist.get(position).getCourseId());
        videoinfo.setVideoId(historylist.get(position).getVideoId());
        videoinfo.setZhangId(historylist.get(position).getZhangId());
        videoinfo.setJieId(historylist.get(position).getJieId());
        videoinfo.setVideoname(historylist.get(position).getVideoname());
        videoinfo.setCcId(historylist.get(position).getCcId());
        videoinfo.setPicUrl(historylist.get(position).getPicUrl());
        videoinfo.setDescription(historylist.get(position).getDescription());
        return  videoinfo;
    }
    //视频跳转
    private void MyIntent(Videoinfo videoinfo) {
        // The lesson screen receives the entry under the key videoInfo, plus a type extra of "1".
        Intent intent = new Intent(HistoryActivity.this, VideolessonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoInfo", videoinfo);
        intent.putExtras(bundle);
        intent.putExtra("type","1");
        startActivity(intent);

}}
