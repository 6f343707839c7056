/*
 * Presenter contract for the history screen: loads the history for a member id.
 */
package com.renrenor.cpt.online.mineall.history.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IHistoryPresenter extends BasePresenter {

    public void getVideoHistory(String memberId);
}
