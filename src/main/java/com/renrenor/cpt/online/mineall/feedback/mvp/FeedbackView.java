/*
 * View contract for the feedback screen, adding nothing to the base view.
 */
package com.renrenor.cpt.online.mineall.feedback.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface FeedbackView extends BaseView {
}
