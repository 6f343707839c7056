/*
 * Searches actions by name, shows the matches in a grid and opens the video lesson screen for a
 * tapped match. Tapping tv_ok runs clickEvent, which puts the typed text into the map under
 * "motionName" and asks MySearchPresenter for the list. The presenter then calls setActionList,
 * which replaces the stored list, shows or hides the empty-state views, and installs a new adapter
 * and item listener. findview assigns every view field, so onCreate calls it only after
 * setContentView, and it must run before any click or callback.
 */
package com.renrenor.cpt.online.homepager.action2.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;
import com.renrenor.cpt.online.homepager.action2.customview.MyActionGridViewAdapter2;
import com.renrenor.cpt.online.homepager.action2.search.mvp.IMySearchPresenter;
import com.renrenor.cpt.online.homepager.action2.search.mvp.MySearchPresenter;
import com.renrenor.cpt.online.homepager.action2.search.mvp.MySearchView;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySearchActivity extends BaseActivity<IMySearchPresenter>implements MySearchView {
    private GridView listview_oner;
    private EditText searchview;
    private ImageView img_back;
    private TextView tv_empty;
    private ImageView img_empty;
    private TextView tv_ok;
    private TextView title;
    /**
     * One Videoinfo object serves every tap, and each tap overwrites its fields before the lesson
     * screen is started.
     */
    private Videoinfo videoinfo=new Videoinfo();
    /**
     * Replaced on each result; the item listener reads this field when clicked, so a position
     * indexes the latest result.
     */
    private List<SlActionbean.ListBean>myActionlist= new ArrayList<>();
    /**
     * Reused across searches and cleared before each one, so the only key sent is motionName.
     */
    private Map<String,String>map=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysearch);
        // Translucency is cleared and bar-background drawing enabled so that the status bar color
        // set next is actually drawn.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.textselect));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        findview();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setActionList(BaseBean<SlActionbean> Actiondata) {

        myActionlist=Actiondata.getData().getList();
        // An empty result shows the empty text and image, yet the grid itself stays visible in
        // both cases.
        if (myActionlist.size()==0){
            tv_empty.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.VISIBLE);

        }else {
            tv_empty.setVisibility(View.GONE);
            img_empty.setVisibility(View.GONE);
        }
        listview_oner.setVisibility(View.VISIBLE);
        // A new adapter is built per result, and it gets the grid so it can size cells from the
        // grid's width.
        listview_oner.setAdapter(new MyActionGridViewAdapter2(myActionlist,this,listview_oner));
        listview_oner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped match's ids, name and picture into the shared Videoinfo, which
                // goes into the intent as a Serializable.
                videoinfo.setMotionId(myActionlist.get(position).getId());
                videoinfo.setVideoId(myActionlist.get(position).getVideoId());
                videoinfo.setVideoname(myActionlist.get(position).getVideoName());
                videoinfo.setCcId(myActionlist.get(position).getCcId());
                videoinfo.setPicUrl(myActionlist.get(position).getPicUrl());
                Intent intent= new Intent(MySearchActivity.this, VideolessonActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("videoInfo",videoinfo );
                intent.putExtras(bundle);
                intent.putExtra("type","2");
                intent.putExtra("actiontype","0");
                startActivity(intent);
            }
        });

    }

    @Override
    public IMySearchPresenter initPresenter() {
        return new MySearchPresenter(this);
    }

    @Override
    public void findview() {
        listview_oner=findViewById(R.id.listview_oner);
        title=findViewById(R.id.title);
        img_back=findViewById(R.id.img_back);
        tv_empty=findViewById(R.id.tv_empty);
        img_empty=findViewById(R.id.img_empty);
        tv_ok=findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySearchActivity.this.finish();
            }
        });
        searchview=findViewById(R.id.my_search);
        // The cursor stays hidden until the field is touched; returning false lets the EditText
        // still handle the touch for focus and typing.
        searchview.setCursorVisible(false);
        searchview.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    searchview.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @Override
    public void clickEvent(int id) {
        switch (id){
            case R.id.tv_ok:
                String mysearch=searchview.getText().toString();
                // Empty text hides the grid and sends no request, but whitespace such as " " is
                // not empty and is searched.
                if (!mysearch.equals("")){
                    map.clear();
                    map.put("motionName",mysearch);
                    presenter.getActionList(map);
                    // The grid is shown at once, before the results arrive.
                    listview_oner.setVisibility(View.VISIBLE);
                }else {
                    listview_oner.setVisibility(View.GONE);

                }
                InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard, which closes it after the user has been typing.
                inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                // Hides the cursor again until the next touch.
                searchview.setCursorVisible(false);
                break;
        }
    }
}
