/*
 * Presenter for the system-message screen; it only forwards its view to BasePresenterImpl.
 */
package com.renrenor.cpt.online.mineall.sysmsg.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class SysMsgPresenter extends BasePresenterImpl<SysMsgView> implements ISysMsgPresenter {
    public SysMsgPresenter(SysMsgView iView) {
        super(iView);
    }
}
