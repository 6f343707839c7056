/*
 * Presenter for PartFragment that only keeps the view through its base class; getData does
 * nothing.
 */
package com.renrenor.cpt.online.actionall.part.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class PartPresenter extends BasePresenterImpl<PartView> implements IPartPresenter {
    public PartPresenter(PartView view) {
        super(view);
    }

@Override
public void getData() {}
}
