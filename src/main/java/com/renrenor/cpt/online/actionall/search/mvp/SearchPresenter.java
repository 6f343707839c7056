/*
 * Search presenter: passes its search view to the base presenter implementation, which receives
 * it.
 */
package com.renrenor.cpt.online.actionall.search.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl<SearchView>
        implements ISearchPresenter {
    public SearchPresenter(SearchView view) {
        super(view);
    }
}
