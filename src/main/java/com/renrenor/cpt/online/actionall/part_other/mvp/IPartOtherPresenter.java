/*
 * Presenter contract that a grid page calls to request action data.
 */
package com.renrenor.cpt.online.actionall.part_other.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IPartOtherPresenter extends BasePresenter {

    void getAllActionData(String type);


}
