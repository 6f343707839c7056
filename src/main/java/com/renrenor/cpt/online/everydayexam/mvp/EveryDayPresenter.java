/*
 * Presenter for the daily question: it fetches the question through the shared Api and sends the
 * result or an error message to its view.
 */
package com.renrenor.cpt.online.everydayexam.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.everydayexam.bean.QuestionAllBean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EveryDayPresenter extends BasePresenterImpl<EveryDayView> implements IEveryDayPresenter {
    public EveryDayPresenter(EveryDayView view) {
        super(view);
    }

    @Override
    public void getEveryData(Map<String, String> map) {
        // The request runs on the RxJava io scheduler, and results come back on the Android main
        // thread, so the view callbacks can update widgets directly.
        Api.getInstance().getEveyexam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QuestionAllBean>() {
                    @Override
                    protected void start(Disposable d) {
                        // The subscription goes to addDisposable so the base presenter can release
                        // it later.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<QuestionAllBean> t) throws Exception {
                        view.setData(t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the message goes to showLoadingDialog and setData is not
                        // called.
                        view.showLoadingDialog(msg);
                    }
                });
    }
}
