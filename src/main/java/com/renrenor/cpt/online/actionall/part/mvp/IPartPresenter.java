/*
 * Presenter contract for the tab container; its single method takes no input.
 */
package com.renrenor.cpt.online.actionall.part.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IPartPresenter extends BasePresenter {
    public void getData();
}
