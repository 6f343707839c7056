/*
 * Main screen: four tab fragments in a ViewPager, linked to a TabLayout that takes its labels from
 * TITLES. The pager adapter creates each fragment by position. onAttachFragment gives
 * FirstpageFragment a callback that moves the pager to another tab. Layout, findview and
 * setListener run in that order, because the adapter needs the views that findview looks up.
 */
package com.renrenor.cpt.online.homepager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.homepager.action2.Action2Fragment;
import com.renrenor.cpt.online.homepager.firstpage.FirstpageFragment;
import com.renrenor.cpt.online.homepager.lesson.LessonFragment;
import com.renrenor.cpt.online.homepager.mine.AboutmeFragment;
import com.renrenor.cpt.online.homepager.mvp.HomepagerPresenter;
import com.renrenor.cpt.online.homepager.mvp.HomepagerView;
import com.renrenor.cpt.online.homepager.mvp.IHomepagerPresenter;

/**
 * 主页: the four tabs in a ViewPager under a bottom tab bar. The "page" extra picks the tab it
 * opens on; Action2Fragment reads its "selectList" extra from this activity's intent.
 */
public class HomepagerActivity extends BaseActivity<IHomepagerPresenter> implements HomepagerView {
    /**
     * The order must match the switch in getItem: 0 首页, 1 课表, 2 动作, 3 我的.
     */
    private static final String[] TITLES = {"首页", "课表", "动作", "我的"};
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findview looks up the pager and tab bar.
        setContentView(R.layout.activity_homepager);
        findview();
        setListener();
    }

    @Override
    public IHomepagerPresenter initPresenter() {
        return new HomepagerPresenter(this);
    }

    @Override
    public void findview() {
        viewPager = findViewById(R.id.vp_home);
        tabLayout = findViewById(R.id.tab_home);
    }

    @Override
    public void setListener() {
        // 四个页面常驻，切换时不重建
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position yet, so each fragment is built once per activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FirstpageFragment();
                    case 1:
                        return new LessonFragment();
                    case 2:
                        return new Action2Fragment();
                    // Position 3, the last of the four, falls here.
                    default:
                        return new AboutmeFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // No "page" extra opens 首页 at 0; for example page=2 opens 动作.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // 首页横幅第p张切到第p+1个tab; set here so a restored fragment gets it too
        if (fragment instanceof FirstpageFragment) {
            ((FirstpageFragment) fragment).setOnButtonClick(new FirstpageFragment.OnButtonClick() {
                @Override
                public void onClick(View v, int position) {
                    // viewPager is read at click time, so it is already set even for a fragment
                    // attached while super.onCreate restores state. Position 1, for example, opens
                    // tab 2, 动作.
                    viewPager.setCurrentItem(position + 1);
                }
            });
        }
    }

    @Override
    public void clickEvent(int id) {

    }
}
