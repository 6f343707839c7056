/*
 * Requests a presenter offers for loading actions; getActionList forwards its map of string
 * parameters.
 */
package com.renrenor.cpt.online.homepager.action2.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

public interface IAciton2Presenter extends BasePresenter{
     void getAction();
     void getActionList(Map<String,String> map);
}
