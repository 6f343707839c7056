/*
 * Presenter contract for the reset-password screen; declares nothing beyond BasePresenter.
 */
package com.renrenor.cpt.online.mineall.resetpassword.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IResetPasswordPresenter extends BasePresenter {
}
