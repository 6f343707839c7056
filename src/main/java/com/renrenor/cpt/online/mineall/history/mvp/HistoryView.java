/*
 * View contract for the history screen: the presenter hands it the full history response through
 * setVideoHistoryData.
 */
package com.renrenor.cpt.online.mineall.history.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;

public interface HistoryView extends BaseView {
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData);
}
