/*
 * The one request the search screen needs: load actions that match the given parameters.
 */
package com.renrenor.cpt.online.homepager.action2.search.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IMySearchPresenter extends BasePresenter {
    void  getActionList(Map<String,String> map);
}
