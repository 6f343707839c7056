/*
 * Fetches the member's profile and video watch history for the "about me" view through the Api
 * singleton. Each request runs on an IO thread and its result is delivered on the Android main
 * thread. As each subscription starts, its Disposable is handed to addDisposable from the base
 * presenter, so the base class can cancel requests that are still pending. A response reaches the
 * view only when isSuccess() returns the string "1". The two requests are independent, so the view
 * may receive them in either order.
 */
package com.renrenor.cpt.online.homepager.mine.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AboutmePresenter extends BasePresenterImpl<AboutmeView> implements IAboutmePresenter {
    public AboutmePresenter(AboutmeView view) {
        super(view);
    }

    @Override
    public void getPersonInfo(Map<String, String> map) {
        // The caller builds the map, and it is passed on unchanged as the request parameters; this
        // presenter adds no keys of its own.
        Api.getInstance()
                .getPersonInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonInfo>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);//主动销毁
                    }
                    @Override
                    protected void onSuccees(BaseBean<PersonInfo> t) throws Exception {
                        // isSuccess() yields a string code that is compared by value, so any other
                        // code, such as "0", is dropped without the view being told.
                        if (t.isSuccess().equals("1")){
                            view.setPersonInfo(t);
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                });
    }

    @Override
    public void getVideoHistory(String memberId) {
        // The member id goes straight to the Api; empty or missing ids are not checked here.
        Api.getInstance()
                .getVideoHistory(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoHistoryBean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);//主动销毁
                    }
                    @Override
                    protected void onSuccees(BaseBean<VideoHistoryBean> t) throws Exception {
                            // As in getPersonInfo, only a status of "1" reaches the view; a
                            // failure carries no data.
                            if (t.isSuccess().equals("1")) {
                                view.setVideoHistoryData(t);
                            }

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                });


    }
}
