/*
 * Actions the registration screen asks of its presenter: requesting a verification code and
 * submitting registration.
 */
package com.renrenor.cpt.online.regist.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IRegistPresenter extends BasePresenter {
    void getcode(String phonenumber);
    void regist(String phonenumber,String code);
}
