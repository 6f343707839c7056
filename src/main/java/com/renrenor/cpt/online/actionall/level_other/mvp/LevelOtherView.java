/*
 * View contract that receives the full response wrapper, leaving the implementer to choose which
 * group of the list to show.
 */
package com.renrenor.cpt.online.actionall.level_other.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

import java.util.List;

public interface LevelOtherView extends BaseView {
//处理数据
    void setData(BaseBean<List<Actionbean1>> data);

}
