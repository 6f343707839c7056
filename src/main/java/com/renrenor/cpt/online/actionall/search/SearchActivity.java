/*
 * Hosts the search screen: on creation it runs the base activity setup, then inflates the search
 * layout. It fills in the base activity's presenter, click, view lookup and listener hooks for the
 * search view contract.
 */
package com.renrenor.cpt.online.actionall.search;

import android.os.Bundle;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.search.mvp.ISearchPresenter;
import com.renrenor.cpt.online.actionall.search.mvp.SearchView;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;

public class SearchActivity extends BaseActivity<ISearchPresenter> implements SearchView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchview);
    }

    @Override
    public ISearchPresenter initPresenter() {
        return null;
    }

    @Override
    public void clickEvent(int id) {

    }

    @Override
    public void findview() {

    }

    @Override
    public void setListener() {

    }
}
