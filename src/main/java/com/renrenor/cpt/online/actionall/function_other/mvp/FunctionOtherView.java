/*
 * View contract whose single callback receives the whole response wrapper holding the list of
 * action groups.
 */
package com.renrenor.cpt.online.actionall.function_other.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

import java.util.List;

public interface FunctionOtherView extends BaseView {
    void setData(BaseBean<List<Actionbean1>> data);

}
