/*
 * Carries out the three login requests for a LoginView. Each method takes an Observable from the
 * Api singleton, runs it on the RxJava IO scheduler and delivers results on the Android main
 * thread, so the callbacks can touch the view. Each subscribes a BaseObserver whose start hands
 * its Disposable to addDisposable from the base presenter. Both login calls branch on isSuccess():
 * only the string "1" passes the response to the view and reports loginSuccess. Any other value,
 * or a failure in regist, shows a failure message through showLoadingDialog.
 */
package com.renrenor.cpt.online.login.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.login.bean.PasswordUserBean;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.login.bean.Users;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter extends BasePresenterImpl<LoginView> implements ILoginPresenter {
    public LoginPresenter(LoginView view) {
        super(view);
    }



    @Override
    public void getcode(String phonenumber) {
        // Asks the server to send a code to the phone number; the response body is not read, and
        // failures are only logged.
        Api.getInstance().getcode(phonenumber)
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

                    }

                    @Override
                    protected void onFailure(String msg) {
                        Log.e("333333",msg);
                    }
                });

    }

    @Override
    public void regist(String phonenumber,String authcode) {
        // Logs in with the phone number and the code from getcode. The loading dialog opens in
        // start, before the request runs, and each outcome calls showLoadingDialog again with a
        // result message.
        Api.getInstance().regist(phonenumber,authcode)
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
                        // The log shows getStatus(), while the branch below tests isSuccess().
                        Log.i("登录信息：",t.getStatus());
                        if (t.isSuccess().equals("1")){
                            // saveUserinfo runs before loginSuccess, so whatever loginSuccess does
                            // can rely on the saved data.
                            view.showLoadingDialog("登录成功");
                            view.saveUserinfo(t);
                            view.loginSuccess();
                        }else {
                            view.showLoadingDialog("登录失败");
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.showLoadingDialog("登录失败");
                    }
                });
    }

    /**
     * 密码登录
     * @param map
     */
    @Override
    public void passwordLogin(Map<String, String> map) {
        // Logs in with caller-built form fields passed to the Api as is; unlike regist, no loading
        // dialog is opened in start.
        Api.getInstance().passwordLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PasswordUserBean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<PasswordUserBean> t) throws Exception {
                        // Same success test as regist, but the response goes to getPassworUserinfo
                        // instead of saveUserinfo.
                        if(t.isSuccess().equals("1")){
                            view.showLoadingDialog("登录成功");
                            view.getPassworUserinfo(t);
                            view.loginSuccess();
                        }else {
                            view.showLoadingDialog("登录失败");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });

    }
}
