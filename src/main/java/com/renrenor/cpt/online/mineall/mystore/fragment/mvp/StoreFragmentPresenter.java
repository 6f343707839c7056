/*
 * Loads a member's store lesson data and store action data through the shared Api instance and
 * forwards each reply to the view. Both methods build the same RxJava chain. The request runs on
 * an io thread, the result is delivered on the Android main thread, and a BaseObserver routes the
 * outcome. Each subscription's Disposable is handed to the base presenter's addDisposable as soon
 * as it starts. The two calls are independent and may be made in any order.
 */
package com.renrenor.cpt.online.mineall.mystore.fragment.mvp;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStorLessonBean;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStoreActionBean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StoreFragmentPresenter extends BasePresenterImpl<StoreFragmentView> implements IStoreFragmentPresenter {

    public StoreFragmentPresenter(StoreFragmentView view) {
        super(view);
    }

    @Override
    public void getMystoreLesson(String memberId) {
        // Delivery on the main thread is needed because the view callback updates the UI.
        Api.getInstance().getMystoreLesson(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyStorLessonBean>() {
                    @Override
                    protected void onSuccees(BaseBean<MyStorLessonBean> t) throws Exception {
                        view.setMyStoreLesson(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                    @Override
                    protected void start(Disposable d) {
                        // Registered when the subscription starts, before any result arrives.
                        addDisposable(d);
                    }
                });
    }


    @Override
    public void getMystoreAction(String memberId) {
        Api.getInstance().getMystoreAction(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyStoreActionBean>() {
                    @Override
                    protected void onSuccees(BaseBean<MyStoreActionBean> t) throws Exception {
                        view.setMyStoreAction(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
