/*
 * Base for the app's activities. onCreate builds the presenter through initPresenter and registers
 * the activity with ActivityManager. onDestroy detaches the presenter, closes the loading dialog
 * and unregisters the activity. Each click goes through onClick to clickEvent with the view id, so
 * subclasses set this activity as the listener and switch on ids.
 */
package com.renrenor.cpt.online.base.baselmpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.BasePresenter;
import com.renrenor.cpt.online.utils.ActivityManager;

/**
 * Activity基类：onCreate里创建presenter，点击统一交给clickEvent，一个加载框，登记到ActivityManager。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ready once super.onCreate returns, so subclass code after that call can use it.
     */
    public P presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        ActivityManager.getAppInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initPresenter may return null, so detach only runs when there is a presenter.
        if (presenter != null) {
            presenter.detach();
        }
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissLoadingDialog();
        ActivityManager.getAppInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Subclasses handle clicks by view id in clickEvent and never override onClick.
        clickEvent(v.getId());
    }

    /**
     * 加载框只有一个，每次调用替换其文字
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.setMessage(msg);
        // Calls while the dialog is already showing only change its text, and a finishing activity
        // never shows it.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 状态栏颜色与标题栏一致
     */
    public void setTitleActionColor(Activity activity) {
        // setStatusBarColor needs API 21 or later.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.titlebarcl));
        // The light status bar flag gives dark icons on the title bar colour; it exists only from
        // API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public abstract P initPresenter();

    public abstract void clickEvent(int id);

    public abstract void findview();

    public abstract void setListener();
}
