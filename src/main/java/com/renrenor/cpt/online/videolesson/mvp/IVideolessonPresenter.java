/*
 * Declares the requests the video-lesson screen can start. VideolessonPresenter runs each one
 * asynchronously: the read requests deliver their results to VideolessonView, while the two add
 * requests only log.
 */
package com.renrenor.cpt.online.videolesson.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IVideolessonPresenter extends BasePresenter {
    void getAllActionData(String tagName);
    void addLessonVideo(Map<String,String> map);
    void getLessonData();
    void getCheckVideoInfo(String memberId,String courseId,String videoId);
    void addActtionVideo(Map<String,String> map);
    void getCheckActionVideoInfo(String memberId,String motionId,String videoId);
    void getRecommendAction(String motionId);
}
