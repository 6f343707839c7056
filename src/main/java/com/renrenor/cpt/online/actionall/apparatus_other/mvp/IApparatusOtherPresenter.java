/*
 * Presenter contract: request action data for the given key string.
 */
package com.renrenor.cpt.online.actionall.apparatus_other.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IApparatusOtherPresenter extends BasePresenter {
    void getAllActionData(String type);
}
