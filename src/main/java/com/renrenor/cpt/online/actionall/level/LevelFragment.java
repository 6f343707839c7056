/*
 * Builds a tabbed screen of three difficulty pages. Tab titles come from a string array resource,
 * and each page is a LevelOtherFragment that receives its difficulty label as the "type" argument.
 * onCreateView fills the titles and the page list before creating the adapter, because the adapter
 * reads both. The TabLayout then takes its tabs from the ViewPager. The presenter adds no
 * behaviour of its own.
 */
package com.renrenor.cpt.online.actionall.level;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.level.mvp.ILevelpresenter;
import com.renrenor.cpt.online.actionall.level.mvp.LevelPresenter;
import com.renrenor.cpt.online.actionall.level.mvp.LevelView;
import com.renrenor.cpt.online.actionall.level_other.LevelOtherFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LevelFragment extends BaseFragment<ILevelpresenter> implements LevelView {
    private String[] mTilte;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View view;

    /**
     * Pages in tab order, where position i here pairs with title i in mTilte.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_part, container, false);
        initData();
        initView();
        return view;
    }



    private void initData() {
        mTilte = getResources().getStringArray(R.array.tab_action_LevelTitle);
        // onCreateView can run again when the view is recreated, so clearing keeps the list at
        // three pages instead of growing to six.
        fragmentList.clear();
        // These labels must match the ones LevelOtherFragment compares against: 难度一 selects group
        // 0, 难度二 group 1 and 难度三 group 2.
        fragmentList.add(putData("难度一"));
        fragmentList.add(putData("难度二"));
        fragmentList.add(putData("难度三"));
    }

    /**
     * 创建带难度类型参数的子页面
     *
     * @param type 难度类型
     * @return 子页面
     */
    private Fragment putData(String type) {
        Bundle bundleAll = new Bundle();
        bundleAll.putString("type", type);
        LevelOtherFragment levelOtherFragment = new LevelOtherFragment();
        levelOtherFragment.setArguments(bundleAll);
        return levelOtherFragment;
    }

    private void initView() {
        tabLayout = view.findViewById(R.id.tl_seceondhead);
        viewPager = view.findViewById(R.id.viewpager_secend);
        viewPager.setAdapter(new CostomAdapter(getChildFragmentManager()));
        // Keeps up to three pages on each side alive, so with three pages none is destroyed when
        // switching tabs and none repeats its request.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }


    class CostomAdapter extends FragmentPagerAdapter {

        public CostomAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the title array's length, not fragmentList's size.
            return mTilte.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTilte[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void showLoadingDialog(String loadingMsg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }



    @Override
    public ILevelpresenter initPresenter() {
        return new LevelPresenter(this);
    }

}
