/*
 * Presenter contract for the search screen, built on the shared base presenter.
 */
package com.renrenor.cpt.online.actionall.search.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface ISearchPresenter extends BasePresenter {
}
