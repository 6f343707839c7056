/*
 * Home pager presenter that adds nothing beyond binding its view through the base class.
 */
package com.renrenor.cpt.online.homepager.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class HomepagerPresenter extends BasePresenterImpl<HomepagerView> implements IHomepagerPresenter {
    public HomepagerPresenter(HomepagerView view) {
        super(view);
    }

}
