/*
 * View contract of the guide page, which receives order info as a string.
 */
package com.renrenor.cpt.online.guide.mvp;

import com.renrenor.cpt.online.base.BaseView;

/**
 * 引导页
 */
public interface GuideView extends BaseView {
    void setOrder(String orderinfo);
}
