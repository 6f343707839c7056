/*
 * View contract for the search screen, built on the shared base view.
 */
package com.renrenor.cpt.online.actionall.search.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface SearchView extends BaseView {
}
