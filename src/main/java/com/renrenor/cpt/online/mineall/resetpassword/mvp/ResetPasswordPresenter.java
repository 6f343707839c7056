/*
 * Presenter for the reset-password screen; it only passes its view to BasePresenterImpl and adds
 * no behaviour.
 */
package com.renrenor.cpt.online.mineall.resetpassword.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class ResetPasswordPresenter extends BasePresenterImpl<ResetPasswordView> implements IResetPasswordPresenter {
    public ResetPasswordPresenter(ResetPasswordView iView) {
        super(iView);
    }
}
