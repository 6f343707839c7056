/*
 * Callbacks through which the presenter hands the store fragment each loaded result, still wrapped
 * in its BaseBean.
 */
package com.renrenor.cpt.online.mineall.mystore.fragment.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStorLessonBean;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStoreActionBean;

public interface StoreFragmentView extends BaseView {

    void  setMyStoreLesson(BaseBean<MyStorLessonBean> bean);
    void  setMyStoreAction(BaseBean<MyStoreActionBean> bean);
}
