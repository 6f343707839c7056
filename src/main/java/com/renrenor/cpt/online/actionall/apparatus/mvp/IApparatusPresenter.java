package com.renrenor.cpt.online.actionall.apparatus.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

/**
 * Presenter contract for the apparatus screen; it declares nothing beyond BasePresenter.
 */
public interface IApparatusPresenter extends BasePresenter {

}
