/*
 * Callback through which MySearchPresenter hands the search screen the full action-list response,
 * including its wrapper.
 */
package com.renrenor.cpt.online.homepager.action2.search.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;

public interface MySearchView extends BaseView {
    void setActionList(BaseBean<SlActionbean> Actiondata);
}
