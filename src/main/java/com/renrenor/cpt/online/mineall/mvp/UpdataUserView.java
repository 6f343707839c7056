/*
 * View contract for the user screen: receives personal info from the presenter only after a
 * response whose success flag is "1".
 */
package com.renrenor.cpt.online.mineall.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;

public interface UpdataUserView  extends BaseView {
    public void setPersonInfo(BaseBean<PersonInfo> personInfo);
}
