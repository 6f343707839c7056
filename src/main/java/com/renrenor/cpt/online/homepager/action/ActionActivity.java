/*
 * Action library screen: five tab fragments in a ViewPager under a TabLayout, with a bold title
 * and a back button. initData loads the tab titles and fragment list before findview builds the
 * adapter from them, and the back button closes the screen through clickEvent.
 */
package com.renrenor.cpt.online.homepager.action;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.ActionAllFragment;
import com.renrenor.cpt.online.actionall.apparatus.ApparatusFragment;
import com.renrenor.cpt.online.actionall.function.FunctionFragment;
import com.renrenor.cpt.online.actionall.level.LevelFragment;
import com.renrenor.cpt.online.actionall.part.PartFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.homepager.action.mvp.ISettingPresenter;
import com.renrenor.cpt.online.homepager.action.mvp.SettingPresenter;
import com.renrenor.cpt.online.homepager.action.mvp.SettingView;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作库：全部、部位、器械、功能、难度五个标签页
 */
public class ActionActivity extends BaseActivity<ISettingPresenter> implements SettingView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView img_goback;
    private TextView textView;
    /**
     * Tab titles from tab_action_Title, read by getPageTitle.
     */
    private String[] mTilte;
    /**
     * Holds the five tab fragments; their positions line up with mTilte.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        // Gives the status bar the title bar's colour.
        setTitleActionColor(this);
        // The pager reads mTilte and fragmentList as soon as findview sets its adapter.
        initData();
        findview();
        setListener();
    }

    /**
     * Must run before findview, which sets the adapter that reads both fields.
     */
    private void initData() {
        // Same order as the titles in tab_action_Title.
        mTilte = getResources().getStringArray(R.array.tab_action_Title);
        // Position 0, the 全部 tab, followed by 部位, 器械, 功能 and 难度.
        fragmentList.add(new ActionAllFragment());
        fragmentList.add(new PartFragment());
        fragmentList.add(new ApparatusFragment());
        fragmentList.add(new FunctionFragment());
        fragmentList.add(new LevelFragment());
    }

    @Override
    public ISettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        // The back button is the only view wired to this activity's onClick.
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
        }
    }

    @Override
    public void findview() {
        textView = findViewById(R.id.tv_title);
        textView.setText("动作库");
        TextFontUtils.boldfont(textView);
        img_goback = findViewById(R.id.img_goback);
        tabLayout = findViewById(R.id.tl_action);
        viewPager = findViewById(R.id.vp_action);
        // After a restore the manager reattaches its saved fragments by tag, and getItem is not
        // asked for them.
        viewPager.setAdapter(new CostomAdapter(getSupportFragmentManager()));
        // The tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setListener() {
        img_goback.setOnClickListener(this);
    }

    /**
     * Serves the prepared fragments by position instead of creating new ones.
     */
    class CostomAdapter extends FragmentPagerAdapter {
        public CostomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTilte[position];
        }
    }
}
