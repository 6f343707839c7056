/*
 * Fetches the action list for a given type through Api on an IO thread and hands the response to
 * FunctionOtherView on the main thread. The subscription's Disposable is passed to addDisposable
 * as soon as it starts. A failed request is only logged, and the view receives nothing.
 */
package com.renrenor.cpt.online.actionall.function_other.mvp;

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

public class FunctionOtherPresenter extends BasePresenterImpl<FunctionOtherView> implements IFunctionOtherPresenter {
    public FunctionOtherPresenter(FunctionOtherView view) {
        super(view);
    }

    @Override
    public void getAllActionData(String type) {
        // The request runs on Schedulers.io() while the callbacks switch to the Android main
        // thread, so view.setData may update widgets directly.
        Api.getInstance().getAllActionData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Actionbean1>>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<Actionbean1>> t) throws Exception {
                        // Index 1 is read only for the log; shorter lists still reach setData below.
                        if (t.getData().size() > 1) {
                            Log.i("ACTION请求",t.getData().get(1).getTagName());
                        }
                        view.setData(t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the view is not called, so it neither gets empty data nor
                        // learns of the error.
                        Log.i("ACTION请求","action请求失败");
                    }
                });

    }

}
