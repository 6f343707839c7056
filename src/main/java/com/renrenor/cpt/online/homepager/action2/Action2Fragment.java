/*
 * Shows a filterable list of training actions, where the user narrows the list through five
 * category popups (part, function, difficulty, qixie, type) and removes filters by tapping chips
 * in a horizontal row. On creation the fragment asks the presenter for the category lists
 * (delivered to setAction) and for a first page of actions (delivered to setActionList). Every
 * filter change goes through the same steps: update selectList, turn it into request parameters
 * with search, and call presenter.getActionList. The ps_* fields remember which popup cell each
 * category has selected, so they must stay in step with selectList.
 */
package com.renrenor.cpt.online.homepager.action2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BaseFragment;
import com.renrenor.cpt.online.homepager.action2.bean.Action2Bean;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;
import com.renrenor.cpt.online.homepager.action2.customview.MyActionGridViewAdapter2;
import com.renrenor.cpt.online.homepager.action2.customview.PopwindowAdapter;
import com.renrenor.cpt.online.homepager.action2.customview.RlAdapter;
import com.renrenor.cpt.online.homepager.action2.more.MoreActivity;
import com.renrenor.cpt.online.homepager.action2.mvp.Aciton2Presenter;
import com.renrenor.cpt.online.homepager.action2.mvp.Action2View;
import com.renrenor.cpt.online.homepager.action2.mvp.IAciton2Presenter;
import com.renrenor.cpt.online.homepager.action2.mvp.OnMyItemClick;
import com.renrenor.cpt.online.homepager.action2.search.MySearchActivity;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the Action2View for Aciton2Presenter: the presenter fetches data, and this fragment
 * turns that data and the user's taps into filter state and list contents.
 */
public class Action2Fragment extends BaseFragment<IAciton2Presenter> implements Action2View {

    /**
     * Root view inflated in onCreateView; findView and setActionList look up children in it, so it
     * must be set before either runs.
     */
    private View view;
    private ImageView img_more;
    private ImageView img_search;
    private View popupView;
    /**
     * Header labels that open the category popups; selectSet flips their arrow icon while a popup
     * is open.
     */
    private TextView part, function, level, qixie, type;
    /**
     * ll_title anchors each popup drop-down; ll_show holds the chip row and is hidden whenever no
     * filter is selected.
     */
    private LinearLayout ll_title, ll_show;
    /**
     * A new window is built by initPopwindow on every header tap and replaces this reference; the
     * item and background listeners dismiss whichever window is current.
     */
    private PopupWindow popupWindow;
    private LayoutInflater mLayoutInflater;
    private TextView bg;
    /**
     * Grid inside the current popup; it is reassigned by initPopwindow, so adapters must be set on
     * it only after that call.
     */
    private NoScrollGridView gr_title;
    private GridView listview_oner;
    private PopwindowAdapter adapter;
    /**
     * Display names for each category's popup, rebuilt from the matching bean list each time its
     * popup opens; the popup click handlers index them by the same position as the bean lists.
     */
    private List<String> list_df, list_pt, list_ty, list_fc,list_al;
    private TextView tv_choice;
    private RecyclerView recyclerView;
    private RlAdapter rlAdapter;
    /**
     * Position of the selected cell in each category's popup, or -1 when that category has no
     * filter; it is passed to PopwindowAdapter so a reopened popup highlights the earlier choice.
     */
    private int ps_part = -1, ps_function = -1, ps_level = -1, ps_qixie = -1, ps_type = -1;
    private Action2Bean datalist = new Action2Bean();
    /**
     * Category beans from setAction; until that callback runs they are these empty lists, so a
     * popup opened earlier shows no cells.
     */
    private List<Action2Bean.DifficultyBean> list_difficulty = new ArrayList<>();
    private List<Action2Bean.CptPartBean> list_part = new ArrayList<>();
    private List<Action2Bean.FuncBean> list_function = new ArrayList<>();
    private List<Action2Bean.TrainTypeBean> list_type = new ArrayList<>();
    private List<Action2Bean.CptApplianceBean> list_appliance = new ArrayList<>();
    /**
     * Active filters shown as chips; each entry's type is one of "part", "function", "difficulty",
     * "qixie" or "type", and the popup handlers keep at most one entry per type by replacing
     * rather than appending.
     */
    private List<SelectBean> selectList = new ArrayList<>();
    /**
     * Filters handed in by the host activity's intent under "selectList"; null when the activity
     * was started without them.
     */
    private List<SelectBean> restoredSelectList = new ArrayList<>();

