/*
 * Guide screen: it pages through four full-screen images in a ViewPager, with four indicator dots
 * and a button that shows only on the last page and opens BuyActivity. onCreate builds the image
 * views before findview, because findview hands that list to the adapter. A page-change listener
 * keeps the dots and the button's visibility in step with the current page.
 */
package com.renrenor.cpt.online.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.guide.adapter.GuideAdpter;
import com.renrenor.cpt.online.guide.mvp.GuidePresenter;
import com.renrenor.cpt.online.guide.mvp.GuideView;
import com.renrenor.cpt.online.guide.mvp.IGuidePresenter;
import com.renrenor.cpt.online.order.BuyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<IGuidePresenter> implements GuideView {
    private List<ImageView> data;
    private Button bt_go;
    private ViewPager viewPager;
    private ImageView bt_welcome1, bt_welcome2, bt_welcome3, bt_welcome4;
    private GuideAdpter adpter;

    /**
     * The order of these images is the page order; the count of four matches the four dots and the
     * position==3 checks for the last page.
     */
    private static int[] images={R.mipmap.pic_zhy,R.mipmap.pic_haox,R.mipmap.pic_shq,R.mipmap.pic_ful,};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initImages();
        findview();
    }

    private void initImages() {
        bt_go=findViewById(R.id.bt_go);
        data=new ArrayList<>();
        // One LayoutParams object is shared by every page image, and FIT_XY stretches each image
        // to fill its page.
        ViewPager.LayoutParams params=new ViewPager.LayoutParams();
        for (int i = 0; i <images.length ; i++) {
            ImageView  iv=new ImageView(this);
            iv.setLayoutParams(params);
            iv.setImageResource(images[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            data.add(iv);
        }
    }

    @Override
    public IGuidePresenter initPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        switch (id){
            case R.id.bt_go:
                // The guide is not finished here, so it stays on the back stack under BuyActivity.
                Intent intent=new Intent(this, BuyActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void findview() {
        bt_welcome1 = findViewById(R.id.welcome1);
        bt_welcome2 = findViewById(R.id.welcome2);
        bt_welcome3 = findViewById(R.id.welcome3);
        bt_welcome4 = findViewById(R.id.welcome4);
        bt_go=findViewById(R.id.bt_go);
        bt_go.setOnClickListener(this);
        // data must already be filled by initImages here, or the adapter gets no pages.
        adpter=new GuideAdpter(data);
        viewPager=findViewById(R.id.guide_ViewPager);
        viewPager.setAdapter(adpter);
        // The pager starts on page 0 and no page change has happened yet, so the first dot is
        // selected by hand.
        bt_welcome1.setSelected(true);
        viewPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge while scrolling. Example: when dragging
                // from page 2 to page 3, position stays 2 until page 3 settles, so the button
                // appears only then. It hides again as soon as a drag back toward page 2 begins.
                if (position==3){
                    bt_go.setVisibility(View.VISIBLE);
                }else{
                    bt_go.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageSelected(int position) {
                // Selection updates the dots and repeats the button rule in case no scroll
                // callback followed.
                initRoud(position);
                if (position==3){
                    bt_go.setVisibility(View.VISIBLE);

                }else{
                    bt_go.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 引导页小圆点 选中状态改变
     */
    private void initRoud(int position) {
        // Exactly one dot is selected for positions 0 to 3; any other position leaves the dots
        // unchanged.
        switch (position){
            case 0:
                bt_welcome1.setSelected(true);
                bt_welcome2.setSelected(false);
                bt_welcome3.setSelected(false);
                bt_welcome4.setSelected(false);
                break;
            case 1:
                bt_welcome1.setSelected(false);
                bt_welcome2.setSelected(true);
                bt_welcome3.setSelected(false);
                bt_welcome4.setSelected(false);
                break;
            case 2:
                bt_welcome1.setSelected(false);
                bt_welcome2.setSelected(false);
                bt_welcome3.setSelected(true);
                bt_welcome4.setSelected(false);
                break;
            case 3:
                bt_welcome1.setSelected(false);
                bt_welcome2.setSelected(false);
                bt_welcome3.setSelected(false);
                bt_welcome4.setSelected(true);
                break;
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOrder(String orderinfo) {

    }
}
