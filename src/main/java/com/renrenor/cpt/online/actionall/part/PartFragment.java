/*
 * Builds a tab strip over a ViewPager whose pages are PartOtherFragment instances, each given a
 * different "type" string in its arguments. Tab titles come from a string array resource. Each
 * page does its own loading, and the presenter created here has an empty getData.
 */
package com.renrenor.cpt.online.actionall.part;

import android.os.Bundle;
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
import com.renrenor.cpt.online.actionall.part.mvp.IPartPresenter;
import com.renrenor.cpt.online.actionall.part.mvp.PartPresenter;
import com.renrenor.cpt.online.actionall.part.mvp.PartView;
import com.renrenor.cpt.online.actionall.part_other.PartOtherFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PartFragment extends BaseFragment<IPartPresenter> implements PartView {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTilte;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_part, container, false);
        // initData must run before initView, because the adapter set in initView reads mTilte and
        // fragmentList.
        initData();
        initView();
        return view;
    }



    private void initData() {
        mTilte = getResources().getStringArray(R.array.tab_action_SecondTitle);
        // fragmentList is a field, so clearing it stops a second onCreateView on the same instance
        // from appending three more pages.
        fragmentList.clear();
        fragmentList.add(putData("cpt部位一"));
        fragmentList.add(putData("cpt部位二"));
        fragmentList.add(putData("cpt部位三"));
    }

    /**
     * Wraps a new PartOtherFragment with the given string under the "type" key, which that
     * fragment reads to pick its entry in the response.
     */
    private Fragment putData(String type) {

        Bundle bundleAll = new Bundle();
        bundleAll.putString("type", type);
        PartOtherFragment partOtherFragment =new PartOtherFragment();
        partOtherFragment.setArguments(bundleAll);
        return  partOtherFragment;
    }


    private void initView() {
        tabLayout = view.findViewById(R.id.tl_seceondhead);
        viewPager = view.findViewById(R.id.viewpager_secend);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new CostomAdapter(getChildFragmentManager()));
        // Keeps up to three pages on each side of the current one alive, so their views, and the
        // request each page fires from onCreateView, are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IPartPresenter initPresenter() {
        return new PartPresenter(this);
    }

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
            // The page count comes from the title array while getItem indexes fragmentList, so the
            // array is expected to hold as many entries as the three pages added in initData.
            return mTilte.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTilte[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
