/*
 * Callbacks through which Aciton2Presenter hands over the full response wrappers, status and data,
 * for the action fetch and the action-list query.
 */
package com.renrenor.cpt.online.homepager.action2.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.action2.bean.Action2Bean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;

public interface Action2View extends BaseView{
      void setAction(BaseBean<Action2Bean> bean);
      void setActionList(BaseBean<SlActionbean> bean);
}
