/*
 * View contract for the daily question; setData receives the loaded question wrapped in BaseBean.
 */
package com.renrenor.cpt.online.everydayexam.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.everydayexam.bean.QuestionAllBean;

/**
 * 每日一题
 */
public interface EveryDayView extends BaseView {
    void setData(BaseBean<QuestionAllBean> data);
}
