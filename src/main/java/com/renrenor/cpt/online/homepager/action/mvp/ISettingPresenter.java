/*
 * Empty presenter contract that adds no members beyond BasePresenter.
 */
package com.renrenor.cpt.online.homepager.action.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ISettingPresenter extends BasePresenter {
}
