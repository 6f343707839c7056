/*
 * Hosts a tab strip over a ViewPager with three pages. Each page is a FunctionOtherFragment whose
 * "type" argument names the group it shows. onActivityCreated builds the page list before wiring
 * the pager, because the adapter reads fragmentList and mTilte. Tab titles come from a string
 * array resource, and the page count is that array's length, so the array must not be longer than
 * the three fragments added. The presenter adds no methods of its own.
 */
package com.renrenor.cpt.online.actionall.function;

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
import com.renrenor.cpt.online.actionall.function.mvp.FunctionPresenter;
import com.renrenor.cpt.online.actionall.function.mvp.FunctionView;
import com.renrenor.cpt.online.actionall.function.mvp.IFunctionPresenter;
import com.renrenor.cpt.online.actionall.function_other.FunctionOtherFragment;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment<IFunctionPresenter> implements FunctionView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages in tab order. The list is cleared before it is refilled, so repeated initData calls do
     * not add duplicates.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private View view;
    /**
     * Tab titles from resources; the array's length is the adapter's page count.
     */
    private String[] mTilte;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_part, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData comes first because the adapter set in initView reads mTilte and fragmentList.
        initData();
        initView();
    }

    private void initView() {
        tabLayout = view.findViewById(R.id.tl_seceondhead);
        viewPager = view.findViewById(R.id.viewpager_secend);
        viewPager.setAdapter(new CostomAdapter(getChildFragmentManager()));
        // Keeps up to three pages on each side alive, so with three tabs all pages keep their
        // views while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Puts the type in a Bundle under "type", the key FunctionOtherFragment reads to choose its
     * group.
     */
    private Fragment putData(String type) {
        Bundle bundleAll = new Bundle();
        bundleAll.putString("type", type);
        FunctionOtherFragment functionOtherFragment = new FunctionOtherFragment();
        functionOtherFragment.setArguments(bundleAll);
        return functionOtherFragment;
    }

    private void initData() {
        mTilte = getResources().getStringArray(R.array.tab_action_FunctionTitle);
        fragmentList.clear();
        // The order here must match the title array and the server's group order: "功能一" is page 0
        // and reads group 0.
        fragmentList.add(putData("功能一"));
        fragmentList.add(putData("功能二"));
        fragmentList.add(putData("功能三"));
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IFunctionPresenter initPresenter() {
        return new FunctionPresenter(this);
    }


    class CostomAdapter extends FragmentPagerAdapter {

        public CostomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance, so the pager reuses the fragment objects held in
            // fragmentList.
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
            return super.instantiateItem(container, position);
        }
    }


}
