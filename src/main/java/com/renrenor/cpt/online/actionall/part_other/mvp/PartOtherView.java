/*
 * Contract through which PartOtherPresenter delivers the full action response to a grid page on
 * the main thread.
 */
package com.renrenor.cpt.online.actionall.part_other.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

import java.util.List;

public interface PartOtherView extends BaseView {
    void setData(BaseBean<List<Actionbean1>> datalist);
}
