/*
 * View callback that receives the wrapped action option lists once the presenter's request
 * succeeds, on the main thread.
 */
package com.renrenor.cpt.online.homepager.action2.more.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;

/**
 *  desc   : 更多页面的视图接口
 */

public interface MoreView extends BaseView{

    void setAction(BaseBean<MyBean> myBeanBaseBean);

}
