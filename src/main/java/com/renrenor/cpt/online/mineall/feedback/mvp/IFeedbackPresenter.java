/*
 * Presenter contract for the feedback screen, adding nothing to the base presenter.
 */
package com.renrenor.cpt.online.mineall.feedback.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IFeedbackPresenter extends BasePresenter {
}
