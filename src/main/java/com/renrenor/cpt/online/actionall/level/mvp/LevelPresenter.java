/*
 * Binds the difficulty tab view through the base class and issues no requests.
 */
package com.renrenor.cpt.online.actionall.level.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class LevelPresenter extends BasePresenterImpl<LevelView> implements ILevelpresenter {
    public LevelPresenter(LevelView view) {
        super(view);
    }
}
