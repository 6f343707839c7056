/*
 * Marker presenter contract for the difficulty tabs, adding no methods.
 */
package com.renrenor.cpt.online.actionall.level.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ILevelpresenter extends BasePresenter {
}
