/*
 * Presenter that hands its SettingView to BasePresenterImpl and adds no behaviour of its own.
 */
package com.renrenor.cpt.online.homepager.action.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingView> implements ISettingPresenter {
    public SettingPresenter(SettingView v) {
        super(v);
    }
}
