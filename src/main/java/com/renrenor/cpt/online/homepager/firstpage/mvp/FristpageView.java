/*
 * Callbacks the home-page presenter uses to deliver its three results. Each callback receives the
 * whole BaseBean response wrapper, not just the unwrapped list or object.
 */
package com.renrenor.cpt.online.homepager.firstpage.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.XuanChuanVideo;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;

import java.util.List;

public interface FristpageView extends BaseView {
    /**
     * Called only when the response status is "1".
     */
    public void setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData);
    public void setLessonData(BaseBean<List<Lessonbean>> lessondata);
    public void setPropagandaVideoInfo(BaseBean<List<XuanChuanVideo>> propagandaVideoInfo);
}