    private RelativeLayout rl_action;
    /**
     * Actions currently shown in the grid; item clicks index into it, so it is replaced together
     * with the grid's adapter.
     */
    private List<SlActionbean.ListBean> myActionlist = new ArrayList<>();
    private ImageView img_empty;
    private TextView tv_empty;
    private boolean titleis;
    /**
     * One Videoinfo reused for every grid tap; its fields are overwritten before each launch of
     * the lesson screen.
     */
    private Videoinfo videoinfo = new Videoinfo();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.action_fragment, container, false);
        restoredSelectList.clear();
        // The filters come from the host activity's intent, so any fragment in that activity reads
        // the same extra.
        Intent intent = getActivity().getIntent();
        restoredSelectList = (List<SelectBean>) intent.getSerializableExtra("selectList");
        // findView must run before either branch: it binds ll_show and recyclerView, which initRv
        // and the visibility change use, and it starts the category request.
        findView();
        // With restored filters the chips are shown at once and the first request already carries
        // them; for example, a restored entry ("qixie", name, "3") makes the first request
        // {appliance=3}.
        if (restoredSelectList != null) {
            // Copied into selectList rather than assigned, because the chip adapter is created
            // over selectList itself in initRv.
            selectList.addAll(restoredSelectList);
            ll_show.setVisibility(View.VISIBLE);
            initRv();
            HashMap<String, String> map = new HashMap<>();
            search(map, selectList);
            presenter.getActionList(map);
        } else {
            // Without restored filters the chip row keeps its layout visibility and the first page
            // is fetched unfiltered.
            initRv();
            initData();
        }

        return view;
    }


    /**
     * Creates the name lists, requests the category data, binds every view and registers this
     * fragment as the click listener for the five headers and the two icons.
     */
    private void findView() {
        list_df = new ArrayList<>();
        list_pt = new ArrayList<>();
        list_ty = new ArrayList<>();
        list_fc = new ArrayList<>();
        list_al=new ArrayList<>();
        // The category request starts here; its reply fills the bean lists in setAction, which the
        // popups read later.
        presenter.getAction();
        ll_title = view.findViewById(R.id.ll_title);
        part = view.findViewById(R.id.part);
        part.setOnClickListener(this);
        function = view.findViewById(R.id.function);
        function.setOnClickListener(this);
        level = view.findViewById(R.id.level);
        level.setOnClickListener(this);
        qixie = view.findViewById(R.id.qixie);
        qixie.setOnClickListener(this);
        type = view.findViewById(R.id.type);
        type.setOnClickListener(this);

        rl_action = view.findViewById(R.id.rl_action);
        recyclerView = view.findViewById(R.id.recyclerView);
        ll_show = view.findViewById(R.id.ll_show);

        img_more = view.findViewById(R.id.img_more);
        img_more.setOnClickListener(this);
        img_search = view.findViewById(R.id.img_search);
        img_search.setOnClickListener(this);

        img_empty = view.findViewById(R.id.img_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
    }

    /**
     * Requests the unfiltered first page of actions; the reply arrives in setActionList.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        presenter.getActionList(map);
    }


    /**
     * Sets up the horizontal chip row over selectList; tapping a chip removes that filter and
     * requests the list again.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        rlAdapter = new RlAdapter(selectList, getActivity());
        rlAdapter.setItemClick(new OnMyItemClick() {
            @Override
            public void onItemClick(View view, int postion) {
                // deletPosition must run before removeItem because it reads the type of the entry
                // still at that position to clear the matching ps_* field.
                deletPosition(postion);
                rlAdapter.removeItem(postion);
                Map<String, String> map = new HashMap<>();
                // When the last chip is removed the row is hidden and the map starts with pageNum
                // 1; search then adds no keys because no filters remain.
                if (selectList.size() == 0) {
                    ll_show.setVisibility(View.GONE);
                    map.put("pageNum", "1");
                    presenter.getActionList(map);
                }
                // Rebuilds the request from whatever filters remain; for example, removing the
                // "part" chip from [part, difficulty] leaves a request with only the difficulty
                // key.
                search(map, selectList);
                presenter.getActionList(map);
            }


        });

        recyclerView.setAdapter(rlAdapter);
    }


    /**
     * Starts analytics page tracking when the base fragment reports it has become visible;
     * onResume does the same for normal lifecycle resumes.
     */
    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        MobclickAgent.onPageStart("ActionPage"); //统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ActionPage"); //统计页面
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Ends the "ActionPage" analytics session begun in visibleToUser or onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActionPage");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Both orientation branches request portrait, so a rotation to landscape sends the activity
     * back to portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Toggles a header's selected state and swaps its right-hand icon: down arrow when deselected,
     * up arrow when selected. Because the popup's dismiss listener calls it again, each open/close
     * pair returns the header to where it started.
     */
    private void selectSet(TextView textView) {
        if (textView.isSelected()) {
            textView.setSelected(false);
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.icon_tip_down);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set first or the icon would not appear at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable,
                    null);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.icon_tip_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable,
                    null);
            textView.setSelected(true);
        }

    }

    /**
     * 重置rv中被删除条目所属类别的选中位置
     */
    private void deletPosition(int position) {
        // Only the five known type strings are matched; an entry with any other type leaves every
        // ps_* field unchanged.
        if (selectList.get(position).getType().equals("part")) {
            ps_part = -1;
        } else if (selectList.get(position).getType().equals("function")) {
            ps_function = -1;
        } else if (selectList.get(position).getType().equals("difficulty")) {
            ps_level = -1;
        } else if (selectList.get(position).getType().equals("qixie")) {
            ps_qixie = -1;
        } else if (selectList.get(position).getType().equals("type")) {
            ps_type = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below only reacts to this fragment's
        // own header and icon ids.
        super.onClick(v);
        switch (v.getId()) {
            // Each header case follows the same order: flip the arrow, build and show a new popup,
            // re-flip the arrow on dismiss, fill the grid from the category beans, and handle a
            // cell tap by updating the chip list and requesting filtered results.
            case R.id.part:
                selectSet(part);
                // initPopwindow must come before setOnDismissListener and the adapter, because it
                // replaces both popupWindow and gr_title.
                initPopwindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectSet(part);
                    }
                });
                // Names are rebuilt from list_part each time, so the popup reflects the latest
                // setAction data; position i in list_pt matches list_part.get(i).
                list_pt.clear();
                for (int i = 0; i < list_part.size(); i++) {
                    list_pt.add(list_part.get(i).getName());

                }
                // ps_part tells the adapter which cell to show as already chosen; -1 means none.
                adapter = new PopwindowAdapter(list_pt, getActivity(), ps_part);
                gr_title.setAdapter(adapter);
                gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View grview, final int position, long id) {
                        // The tapped cell's label view is kept so its background can be marked as
                        // selected before the popup closes.
                        tv_choice = grview.findViewById(R.id.tv_pop);
                        ps_part = position;
                        Map<String, String> map = new HashMap<>();
                        boolean isHas = false;
                        if (selectList.size() == 0) {
                            ll_show.setVisibility(View.GONE);
                        }
                        // Whatever the list size, the chip row ends up visible, since a filter is
                        // being added or replaced.
                        ll_show.setVisibility(View.VISIBLE);
                        // An existing "part" chip is overwritten in place so each category
                        // contributes at most one filter; only if none exists is a new chip
                        // appended at the end.
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getType().equals("part")) {
                                rlAdapter.rePlace(j, list_pt.get(position), "" + list_part.get(position).getCode());
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            SelectBean selectItem = new SelectBean("part", list_pt.get(position), "" + list_part.get(position).getCode());
                            rlAdapter.addItem(selectItem, selectList.size());
                        }
                        tv_choice.setBackgroundResource(R.mipmap.icon_text_bg_selected);
                        search(map, selectList);
                        // The tapped code is written after search, so it wins over any value
                        // search took from selectList under the same "part" key.
                        map.put("part", "" + list_part.get(position).getCode());
                        presenter.getActionList(map);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.function:
                selectSet(function);
                initPopwindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectSet(function);
                    }
                });
                list_fc.clear();
                for (int i = 0; i < list_function.size(); i++) {
                    list_fc.add(list_function.get(i).getName());

                }
                adapter = new PopwindowAdapter(list_fc, getActivity(), ps_function);

                gr_title.setAdapter(adapter);

                // Same flow as the part popup, for function filters stored under type "function"
                // and sent under the key "funcs".
                gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View grview, final int position, long id) {
                        tv_choice = grview.findViewById(R.id.tv_pop);
                        ps_function = position;
                        boolean isHas = false;
                        if (selectList.size() == 0) {
                            ll_show.setVisibility(View.GONE);
                        }
                        ll_show.setVisibility(View.VISIBLE);
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getType().equals("function")) {
                                rlAdapter.rePlace(j, list_fc.get(position), "" + list_function.get(position).getCode());
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            SelectBean selectItem = new SelectBean("function", list_fc.get(position), "" + list_function.get(position).getCode());
                            rlAdapter.addItem(selectItem, selectList.size());
                        }
                        tv_choice.setBackgroundResource(R.mipmap.icon_text_bg_selected);
                        Map<String, String> map = new HashMap<>();
                        search(map, selectList);
                        // Written after search so the tapped function code takes priority over
                        // whatever selectList held under "funcs".
                        map.put("funcs", "" + list_function.get(position).getCode());
                        presenter.getActionList(map);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.level:
                selectSet(level);
                initPopwindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectSet(level);
                    }
                });
                list_df.clear();
                for (int i = 0; i < list_difficulty.size(); i++) {
                    list_df.add(list_difficulty.get(i).getName());

                }
                adapter = new PopwindowAdapter(list_df, getActivity(), ps_level);
                gr_title.setAdapter(adapter);
                // Difficulty popup; unlike part and function, the request relies only on search
                // reading the updated selectList and adds no key of its own.
                gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View grview, final int position, long id) {
                        tv_choice = grview.findViewById(R.id.tv_pop);
                        Map<String, String> map = new HashMap<>();
                        ps_level = position;
                        boolean isHas = false;
                        if (selectList.size() == 0) {
                            ll_show.setVisibility(View.GONE);
                        }
                        ll_show.setVisibility(View.VISIBLE);
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getType().equals("difficulty")) {
                                rlAdapter.rePlace(j, list_df.get(position), "" + list_difficulty.get(position).getCode());
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            SelectBean selectItem = new SelectBean("difficulty", list_df.get(position), "" + list_difficulty.get(position).getCode());
                            rlAdapter.addItem(selectItem, selectList.size());
                        }

                        tv_choice.setBackgroundResource(R.mipmap.icon_text_bg_selected);

                        search(map, selectList);
                        presenter.getActionList(map);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.qixie:
                selectSet(qixie);
                initPopwindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectSet(qixie);
                    }
                });
                list_al.clear();
                for (int i = 0; i < list_appliance.size(); i++) {
                    list_al.add(list_appliance.get(i).getName());

                }
                adapter = new PopwindowAdapter(list_al, getActivity(), ps_qixie);
                gr_title.setAdapter(adapter);
                // Qixie popup: chips use type "qixie", and search sends their code under the
                // request key "appliance".
                gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View grview, final int position, long id) {

                        tv_choice = grview.findViewById(R.id.tv_pop);
                        ps_qixie = position;
                        boolean isHas = false;
                        if (selectList.size() == 0) {
                            ll_show.setVisibility(View.GONE);
                        }
                        ll_show.setVisibility(View.VISIBLE);
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getType().equals("qixie")) {
                                rlAdapter.rePlace(j, list_al.get(position), "" + list_appliance.get(position).getCode());
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            SelectBean selectItem = new SelectBean("qixie", list_al.get(position), "" + list_appliance.get(position).getCode());
                            rlAdapter.addItem(selectItem, selectList.size());
                        }
                        tv_choice.setBackgroundResource(R.mipmap.icon_text_bg_selected);
                        Map<String, String> map = new HashMap<>();
                        search(map, selectList);
                        presenter.getActionList(map);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.type:
                selectSet(type);
                initPopwindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        selectSet(type);
                    }
                });
                list_ty.clear();
                for (int i = 0; i < list_type.size(); i++) {
                    list_ty.add(list_type.get(i).getName());

                }

                adapter = new PopwindowAdapter(list_ty, getActivity(), ps_type);
                gr_title.setAdapter(adapter);
                // Type popup: chips use type "type", and search sends their code under the request
                // key "trainType".
                gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View grview, final int position, long id) {

                        tv_choice = grview.findViewById(R.id.tv_pop);
                        ps_type = position;
                        boolean isHas = false;
                        if (selectList.size() == 0) {
                            ll_show.setVisibility(View.GONE);
                        }
                        ll_show.setVisibility(View.VISIBLE);
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getType().equals("type")) {
                                rlAdapter.rePlace(j, list_ty.get(position), "" + list_type.get(position).getCode());
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            SelectBean selectItem = new SelectBean("type", list_ty.get(position), "" + list_type.get(position).getCode());
                            rlAdapter.addItem(selectItem, selectList.size());
                        }
                        tv_choice.setBackgroundResource(R.mipmap.icon_text_bg_selected);
                        Map<String, String> map = new HashMap<>();
                        search(map, selectList);
                        presenter.getActionList(map);
                        popupWindow.dismiss();
                    }
                });
                break;
            // The two icons open separate screens; neither changes the filter state kept here.
            case R.id.img_more:
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                startActivity(intent);
                break;
            case R.id.img_search:
                Intent searchIntent = new Intent(getActivity(), MySearchActivity.class);
                startActivity(searchIntent);
                break;


        }

    }

    /**
     * 实现动作检索
     */
    private void search(Map<String, String> map, List<SelectBean> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getType().equals("difficulty")) {
                map.put("difficulty", "" + selectList.get(i).getCode());
            } else if (selectList.get(i).getType().equals("qixie")) {
                map.put("appliance", "" + selectList.get(i).getCode());
            } else if (selectList.get(i).getType().equals("part")) {
                map.put("part", selectList.get(i).getCode());
            } else if (selectList.get(i).getType().equals("function")) {
                map.put("funcs", selectList.get(i).getCode());
            } else if (selectList.get(i).getType().equals("type")) {
                map.put("trainType", selectList.get(i).getCode());
            }
        }
    }

    /**
     * Builds, shows and returns nothing but leaves a new popup in popupWindow and its grid in
     * gr_title, anchored below the header row.
     */
    private void initPopwindow() {
        mLayoutInflater = LayoutInflater.from(getActivity());
        popupView = mLayoutInflater.inflate(R.layout.popwindow_title, null);
        bg = popupView.findViewById(R.id.bg);
        // Tapping the popup's background area closes it, hiding the chip row first if no filter is
        // selected.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList.size() == 0) {
                    ll_show.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // which also triggers the header's dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A transparent background drawable is set because PopupWindow relies on having a
        // background to handle outside touches on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        popupWindow.setBackgroundDrawable(dw);
        // The grid is looked up after showing, but before the caller sets its adapter, so the
        // cells are filled in the window that is already visible.
        popupWindow.showAsDropDown(ll_title);
        gr_title = popupView.findViewById(R.id.gr_title);
    }

    /**
     * Loading state is not shown by this view; both callbacks do nothing.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    //InitPresenter
    @Override
    public IAciton2Presenter initPresenter() {
        return new Aciton2Presenter(this);
    }

    @Override
    public void setAction(BaseBean<Action2Bean> data) {
        datalist = data.getData();
        list_difficulty = datalist.getDifficulty();
        list_part = datalist.getCpt_part();
        list_function = datalist.getFunc();
        list_type = datalist.getTrain_type();
        list_appliance = datalist.getCpt_appliance();
    }

    @Override
    public void setActionList(BaseBean<SlActionbean> actiondatalist) {
        myActionlist = actiondatalist.getData().getList();
        if (myActionlist.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
            img_empty.setVisibility(View.GONE);
        }
        listview_oner = view.findViewById(R.id.listview_oner);
        // A new adapter is built on every result, so the grid always matches myActionlist, which
        // the click handler indexes.
        listview_oner.setAdapter(new MyActionGridViewAdapter2(myActionlist, getActivity(), listview_oner));

        listview_oner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped action's ids, name and picture into the shared Videoinfo,
                // which is then passed to the lesson screen as the "videoInfo" extra.
                videoinfo.setMotionId(myActionlist.get(position).getId());
                videoinfo.setVideoId(myActionlist.get(position).getVideoId());
                videoinfo.setVideoname(myActionlist.get(position).getMotionName());
                videoinfo.setCcId(myActionlist.get(position).getCcId());
                videoinfo.setPicUrl(myActionlist.get(position).getPicUrl());

                Intent intent = new Intent(getActivity(), VideolessonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoInfo", videoinfo);
                intent.putExtras(bundle);
                // The lesson screen receives two fixed string extras, "type" and "actiontype",
                // alongside the video info.
                intent.putExtra("type", "2");
                intent.putExtra("actiontype", "0");
                startActivity(intent);

            }
        });

    }
}
