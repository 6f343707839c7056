/*
 * Presenter contract for requesting action data by a type string.
 */
package com.renrenor.cpt.online.actionall.function_other.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IFunctionOtherPresenter extends BasePresenter {
    void getAllActionData(String type);

}
