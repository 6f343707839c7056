/*
 * Loads the action option lists through Api.getAction2 on an IO thread and hands the response to
 * the MoreView's setAction on the Android main thread. The subscription's Disposable is registered
 * with the base presenter through addDisposable.
 */
package com.renrenor.cpt.online.homepager.action2.more.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  desc   : 获取更多的信息 实现类
 */

public class MorePresenter extends BasePresenterImpl<MoreView> implements IMorePresenter {

    public MorePresenter(MoreView mView) {
        super(mView);
    }

    @Override
    public void getAction() {
        Api.getInstance().getAction2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyBean>() {
                    @Override
                    protected void start(Disposable d) {
                        // Registered as soon as the subscription starts, so a request still in
                        // flight can be disposed along with the presenter.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<MyBean> t) throws Exception {
                        view.setAction(t);
                    }

                    // The view gets no call here, so setAction only ever receives successful
                    // responses.
                    @Override
                    protected void onFailure(String msg) {
                    }
                });
    }
}
