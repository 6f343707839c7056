/*
 * Loads the lesson list and one member's viewing history through Api, running each request on the
 * IO scheduler and delivering the result on the Android main thread. Each subscription's
 * Disposable is passed to addDisposable from the base presenter as soon as it starts. The lesson
 * list goes to the view on every success, while history is forwarded only when its success flag
 * reads "1". A failure leads to no view call.
 */
package com.renrenor.cpt.online.homepager.lesson.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LessonPresenter extends BasePresenterImpl<LessonView> implements ILessonPresenter {

    public LessonPresenter(LessonView view) {
        super(view);
    }

    @Override
    public void getLessonData() {
        Api.getInstance().getLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Lessonbean>>() {
                    @Override
                    protected void start(Disposable d) {
                        // The subscription is handed over at start, before any result can arrive.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<Lessonbean>> t) throws Exception {
                        // The whole BaseBean wrapper is passed on, and the view unwraps it.
                        view.setLessonData(t);
                    }

                    @Override
                    protected void onFailure(String msg)  {

                    }

                });
    }

    @Override
    public void getHistoryData(String memberid) {
        Api.getInstance().getVideoHistory(memberid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoHistoryBean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<VideoHistoryBean> t) throws Exception {
                        // Any flag other than "1" drops the response without a view call, so the
                        // view keeps its earlier history.
                        if (t.isSuccess().equals("1")) {
                            view.setVideoHistoryData(t);
                        }
                    }

                    @Override
                    protected void onFailure(String msg)  {

                    }
                });

    }

}
