/*
 * Empty presenter contract for the polyview module, adding nothing to BasePresenter.
 */
package com.renrenor.cpt.online.polyview.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IPolyviewPresenter extends BasePresenter {
}
