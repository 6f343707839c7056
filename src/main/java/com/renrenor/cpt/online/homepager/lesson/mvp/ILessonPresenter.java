/*
 * Presenter contract: load the lesson list and the viewing history for one member.
 */
package com.renrenor.cpt.online.homepager.lesson.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ILessonPresenter extends BasePresenter {
    void getLessonData();
    void getHistoryData(String memberId);
}
