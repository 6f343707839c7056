/*
 * Declares two store-loading calls, each taking a member id, for the store fragment's presenter.
 */
package com.renrenor.cpt.online.mineall.mystore.fragment.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IStoreFragmentPresenter extends BasePresenter {

    void getMystoreAction(String memberId);

    void getMystoreLesson(String memberId);

}
