package com.renrenor.cpt.online.guide.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

/**
 * 引导页; makes no requests of its own.
 */
public class GuidePresenter extends BasePresenterImpl<GuideView> implements IGuidePresenter {
    public GuidePresenter(GuideView view) {
        super(view);
    }
}
