/*
 * Contract for the password-change presenter: submit the change form, or request an SMS code for a
 * phone.
 */
package com.renrenor.cpt.online.mineall.updatapassword.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IUpdatePasswordpresenter extends BasePresenter{

    void updatapassword(Map<String, String> map);

    void sendCode( String phone);
}
