/*
 * Callback the presenter uses to deliver the fetched action groups, wrapped in BaseBean, to the
 * screen that shows them.
 */
package com.renrenor.cpt.online.actionall.apparatus_other.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

import java.util.List;

public interface ApparatusOtherView extends BaseView {

    void setData(BaseBean<List<Actionbean1>> datalist);
}
