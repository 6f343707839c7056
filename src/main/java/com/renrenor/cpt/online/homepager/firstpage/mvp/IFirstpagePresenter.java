/*
 * Contract for the three home-page data requests.
 */
package com.renrenor.cpt.online.homepager.firstpage.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IFirstpagePresenter extends BasePresenter {
    public void getVideoHistory(String memberId);
    public void getLesson();
    public void  getPropagandaVideoInfo();
}
