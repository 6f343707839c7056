/*
 * Screen that sets its layout, title bar colour, bold title and back-arrow listener in onCreate,
 * then only reacts to the back arrow by finishing. It implements BuyView and creates a
 * BuyPresenter through initPresenter.
 */
package com.renrenor.cpt.online.order;

import android.os.Bundle;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.order.mvp.BuyPresenter;
import com.renrenor.cpt.online.order.mvp.BuyView;
import com.renrenor.cpt.online.order.mvp.IBuyPresenter;
import com.renrenor.cpt.online.utils.TextFontUtils;

/**
 * 购买: only a title and a back arrow; the code has no purchase logic.
 */
public class BuyActivity extends BaseActivity<IBuyPresenter> implements BuyView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        setTitleActionColor(this);
        findview();
        setListener();
    }

    @Override
    public IBuyPresenter initPresenter() {
        // The presenter is given this activity as its BuyView.
        return new BuyPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        // Only the back arrow is handled; any other id passes through with no effect.
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
        }
    }

    @Override
    public void findview() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("购买");
        TextFontUtils.boldfont(tv_title);
    }

    @Override
    public void setListener() {
        findViewById(R.id.img_goback).setOnClickListener(this);
    }
}
