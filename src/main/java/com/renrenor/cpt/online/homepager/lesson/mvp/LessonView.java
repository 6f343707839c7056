/*
 * Callbacks the lesson presenter uses on the main thread, passing each response still wrapped in
 * BaseBean.
 */
package com.renrenor.cpt.online.homepager.lesson.mvp;

import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;

import java.util.List;

public interface LessonView extends BaseView {
    void setLessonData(BaseBean<List<Lessonbean>> data);
    void  setVideoHistoryData(BaseBean<VideoHistoryBean> videoHistoryData);
}
