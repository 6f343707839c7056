/*
 * Builds a three-tab pager of ApparatusOtherFragment pages. onCreateView inflates the layout and
 * then runs initData before initView, because the pager adapter reads the titles and fragment list
 * that initData fills. Each page gets its own "type" argument, and the TabLayout takes its labels
 * from the adapter's getPageTitle. getCount returns the number of titles while getItem indexes
 * fragmentList, so the title array must not have more entries than the three fragments.
 */
package com.renrenor.cpt.online.actionall.apparatus;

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
import com.renrenor.cpt.online.actionall.apparatus.mvp.ApparatusPresenter;
import com.renrenor.cpt.online.actionall.apparatus.mvp.ApparatusView;
import com.renrenor.cpt.online.actionall.apparatus.mvp.IApparatusPresenter;
import com.renrenor.cpt.online.actionall.apparatus_other.ApparatusOtherFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ApparatusFragment extends BaseFragment<IApparatusPresenter> implements ApparatusView {

    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] mTilte;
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
        mTilte = this.getResources().getStringArray(R.array.tab_action_ApparatusTitle);
        // The list is a field, so clearing it stops a recreated view from growing it, for example
        // from 3 pages to 6.
        fragmentList.clear();
        fragmentList.add(putData("cpt器械一"));
        fragmentList.add(putData("cpt器械二"));
        fragmentList.add(putData("cpt器械三"));
    }

    /**
     * Wraps the label under the "type" key so the page can read it from its arguments.
     */
    private Fragment putData(String type) {
        Bundle bundleAll = new Bundle();
        bundleAll.putString("type", type);
        ApparatusOtherFragment apparatusOtherFragment = new ApparatusOtherFragment();
        apparatusOtherFragment.setArguments(bundleAll);
        return apparatusOtherFragment;
    }

    private void initView() {
        tabLayout = view.findViewById(R.id.tl_seceondhead);
        viewPager = view.findViewById(R.id.viewpager_secend);
        // A child manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new CostomAdapter(getChildFragmentManager()));
        // A limit of 3 keeps pages up to three away from the current one alive, so all three pages
        // stay created while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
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
            return mTilte.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTilte[position];
        }

        /**
         * Only delegates to the base class and changes nothing.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IApparatusPresenter initPresenter() {
        return new ApparatusPresenter(this);
    }
}
