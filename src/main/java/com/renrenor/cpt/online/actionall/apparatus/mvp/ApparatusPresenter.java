package com.renrenor.cpt.online.actionall.apparatus.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

/**
 * Binds an ApparatusView to the base presenter and adds nothing beyond what BasePresenterImpl
 * provides.
 */
public class ApparatusPresenter extends BasePresenterImpl<ApparatusView> implements IApparatusPresenter {
    public ApparatusPresenter(ApparatusView iBaseView) {
        super(iBaseView);
    }
}
