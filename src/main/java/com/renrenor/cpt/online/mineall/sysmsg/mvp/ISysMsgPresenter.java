/*
 * Presenter contract for the system-message screen; declares nothing beyond BasePresenter.
 */
package com.renrenor.cpt.online.mineall.sysmsg.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ISysMsgPresenter extends BasePresenter {
}
