package com.renrenor.cpt.online.guide.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

/**
 * 引导页; adds nothing to BasePresenter.
 */
public interface IGuidePresenter extends BasePresenter {
}
