/*
 * Callback the password-change presenter uses to hand a response with status 200 to the screen.
 */
package com.renrenor.cpt.online.mineall.updatapassword.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.mineall.updatapassword.bean.Updatauser;

public interface UpdatePasswordView extends BaseView {

    void setData(BaseBean<Updatauser> data);
}
