/*
 * Contract through which ActionAllPresenter hands the parsed action list to its screen.
 */
package com.renrenor.cpt.online.actionall.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

import java.util.List;

public interface ActionallView extends BaseView {
    //得到网络请求的数据，然后再把它分给各个动作部位的fragment去使用。
    void setData(BaseBean<List<Actionbean1>> datalist);
}
