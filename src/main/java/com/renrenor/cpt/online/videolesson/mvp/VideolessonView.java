/*
 * Receives the presenter's successful responses on the main thread. Each method gets the whole
 * BaseBean, so the implementer must unwrap getData() and handle a null or empty result itself.
 */
package com.renrenor.cpt.online.videolesson.mvp;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.BaseView;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.videolesson.bean.RecommendAction;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayActionBean;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayInfoBean;

import java.util.List;

public interface VideolessonView extends BaseView {
    void setData(BaseBean<List<Actionbean1>> data);
    void setLessonData(BaseBean<List<Lessonbean>> lessonData);
    /**
     * Filled by getCheckVideoInfo with the course progress record, and by nothing else.
     */
    void setStorandGood(BaseBean<VideoPlayInfoBean> playInfo);
    /**
     * Filled by getCheckActionVideoInfo with the motion-keyed counterpart of setStorandGood's
     * record.
     */
    void setStorandGoodAction(BaseBean<VideoPlayActionBean> playActionInfo);
    void setRecommendAction(BaseBean<List<RecommendAction>> recommendAction);
}
