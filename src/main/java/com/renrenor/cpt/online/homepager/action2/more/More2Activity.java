/*
 * Filter screen that asks the presenter for option groups and, when setAction receives them, shows
 * five titled groups in a ListView through MyMoreAdapter. titleList and listdata are filled in the
 * same five-slot order, which matches the positionParent scheme in SelectBean. clickEvent handles
 * only the back button; reset and confirm are registered but fall through to default. The row and
 * cell click listeners are attached, but their bodies are empty.
 */
package com.renrenor.cpt.online.homepager.action2.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.more.adapter.MyMoreAdapter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.IMorePresenter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MorePresenter;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MoreView;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.util.ArrayList;
import java.util.List;

public class More2Activity extends BaseActivity<IMorePresenter> implements MoreView {

    private ListView listView;
    private TextView tv_sure;
    private ImageView img_goback;
    private TextView reset;
    private TextView title;
    private NoScrollGridView gridView;

    private List<String> titleList = new ArrayList<>();
    private MyBean mydata = new MyBean();
    /**
     * Holds one list per group, in the order setAction adds them. It is never cleared, so a second
     * setAction call would append five more groups.
     */
    private List<List<MyBean.ItemBean>> listdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // findview must run first, because initData attaches a listener to listView.
        findview();
        initData();
    }

    private void initData() {
        // If the presenter answered synchronously here, setAction would see an empty titleList,
        // since the titles are added only below.
        presenter.getAction();

        titleList.clear();
        titleList.add("部位");
        titleList.add("功能");
        titleList.add("难度");
        titleList.add("器械");
        titleList.add("分类");

        //点击gridview的点击事件处理
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positionParent, long id) {
                // Looks up the grid inside the clicked row; each row click overwrites the field
                // with that row's grid.
                gridView = view.findViewById(R.id.gv_action);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionChild, long id) {
                    }
                });
            }
        });

    }

    @Override
    public void setAction(BaseBean<MyBean> data) {
        // getData() is dereferenced at once, so a reply without data would throw here.
        mydata = data.getData();
        listdata.add(mydata.getCpt_part());
        listdata.add(mydata.getFunc());
        listdata.add(mydata.getDifficulty());
        listdata.add(mydata.getCpt_appliance());
        listdata.add(mydata.getTrain_type());
        // The rows show the groups; with no strip on this screen a pick needs no further callback.
        MyMoreAdapter adapter = new MyMoreAdapter(listdata, titleList, this, -1, -1, new ArrayList<SelectBean>());
        adapter.setOnButtonClick(new MyMoreAdapter.OnButtonClick() {
            @Override
            public void onClick(View view, int positionChild) {
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void clickEvent(int id) {
        // Only the back button is handled; clicks on reset and tv_sure land in default and do
        // nothing.
        switch (id) {
            case R.id.img_goback:
                finish();
                break;

            default:
                break;

        }

    }

    @Override
    public void findview() {
        title = findViewById(R.id.tv_title);
        TextFontUtils.boldfont(title);
        title.setText("更多");
        reset = findViewById(R.id.reset);
        listView = findViewById(R.id.listView);
        tv_sure = findViewById(R.id.tv_sure);

        img_goback = findViewById(R.id.img_goback);
        // Listeners are attached here, so every view they use must already be found above.
        setListener();
    }

    @Override
    public void setListener() {
        // The activity itself is passed as the click listener for all three views.
        img_goback.setOnClickListener(this);
        reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public IMorePresenter initPresenter() {
        // The presenter receives this activity as its MoreView, which is how its reply reaches
        // setAction.
        return new MorePresenter(this);
    }
}
