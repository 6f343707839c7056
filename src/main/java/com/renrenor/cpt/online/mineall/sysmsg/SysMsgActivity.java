/*
 * System-message screen that only inflates its layout. It binds no views, registers no listeners
 * and does nothing on clicks. Its presenter adds no behaviour of its own.
 */
package com.renrenor.cpt.online.mineall.sysmsg;

import android.os.Bundle;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.mineall.sysmsg.mvp.ISysMsgPresenter;
import com.renrenor.cpt.online.mineall.sysmsg.mvp.SysMsgPresenter;
import com.renrenor.cpt.online.mineall.sysmsg.mvp.SysMsgView;

public class SysMsgActivity extends BaseActivity<ISysMsgPresenter> implements SysMsgView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysmsg);
    }

    @Override
    public void setListener() {
    }

    @Override
    public ISysMsgPresenter initPresenter() {
        // The activity itself is handed to SysMsgPresenter as its view.
        return new SysMsgPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
    }

    @Override
    public void findview() {

    }
}
