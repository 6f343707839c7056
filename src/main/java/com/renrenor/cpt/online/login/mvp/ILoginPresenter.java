/*
 * Login presenter contract: getcode for a phone number, regist with phone and code, and
 * passwordLogin with a parameter map.
 */
package com.renrenor.cpt.online.login.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface ILoginPresenter extends BasePresenter {
    public void getcode(String phonenumber);
    public void regist(String phonenumber,String authcode);
    public void passwordLogin(Map<String,String> map);
}
