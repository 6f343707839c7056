/*
 * View contract for the reset-password screen; adds nothing to BaseView.
 */
package com.renrenor.cpt.online.mineall.resetpassword.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface ResetPasswordView extends BaseView {
}
