/*
 * Presenter contract for loading action data by a type string.
 */
package com.renrenor.cpt.online.actionall.level_other.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ILevelOtherPresenter extends BasePresenter {


    void getAllActionData(String type);
}
