/*
 * Shows the "my favorites" screen as two swipeable tabs. Each tab is a StoreFragment whose "type"
 * argument is "1" or "2". onCreate fills the titles and fragments in initData before findview
 * attaches the pager adapter, because that adapter reads both lists. The back image finishes the
 * activity through clickEvent. The nested gesture listener finishes the activity on a long
 * rightward fling.
 */
package com.renrenor.cpt.online.mineall.mystore;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.mineall.mystore.fragment.StoreFragment;
import com.renrenor.cpt.online.mineall.mystore.mvp.IMyStorePresenter;
import com.renrenor.cpt.online.mineall.mystore.mvp.MyStorePresenter;
import com.renrenor.cpt.online.mineall.mystore.mvp.MyStoreView;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的页面
 */

public class MyStoreActivity extends BaseActivity<IMyStorePresenter> implements MyStoreView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled once in initData. Index 0 holds the type "1" fragment and index 1 holds the type "2"
     * fragment, matching tab order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles from the string array resource; its length is the page count the adapter reports.
     */
    private String[] mTilte;
    private TextView textView;
    private ImageView img_goback;
    private String memberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystore);
        setTitleActionColor(this);
        // Must precede findview: the adapter installed there calls getCount and getItem, which
        // read mTilte and fragmentList.
        initData();
        findview();
        setListener();
    }

    private void initData() {
        mTilte=getResources().getStringArray(R.array.tab_action_Mystore);//指定标题的title
        // The first tab gets type "1"; StoreFragment loads lesson favorites for it.
        fragmentList.add(putData("1"));
        // The second tab gets type "2", which loads action favorites.
        fragmentList.add(putData("2"));
    }

    /**
     * 创建带有类型参数的fragment
     */
    private Fragment putData(String type){
        // StoreFragment reads the "type" key from these arguments in its initData to decide which
        // request to make.
        Bundle bundleAll = new Bundle();
        bundleAll.putString("type",type);
        StoreFragment storeFragment = new StoreFragment();
        storeFragment.setArguments(bundleAll);
        //将数据传入
        return storeFragment;
    }

    @Override
    public IMyStorePresenter initPresenter() {
        return new MyStorePresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        // Only the back image id is handled; any other id reaching here is ignored.
        switch (id) {
            case R.id.img_goback:
                //返回
                finish();
                break;
        }
    }

    @Override
    public void findview() {
        tabLayout = findViewById(R.id.tl_seceondhead);
        viewPager = findViewById(R.id.viewpager_secend);
        // The adapter is set before setupWithViewPager so the tabs are built from getPageTitle.
        viewPager.setAdapter(new CostomAdapter(getSupportFragmentManager()));
        // With two pages, a limit of 2 keeps both fragments attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);//预加载两页
        tabLayout.setupWithViewPager(viewPager);
        textView = findViewById(R.id.tv_title);
        textView.setText("我的收藏");
        TextFontUtils.boldfont(textView);
        img_goback = findViewById(R.id.img_goback);
        // The activity is the click listener; clickEvent receives the back image id.
        img_goback.setOnClickListener(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * Serves the fragments prebuilt in fragmentList rather than creating them per position. The
     * page count comes from the title array.
     */
    class CostomAdapter extends FragmentPagerAdapter {
        //设置tablayout的数据
        public CostomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTilte.length;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mTilte[position];
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates to the base implementation.
            return super.instantiateItem(container, position);
        }
    }
    //手势监听器

    public class GestureDetectorListion implements GestureDetector.OnGestureListener{

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
        /**
         * @param e1 第一次按下的手指的移动事件
         * @param e2 第一次按下的手指的离开事件
         * @param distanceX x轴距离
         * @param distanceY y轴距离
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e)  {

        }

        /**
         * @param e1 第一次按下的手指的移动事件
         * @param e2 第一次按下的手指的离开事件
         * @param velocityX 水平方向速度
         * @param velocityY 竖直方向速度
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when the finger travels more than 100 px horizontally with
            // nonzero horizontal velocity. For example, down at x=50 and up at x=200 gives 150, so
            // the activity finishes. Down at x=200 and up at x=50 is a leftward fling and does
            // nothing.
            if (e1.getX()-e2.getX()>100 && Math.abs (velocityX)>0){
                //向左滑动不做处理
            }else if (e2.getX()-e1.getX()>100 && Math.abs (velocityX)>0){
                //向右滑动关闭页面
                finish();
            }
            // Returns false in every branch, so the fling is never reported as consumed.
            return false;
        }
    }
    //标志

    boolean flingFinishEnabled = true;

}
