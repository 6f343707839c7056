/*
 * Store-screen presenter that only binds its view through the BasePresenterImpl constructor.
 */
package com.renrenor.cpt.online.mineall.mystore.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class MyStorePresenter extends BasePresenterImpl<MyStoreView> implements IMyStorePresenter {
    public MyStorePresenter(MyStoreView view) {
        super(view);
    }
}
