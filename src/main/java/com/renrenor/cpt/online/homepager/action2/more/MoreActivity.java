/*
 * Filter screen where the user picks options from five groups, sees the picks in a horizontal
 * strip and confirms them back to HomepagerActivity. The presenter's reply arrives in setAction,
 * which builds the grouped ListView through MyMoreAdapter and the strip through RlAdapter. Both
 * adapters receive the same selectList instance, which reset also clears. Tapping a strip item
 * removes it, then either refreshes or rebuilds the list adapter. Confirm sends the picks with
 * page 2, or just closes the screen when nothing is picked.
 */
package com.renrenor.cpt.online.homepager.action2.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.customview.RlAdapter;
import com.renrenor.cpt.online.homepager.action2.more.adapter.MyMoreAdapter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.IMorePresenter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MorePresenter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MoreView;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;
import com.renrenor.cpt.online.homepager.action2.mvp.OnMyItemClick;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity<IMorePresenter> implements MoreView {

    private ListView listView;
    private LinearLayout ll_show;
    private RecyclerView recyclerView;
    private TextView tv_sure;
    private ImageView img_goback;
    private TextView reset;
    private TextView title;
    private MyBean mydata = new MyBean();
    private List<List<MyBean.ItemBean>> list = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * No code here changes either position from -1, and both are passed to every MyMoreAdapter
     * that is built.
     */
    private int pospanrent = -1;//父条目位置
    private int poschild = -1; //子条目位置
    private RlAdapter rlAdapter;//用于显示选中条目的适配器
    private List<SelectBean> selectList = new ArrayList<>();//用于存储所点击的条目的集合
    /**
     * Replaced by a new instance when a strip item is removed while other picks remain, so
     * callbacks always read the field rather than keeping a copy.
     */
    private MyMoreAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        setTitleActionColor(this);
        initDataandFindView();
    }

    private void initDataandFindView() {
        // If the presenter answered synchronously, setAction would run before findview and find
        // listView still null.
        presenter.getAction();
        findview();
    }

    @Override
    public IMorePresenter initPresenter() {
        return new MorePresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
            case R.id.reset:  //点击重置
                //重置管理状态的集合和点击条目的集合
                pospanrent = -1;
                poschild = -1;
                selectList.clear();
                // Before setAction's reply there is nothing picked and no list to refresh.
                if (adapter == null) {
                    break;
                }
                // Redraws the rows against the now-empty selection.
                adapter.notifyDataSetChanged();
                //隐藏选中条目刷新区域
                ll_show.setVisibility(View.GONE);
                // A new strip adapter over the emptied selectList replaces the one built in
                // setAction. It gets the same removal handling attached below.
                rlAdapter = new RlAdapter(selectList, this);//设置选中之后上拉滑动条目
                rlAdapter.setItemClick(new OnMyItemClick() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // Same handling as the strip listener set in setAction. The size check
                        // after it depends on removeItem acting on the shared selectList.
                        rlAdapter.removeItem(postion);
                        if (selectList.size() == 0) {//跟所选集合的数据集合的变化来显示对应所选条目的视图刷新区域
                            ll_show.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {//刷新视图时，注意你 更改后的数据集合
                            // The new MyMoreAdapter replaces the old one, so its OnButtonClick
                            // must be attached again below; without that, the new instance has no
                            // callback to call.
                            adapter = new MyMoreAdapter(list, titleList, MoreActivity.this, pospanrent, poschild, selectList);
                            listView.setAdapter(adapter);
                            adapter.setOnButtonClick(new MyMoreAdapter.OnButtonClick() {
                                @Override
                                public void onClick(View view, int p) {
                                    rlAdapter.notifyDataSetChanged();
                                    ll_show.setVisibility(View.VISIBLE);//显示上拉滑动条目
                                }
                            });
                        }
                    }
                });
                recyclerView.setAdapter(rlAdapter);//设置滑动条目适配器
                break;
            case R.id.tv_sure://点击确定
                // An empty selection closes the screen without starting HomepagerActivity.
                if (selectList.size() == 0) {
                    finish();
                } else {

                    Intent intent = new Intent(this, HomepagerActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast succeeds because selectList is only ever the ArrayList it was
                    // initialised with, and SelectBean is Serializable.
                    bundle.putSerializable("selectList", (Serializable) selectList);
                    intent.putExtras(bundle);
                    intent.putExtra("page", 2);
                    startActivity(intent);
                    // Finishing after startActivity leaves HomepagerActivity in place of this
                    // screen.
                    finish();
                }

                break;
        }

    }

    @Override
    public void findview() {
        // ll_show and recyclerView are not looked up here but in setAction. A reset before the
        // reply therefore stops at the adapter null check and never touches them.
        title = findViewById(R.id.tv_title);
        TextFontUtils.boldfont(title); //设置粗体
        title.setText("更多");
        reset = findViewById(R.id.reset);
        img_goback = findViewById(R.id.img_goback);
        listView = findViewById(R.id.listView);
        tv_sure = findViewById(R.id.tv_sure);

        // Listeners are attached only after the views they use have been found.
        setListener();
    }

    @Override
    public void setListener() {
        img_goback.setOnClickListener(this);
        reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void setAction(BaseBean<MyBean> data) {
        // getData() is dereferenced at once, so a reply without data would throw here.
        mydata = data.getData();

        // Groups are appended and list is never cleared, so a second reply would double the groups
        // while titleList is rebuilt to exactly five.
        list.add(mydata.getCpt_part());
        list.add(mydata.getFunc());
        list.add(mydata.getDifficulty());
        list.add(mydata.getCpt_appliance());
        list.add(mydata.getTrain_type());

        // Cleared first so that repeated calls always leave exactly five titles.
        titleList.clear();
        titleList.add("部位");
        titleList.add("功能");
        titleList.add("难度");
        titleList.add("器械");
        titleList.add("分类");
        // pospanrent and poschild are still -1 here, and selectList is empty unless picks were
        // made before the reply.
        adapter = new MyMoreAdapter(list, titleList, this, pospanrent, poschild, selectList);
        listView.setAdapter(adapter);

        // The strip views are looked up only now, after the reply, which is why reset checks the
        // adapter before using them.
        ll_show = findViewById(R.id.ll_show);
        recyclerView = findViewById(R.id.recyclerView);

        adapter.setOnButtonClick(new MyMoreAdapter.OnButtonClick() {
            @Override
            public void onClick(View view, int p) {
                // rlAdapter is assigned further down in this same method, so it is set before any
                // tap can reach this callback.
                rlAdapter.notifyDataSetChanged();
                ll_show.setVisibility(View.VISIBLE);//显示上拉滑动条目
            }
        }); //设置按钮点击事件
        //线性滑动的方向设置水平滑动
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);

        // Shares selectList with the list adapter, so the strip and the highlighted rows reflect
        // the same picks.
        rlAdapter = new RlAdapter(selectList, this);
        //设置滑动条目的点击事件
        rlAdapter.setItemClick(new OnMyItemClick() {
            @Override
            public void onItemClick(View view, int postion) {
                // The size check runs after removeItem, so it sees the list as the removal left
                // it. The strip hides once the last item is gone, and the rows drop its highlight.
                rlAdapter.removeItem(postion);
                if (selectList.size() == 0) {//跟所选集合的数据集合的变化来显示对应所选条目的视图刷新区域
                    ll_show.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {//刷新视图时，注意你 更改后的数据集合
                    // Same rebuild as in reset's strip listener: a fresh list adapter with its
                    // button callback attached again.
                    adapter = new MyMoreAdapter(list, titleList, MoreActivity.this, pospanrent, poschild, selectList);
                    listView.setAdapter(adapter);
                    adapter.setOnButtonClick(new MyMoreAdapter.OnButtonClick() {
                        @Override
                        public void onClick(View view, int p) {
                            rlAdapter.notifyDataSetChanged();
                            ll_show.setVisibility(View.VISIBLE);//显示上拉滑动条目
                        }
                    });
                }
            }
        });

        // Attached last, after the layout manager and the item click handler are set.
        recyclerView.setAdapter(rlAdapter);//设置滑动条目适配器
    }
}
