/*
 * Lists every action group in a ListView with a letter side bar for jumping. onCreateView inflates
 * the layout, and onActivityCreated asks the presenter that initPresenter creates for all action
 * data with the argument "0". The presenter reports back through setData, which binds the rows
 * with ActionAllAdapter and wires the side bar. The "type" argument is stored, but nothing here
 * uses it.
 */
package com.renrenor.cpt.online.actionall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.adapter.ActionAllAdapter;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.actionall.mvp.ActionAllPresenter;
import com.renrenor.cpt.online.actionall.mvp.ActionallView;
import com.renrenor.cpt.online.actionall.mvp.IActionAllPresenter;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.action.custom.SideBar;

import java.util.ArrayList;
import java.util.List;

public class ActionAllFragment extends BaseFragment<IActionAllPresenter> implements ActionallView {
    private List<Integer> img = new ArrayList<>();
    private List<Integer> img2 = new ArrayList<>();
    private List<Integer> img3 = new ArrayList<>();
    private String type = "";
    private ListView listView;
    private View view;
    private SideBar sideBar;
    protected List<Actionbean1> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_action_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request is sent before the arguments are read, so it never depends on type.
        ititData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, which replaces the "" default.
            type = bundle.getString("type");
        }
    }

    private void ititData() {
        presenter.getAllActionData("0");
    }

    private void initview() {
        listView=view.findViewById(R.id.listView);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public IActionAllPresenter initPresenter() {
        return new ActionAllPresenter(this);
    }

    @Override
    public void setData(BaseBean<List<Actionbean1>> datalist) {
        // The response list replaces the field outright, so an earlier result is dropped rather
        // than merged.
        list = datalist.getData();
        // The view inflated in onCreateView is still held, so the lookup can be done here each
        // time data arrives.
        listView=view.findViewById(R.id.listView);
        listView.setAdapter(new ActionAllAdapter(list, getContext()));
        sideBar=view.findViewById(R.id.side_bar1);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // The side bar index is used directly as a list position, so side bar entries must
                // line up one to one with the group rows.
                listView.setSelection(index);
                sideBar.scaleTextPaint.setColor(getResources().getColor(R.color.white));
            }
        });

    }
}
