/*
 * Runs two requests for the user screen through the shared Api. Each is subscribed on an IO thread
 * and observed on the main thread, and its disposable is registered at start. updateUserImg
 * reports progress through the view's loading dialog text: an uploading message at start, a
 * success message when the response flag is "1", and a failure message on error. getPersonInfo
 * passes the response to setPersonInfo only when the flag is "1"; other flags and errors leave the
 * view untouched.
 */
package com.renrenor.cpt.online.mineall.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdataUserPresenter extends BasePresenterImpl<UpdataUserView> implements IUpdataUserPresenter {
    public UpdataUserPresenter(UpdataUserView view) {
        super(view);
    }

    @Override
    public void updateUserImg(Map<String, String> params) {
        Api.getInstance().updateUserImg(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Regist>() {
            @Override
            protected void start(Disposable d) {
                addDisposable(d);
                view.showLoadingDialog("上传中。。。");

            }

            @Override
            protected void onSuccees(BaseBean<Regist> t) throws Exception {
                // Logs the raw success flag under the tag shangchuantupian before it is checked.
                Log.i("shangchuantupian",t.isSuccess());
                    // A flag other than "1" changes nothing, so the uploading message stays in the
                    // dialog; no call here dismisses it.
                    if (t.isSuccess().equals("1")) {
                        view.showLoadingDialog("上传成功。。");
                   }
            }

            @Override
            protected void onFailure(String msg) {
                view.showLoadingDialog("上传失败。。。");
            }
        });

    }

    @Override
    public void getPersonInfo(Map<String, String> option) {
        Api.getInstance().getPersonInfo(option).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PersonInfo>() {
            @Override
            protected void start(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccees(BaseBean<PersonInfo> t) throws Exception {
                // The flag is compared as the string "1"; a different value, including "0", skips
                // the view update.
                if(t.isSuccess().equals("1")) {
                    view.setPersonInfo(t);
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });

    }
}
