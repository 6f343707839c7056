/*
 * Presenter for the buy screen; it only passes its view to the base presenter.
 */
package com.renrenor.cpt.online.order.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class BuyPresenter extends BasePresenterImpl<BuyView> implements IBuyPresenter {
    public BuyPresenter(BuyView view) {
        super(view);
    }
}
