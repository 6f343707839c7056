/*
 * Base presenter: holds the view and gathers every Rx subscription in one CompositeDisposable.
 * detach disposes them all and clears the view, so callbacks that arrive afterwards must check
 * view for null.
 */
package com.renrenor.cpt.online.base.baselmpl;

import com.renrenor.cpt.online.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有view，统一管理订阅，detach时全部取消。
 */
public class BasePresenterImpl<V> implements BasePresenter {
    protected V view;
    private CompositeDisposable compositeDisposable;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void addDisposable(Disposable dispos) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // made after unDisposable.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(dispos);
    }

    @Override
    public void unDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        unDisposable();
        // Drops the activity or fragment reference so the presenter does not hold it after the
        // screen is gone.
        view = null;
    }
}
