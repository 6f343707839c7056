/*
 * Presenter contract for the buy screen, adding nothing beyond BasePresenter.
 */
package com.renrenor.cpt.online.order.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IBuyPresenter extends BasePresenter {
}
