/*
 * Presenter contract for the person screen: submits a map of profile fields for update.
 */
package com.renrenor.cpt.online.mineall.person.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IPersonPresenter extends BasePresenter {
    void updatePersonInfo(Map<String, String> map);
}
