/*
 * Base presenter contract: holds RxJava subscriptions, plus custom start and detach hooks.
 */
package com.renrenor.cpt.online.base;

import io.reactivex.disposables.Disposable;

/**
 *  Presenter基类
 */
public interface BasePresenter {
    /**
     * 添加  解除  订阅
     */
    void addDisposable(Disposable dispos);
    void unDisposable();
    /**
     * 自定义初始化方法
     */
    void start();

    /**
     * 自定义分离方法
     */
    void detach();
}
