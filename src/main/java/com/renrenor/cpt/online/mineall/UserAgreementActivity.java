/*
 * Shows a static screen whose text comes entirely from the layout. onCreate sets the layout, the
 * title bar colour, the bold title and the back-arrow listener in that order, and clickEvent
 * finishes the activity when the back arrow is tapped.
 */
package com.renrenor.cpt.online.mineall;

import android.os.Bundle;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.BasePresenter;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.utils.TextFontUtils;

/**
 * 用户协议: title, back arrow and the agreement text from the layout; no presenter.
 */
public class UserAgreementActivity extends BaseActivity<BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findview and setListener, which look up views in this layout and would
        // get null without it.
        setContentView(R.layout.activity_useragreement);
        setTitleActionColor(this);
        findview();
        setListener();
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen makes no requests, so it supplies no presenter.
        return null;
    }

    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
        }
    }

    @Override
    public void findview() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("用户协议");
        TextFontUtils.boldfont(tv_title);
    }

    @Override
    public void setListener() {
        findViewById(R.id.img_goback).setOnClickListener(this);
    }
}
