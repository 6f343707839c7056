/*
 * Base for the app's fragments. onCreate builds the presenter and onDestroy detaches it.
 * visibleToUser fires when the fragment is both visible in its pager and resumed, whichever of the
 * two happens last.
 */
package com.renrenor.cpt.online.base.baselmpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renrenor.cpt.online.base.BasePresenter;

/**
 * Fragment基类：onCreate里创建presenter；可见且已resume时调用visibleToUser。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before the fragment is resumed; that case is picked up in
        // onResume instead.
        if (isVisibleToUser && isResumed()) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the fragment that became visible before it resumed, and a return to a screen
        // whose visible page stays the same.
        if (getUserVisibleHint()) {
            visibleToUser();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending subscriptions and drops its view reference.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 对用户可见时调用
     */
    protected void visibleToUser() {

    }

    public abstract P initPresenter();
}
