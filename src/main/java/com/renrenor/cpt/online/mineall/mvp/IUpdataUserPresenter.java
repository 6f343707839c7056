/*
 * Presenter contract for the user screen: uploads a user image and loads personal info, each from
 * a string map of request parameters.
 */
package com.renrenor.cpt.online.mineall.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IUpdataUserPresenter  extends BasePresenter {
    public void updateUserImg(Map<String, String> params);
    public void getPersonInfo(Map<String, String> option);
}
