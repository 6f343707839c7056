/*
 * Turns an RxJava Observer of BaseBean responses into three hooks: start gets the Disposable on
 * subscribe, onSuccees gets each emitted response and onFailure gets a text message built from any
 * error. Completion is ignored.
 */
package com.renrenor.cpt.online.model;

import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.retrofit.ExceptionHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {
    @Override
    public void onSubscribe(Disposable d) {
        start(d);
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        try {
            // Exceptions thrown by a subclass's success handler are only printed; they never reach
            // onFailure.
            onSuccees(tBaseBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ExceptionHelper.handleException(e));
    }

    @Override
    public void onComplete() {

    }


    //在SubScribe里面获取disposable来取消请求
    protected abstract void start(Disposable d);

    //请求成功
    protected abstract void onSuccees(BaseBean<T> tBaseBean) throws Exception;

    //失败状态
    protected abstract void onFailure(String msg);
}
