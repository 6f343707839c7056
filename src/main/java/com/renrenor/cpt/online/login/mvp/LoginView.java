/*
 * Callbacks the login presenter drives: saveUserinfo receives the regist response,
 * getPassworUserinfo the password-login response, and loginSuccess follows either one on success.
 */
package com.renrenor.cpt.online.login.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.login.bean.PasswordUserBean;
import com.renrenor.cpt.online.login.bean.Users;

public interface LoginView extends BaseView {
    public void saveUserinfo(BaseBean<Users> data);
    public void loginSuccess();

    /**
     * 密码登录
     * @param t
     */
    void getPassworUserinfo(BaseBean<PasswordUserBean> t);
}
