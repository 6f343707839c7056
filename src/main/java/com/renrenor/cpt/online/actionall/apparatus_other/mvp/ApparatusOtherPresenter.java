/*
 * Fetches action data for a given key through Api on an IO thread and hands the result to the view
 * on the Android main thread. The subscription is registered with addDisposable as soon as it
 * starts, so the base presenter holds it. On success the whole response goes to view.setData. On
 * failure only a log line is written, and the view is left unchanged.
 */
package com.renrenor.cpt.online.actionall.apparatus_other.mvp;

import android.util.Log;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApparatusOtherPresenter extends BasePresenterImpl<ApparatusOtherView> implements IApparatusOtherPresenter {
    public ApparatusOtherPresenter(ApparatusOtherView view) {
        super(view);
    }

    @Override
    public void getAllActionData(String type) {
        Api.getInstance().getAllActionData(type).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<List<Actionbean1>>() {

                    @Override
                    protected void start(Disposable d) {
                        // Registered at subscription start so the base presenter holds the
                        // disposable for the whole request.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<Actionbean1>> t) throws Exception {
                        // Index 1 is read only for the log; shorter lists still reach setData below.
                        if (t.getData().size() > 1) {
                            Log.i("ACTION请求", t.getData().get(1).getTagName());
                        }
                        // The whole wrapped response goes to the view, which picks its own group
                        // from it.
                        view.setData(t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        Log.i("ACTION请求", "action请求失败");
                    }
                });
    }
}
