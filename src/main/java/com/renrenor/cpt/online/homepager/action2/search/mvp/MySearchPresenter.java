/*
 * Runs the action-list query for the search screen. The map goes unchanged to Api.getActionList,
 * the request is subscribed on the IO scheduler and observed on the Android main thread, and a
 * successful response is passed whole to MySearchView.setActionList. When the subscription starts,
 * the base presenter receives its Disposable through addDisposable. A failed request makes no view
 * call.
 */
package com.renrenor.cpt.online.homepager.action2.search.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MySearchPresenter extends BasePresenterImpl<MySearchView> implements IMySearchPresenter{


    public MySearchPresenter(MySearchView view) {
        super(view);
    }

    @Override
    public void getActionList(Map<String, String> map) {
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
