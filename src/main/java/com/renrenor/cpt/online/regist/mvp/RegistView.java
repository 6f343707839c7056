/*
 * Adds to BaseView the callback through which the presenter hands over a successful registration
 * response.
 */
package com.renrenor.cpt.online.regist.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.login.bean.Users;

public interface RegistView extends BaseView {
    void setUserinfo(BaseBean<Users> userinfo);
}
