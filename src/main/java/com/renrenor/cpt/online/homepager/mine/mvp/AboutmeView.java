/*
 * Callbacks the about-me presenter makes on the main thread, passing the whole response wrappers
 * once their status is "1".
 */
package com.renrenor.cpt.online.homepager.mine.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;

public interface AboutmeView extends BaseView {
    void setPersonInfo(BaseBean<PersonInfo> info);
    void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryBeanBaseBean);
}
