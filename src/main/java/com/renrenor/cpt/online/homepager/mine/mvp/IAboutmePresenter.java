/*
 * Profile and watch-history requests that the about-me screen asks its presenter to make.
 */
package com.renrenor.cpt.online.homepager.mine.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IAboutmePresenter extends BasePresenter {
    void getPersonInfo(Map<String, String> map);
    void getVideoHistory(String memberId);
}
