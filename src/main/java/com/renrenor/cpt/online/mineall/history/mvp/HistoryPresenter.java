/*
 * Fetches a member's watch history through the shared Api on an IO thread and delivers it on the
 * main thread to the view's setVideoHistoryData. The subscription is registered with addDisposable
 * as soon as it starts. Failures are dropped, so on error the view gets no callback and keeps what
 * it showed before.
 */
package com.renrenor.cpt.online.mineall.history.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryPresenter extends BasePresenterImpl<HistoryView>implements IHistoryPresenter {
    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    @Override
    public void getVideoHistory(String memberId) {
        Api.getInstance().getVideoHistory(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<VideoHistoryBean>() {
            @Override
            protected void start(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccees(BaseBean<VideoHistoryBean> t) throws Exception {

                // The whole response is passed on without checking its success flag, and the view
                // reads the list from it directly.
                view.setVideoHistoryData(t);
            }

            @Override
            protected void onFailure(String msg) {
            }
        });

    }
}
