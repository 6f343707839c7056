/*
 * Home-page presenter that loads three data sets (a member's watch history, the lesson list and
 * the promotional videos) and hands each result to the bound FristpageView. Every method builds a
 * BaseObserver and gives its subscription to the base presenter through addDisposable. It then
 * runs the Api request on the io scheduler and receives the callback on the Android main thread,
 * so the view is updated on the UI thread. Only the history result is filtered by its success
 * flag. The other two are passed on whatever their status. A failure leaves the view untouched.
 */
package com.renrenor.cpt.online.homepager.firstpage.mvp;

import android.util.Log;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.XuanChuanVideo;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FirstpagePresenter extends BasePresenterImpl<FristpageView> implements IFirstpagePresenter {
    public FirstpagePresenter(FristpageView view) {
        super(view);
    }

    @Override
    public void getVideoHistory(String memberId) {
        BaseObserver<VideoHistoryBean> baseObserver = new BaseObserver<VideoHistoryBean>() {
            @Override
            protected void start(Disposable d) {
                // The subscription is handed to the base presenter so it is tracked together with
                // the others this presenter starts.
                addDisposable(d);
            }

            @Override
            protected void onSuccees(BaseBean<VideoHistoryBean> t) throws Exception {
                // A failure carries no data, so only a status of "1" reaches the view.
                if (t.isSuccess().equals("1")) {
                    view.setVideoHistoryData(t);
                }
            }

            @Override
            protected void onFailure(String msg) {
            }

        };
        // The request runs on the io scheduler and the result is observed on the main thread,
        // because the view updates widgets.
        Api.getInstance().getVideoHistory(memberId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    @Override
    public void getLesson() {
        BaseObserver<List<Lessonbean>> lessonbeanBaseObserver = new BaseObserver<List<Lessonbean>>() {
            @Override
            protected void start(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccees(BaseBean<List<Lessonbean>> t) throws Exception {
                // No success check here, so a response with a non-"1" status still reaches the
                // view.
                view.setLessonData(t);
            }

            @Override
            protected void onFailure(String msg) {
            }
        };
        Api.getInstance().getLesson().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(lessonbeanBaseObserver);
    }

    @Override
    public void getPropagandaVideoInfo() {
        BaseObserver<List<XuanChuanVideo>> xuanChuanVideoBaseObserver = new BaseObserver<List<XuanChuanVideo>>() {
            @Override
            protected void start(Disposable d) {
                addDisposable(d);
            }
            @Override
            protected void onSuccees(BaseBean<List<XuanChuanVideo>> t) throws Exception {
                // Logs the raw status string before forwarding the data.
                Log.i("VVVVVVVVVV",t.isSuccess());
                view.setPropagandaVideoInfo(t);
            }
            @Override
            protected void onFailure(String msg) {

            }
        };
        Api.getInstance().getPropagandaVideoInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(xuanChuanVideoBaseObserver);
    }
}
