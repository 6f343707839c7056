/*
 * Sends the profile-update map through Api on an io thread and handles the reply on the Android
 * main thread, through a BaseObserver typed to Regist. On success it writes the result to the log.
 * The subscription is handed to the base presenter as soon as it starts.
 */
package com.renrenor.cpt.online.mineall.person.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonPresenter extends BasePresenterImpl<PersonView> implements IPersonPresenter {
    public PersonPresenter(PersonView iView) {
        super(iView);
    }

    @Override
    public void updatePersonInfo(Map<String, String> map) {

        // subscribeOn runs the network call off the main thread, and observeOn brings the
        // callbacks back onto it, so they may touch UI.
        Api.getInstance().updatePersonInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Regist>() {
            @Override
            protected void onSuccees(BaseBean<Regist> baseBean) throws Exception {
              Log.i("shangchuantupian",baseBean.isSuccess());
            }

            @Override
            protected void onFailure(String msg) {

            }

            @Override
            protected void start(Disposable d) {
                // The Disposable is passed to addDisposable from BasePresenterImpl the moment the
                // subscription starts.
                addDisposable(d);
            }
        });
    }
}
