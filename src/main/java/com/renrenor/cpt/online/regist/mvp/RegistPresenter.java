/*
 * Sends the registration screen's two requests through Api, subscribing on the io scheduler and
 * delivering results on the Android main thread, and registers each subscription through
 * addDisposable. getcode only logs the outcome, while regist shows progress and result text
 * through the view's loading dialog and, when the response's isSuccess string equals "1", hands
 * the response to view.setUserinfo.
 */
package com.renrenor.cpt.online.regist.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.login.bean.Users;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegistPresenter extends BasePresenterImpl<RegistView> implements IRegistPresenter {

    public RegistPresenter(RegistView v) {
        super(v);
    }

    @Override
    public void getcode(String phonenumber) {
        Api.getInstance().getcode(phonenumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Regist>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                        Log.i("22222222", "222222成功");
                    }

                    @Override
                    protected void onSuccees(BaseBean<Regist> t) throws Exception {

                    }

                    @Override
                    protected void onFailure(String msg) {
                                Log.e("333333",msg);
                    }
                });

    }

    @Override
    public void regist(String phonenumber, String code) {
        Api.getInstance().regist(phonenumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Users>() {
                    @Override
                    protected void start(Disposable d) {
                        view.showLoadingDialog("登录中");
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<Users> t) throws Exception {
                        Log.i("登录信息：", t.getStatus());
                        // isSuccess is compared as a string, so only the exact text "1" counts;
                        // any other value, such as "true", takes the failure branch.
                        if (t.isSuccess().equals("1")) {
                            view.showLoadingDialog("登录成功");
                            view.setUserinfo(t);
                        } else {
                            view.showLoadingDialog("登录失败");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                  // Failures reported by BaseObserver show the same text as a response whose flag
                  // is not "1".
                  view.showLoadingDialog("登录失败");
                    }
                });
    }
}
