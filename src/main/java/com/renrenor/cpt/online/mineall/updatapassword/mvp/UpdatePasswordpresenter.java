/*
 * Drives the password-change screen: each method starts a call from Api on the IO scheduler, gets
 * results on the Android main thread and handles them through a BaseObserver. Each subscription is
 * passed to addDisposable from the base presenter. Results reach the view field either as data
 * through setData or as a message through showLoadingDialog.
 */
package com.renrenor.cpt.online.mineall.updatapassword.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.mineall.updatapassword.bean.Updatauser;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdatePasswordpresenter extends BasePresenterImpl<UpdatePasswordView> implements IUpdatePasswordpresenter {
    public UpdatePasswordpresenter(UpdatePasswordView view) {
        super(view);
    }

    @Override
    public void updatapassword(Map<String, String> map) {
        // The map goes to member/updatePassword as form fields; its keys are whatever the caller
        // supplies, and nothing here checks them.
        Api.getInstance()
                .updateps(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Updatauser>() {
                    @Override
                    protected void start(Disposable d) {
                        // This runs on subscription, so the request is registered with the base
                        // presenter before any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<Updatauser> t) throws Exception {
                        Log.i("修改密码成功信息",t.getMsg());
                        // Only status "200" reaches setData; any other status shows its message.
                        if(t.getStatus().equals("200")){
                            // On status 200, getData() is assumed non-null; if it is null this
                            // throws, BaseObserver catches and prints the exception, and setData
                            // is then skipped.
                            Log.i("修改密码成功信息",t.getData().getExamIndate());
                            view.setData(t);
                        } else {
                            // A failure reported in the response body is shown through the same
                            // dialog call as a transport error, using the server's message.
                            view.showLoadingDialog(t.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.showLoadingDialog(msg);
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        // Requests an SMS code through member/sendSMSCode; success only logs the status, so the
        // view hears nothing unless the request fails.
        Api.getInstance()
                .getcode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Regist>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                        Log.i("22222222","222222成功");
                    }

                    @Override
                    protected void onSuccees(BaseBean<Regist> t) throws Exception {

                        Log.i("修改密码验证码信息",t.getStatus());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        Log.e("333333",msg);
                        // Network and parsing errors arrive here as text already built by
                        // ExceptionHelper.
                        view.showLoadingDialog(msg);
                    }
                });
    }
}
