/*
 * Presenter contract for the tab host, adding no methods to BasePresenter.
 */
package com.renrenor.cpt.online.actionall.function.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IFunctionPresenter extends BasePresenter {
}
