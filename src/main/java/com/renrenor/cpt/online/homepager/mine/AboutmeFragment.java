/*
 * Shows the profile tab: avatar, nickname, and a percentage text and bar for viewing progress,
 * with entries that open other screens or the phone dialer. Loading runs as a chain. memberId is
 * read from the "userInfo" preferences and a profile request is sent. setPersonInfo fills in the
 * avatar and name, then requests history for the same memberId. setVideoHistoryData shows the play
 * rate. The chain runs on creation and again from visibleToUser. The inflated root is kept in
 * view, and both findView and setPersonInfo look up views through it.
 */
package com.renrenor.cpt.online.homepager.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.mine.mvp.AboutmePresenter;
import com.renrenor.cpt.online.homepager.mine.mvp.AboutmeView;
import com.renrenor.cpt.online.homepager.mine.mvp.IAboutmePresenter;
import com.renrenor.cpt.online.mineall.UpdataUserActivity;
import com.renrenor.cpt.online.mineall.UserAgreementActivity;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.mineall.customview.GlideCircleTransform;
import com.renrenor.cpt.online.mineall.history.HistoryActivity;
import com.renrenor.cpt.online.mineall.mystore.MyStoreActivity;
import com.renrenor.cpt.online.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutmeFragment extends BaseFragment <IAboutmePresenter> implements AboutmeView {
    private View view;
    private TextView bt_layer;
    private TextView bt_mystore;
    private TextView bt_person;
    private TextView bt_phone;
    private TextView bt_history;

    private Intent intent;
    private TextView tv_nine;
    private TextView tv_progress;
    private ProgressBar process;
    private String memberId;
    private  String headpic;


    /**
     * Preferences store named "userInfo"; only the "memberId" key is read here.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
    private ImageView img_my;

    protected PersonInfo personInfo = new PersonInfo();

    /**
     * Static, so every instance shares the typeface that the latest onCreateView loaded from
     * assets.
     */
    public static Typeface typeface;
    private List<VideoHistoryBean.ListBean> historylist=new ArrayList<>();
    private String totleVideo ="";
    private String playRate;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_aboutme,container,false);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "akrobat-black.woff.ttf");
        // Must run after view is inflated, because findView looks up every widget through it.
        findView();
        memberId = spUtils.getString("memberId");
        Map<String,String> map =new HashMap<>();
        map.put("memberId",memberId);
        // First step of the load chain; its result arrives in setPersonInfo.
        presenter.getPersonInfo(map);


        return view;
    }

    private void findView() {
        bt_layer=view.findViewById(R.id.bt_layer);
        // Every clickable entry uses this fragment as its listener, and onClick dispatches on the
        // view id.
        bt_layer.setOnClickListener(this);
        img_my=view.findViewById(R.id.img_my);
        img_my.setOnClickListener(this);
        bt_mystore=view.findViewById(R.id.bt_mystore);
        bt_mystore.setOnClickListener(this);
        bt_person=view.findViewById(R.id.person);
        bt_person.setOnClickListener(this);
        bt_phone=view.findViewById(R.id.bt_phone);
        bt_phone.setOnClickListener(this);
        tv_progress=view.findViewById(R.id.tv_progress);
        process=view.findViewById(R.id.progress);
        bt_history=view.findViewById(R.id.bt_history);
        bt_history.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base fragment handles the click first, then the switch below starts the screen for
        // the tapped entry.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.bt_history:
                intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_layer:
                intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);

                break;
            // The avatar and the personal entry both open UpdataUserActivity.
            case R.id.img_my:
                intent = new Intent(getActivity(), UpdataUserActivity.class);
                startActivity(intent);

                break;
            case R.id.bt_mystore:
                intent = new Intent(getActivity(), MyStoreActivity.class);
                startActivity(intent);

                break;
            case R.id.person:
                intent = new Intent(getActivity(), UpdataUserActivity.class);
                startActivity(intent);

                break;
            case R.id.bt_phone:

                intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but places no call.
                intent.setAction(Intent.ACTION_DIAL);

                intent.setData(Uri.parse("tel:" + "010-55500000"));
                startActivity(intent);
                break;
        }
    }
    @Override
    public void setPersonInfo(BaseBean<PersonInfo> data) {
        personInfo = data.getData();
         headpic = personInfo.getMember().getHeadUrl();
        String nik =personInfo.getMember().getNick();
        // An empty head URL skips loading and leaves the avatar view as it was; otherwise
        // GlideCircleTransform is applied as a bitmap transform.
        if (!headpic.equals("")) {
            Glide.with(this).load(headpic).bitmapTransform(new GlideCircleTransform(getActivity())).into(img_my);
        }
        // The nickname view is looked up here instead of in findView, on every profile response.
        tv_nine=view.findViewById(R.id.tv_nine);
        tv_nine.setText(nik);
        // History is requested only after a profile response arrives, so it depends on the first
        // request succeeding.
        presenter.getVideoHistory(memberId);
    }

    @Override
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData) {
        historylist = videoHistoryData.getData().getList();
        totleVideo =videoHistoryData.getData().getVideoCount();
       playRate = videoHistoryData.getData().getPlayRate();
        tv_progress.setText(playRate+"%");
        // parseInt needs a plain integer string. For example, "45" shows "45%" and sets the bar to
        // 45, while "45.5" throws NumberFormatException after the text is already set.
        int percent = Integer.parseInt(playRate);
        process.setProgress(percent);

    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
            // Reads memberId again and reruns the whole chain each time the tab becomes visible,
            // refreshing the name, avatar and progress.
            memberId = spUtils.getString("memberId");
            Map<String, String>map = new HashMap<>();
            map.put("memberId",memberId);
        presenter.getPersonInfo(map);

    }

    @Override
    public IAboutmePresenter initPresenter() {
        // Supplies the presenter the base fragment uses, bound to this fragment as its view.
        return new AboutmePresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }
}
