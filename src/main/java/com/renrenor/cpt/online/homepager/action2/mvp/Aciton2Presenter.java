/*
 * Loads the action data and a filtered action list from the Api singleton, then passes each
 * successful response to the bound Action2View as its full BaseBean wrapper. Both requests run on
 * the RxJava IO scheduler and deliver on the Android main thread, so the view callbacks run on the
 * UI thread. Each subscription hands its Disposable to the base presenter through addDisposable as
 * soon as it starts.
 */
package com.renrenor.cpt.online.homepager.action2.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.action2.bean.Action2Bean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Aciton2Presenter extends BasePresenterImpl<Action2View> implements IAciton2Presenter{


    public Aciton2Presenter(Action2View view) {
        super(view);
    }

    @Override
    public void getAction() {
        // The network call runs on the IO scheduler, and observeOn moves onSuccees back to the
        // main thread, where the view may change widgets.
        Api.getInstance().getAction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Action2Bean>(){

                    @Override
                    protected void start(Disposable d) {
                    // Registering the Disposable at start lets the base presenter hold the request
                    // from its first moment.
                    addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<Action2Bean> t) throws Exception {
                        // The success flag is logged, but the whole wrapper goes to the view
                        // whatever that flag says.
                        Log.i("AAAzheshidongzuoku ", t.isSuccess());
                         view.setAction(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getActionList(Map<String, String> map) {
        // The caller's map goes to Api exactly as it was given.
        Api.getInstance().getActionList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SlActionbean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<SlActionbean> t) throws Exception {
                        view.setActionList(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }


}
