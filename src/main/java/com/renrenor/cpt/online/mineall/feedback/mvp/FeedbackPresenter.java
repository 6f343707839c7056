/*
 * Presenter for the feedback screen; it only passes the given view to the base presenter.
 */
package com.renrenor.cpt.online.mineall.feedback.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackView> implements IFeedbackPresenter {
    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }
}
