/*
 * Presenter contract for the store screen, adding nothing beyond BasePresenter.
 */
package com.renrenor.cpt.online.mineall.mystore.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IMyStorePresenter extends BasePresenter {



}
