/*
 * Presenter contract that the action screen calls to start loading its data.
 */
package com.renrenor.cpt.online.actionall.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IActionAllPresenter extends BasePresenter{
    //通过接口去请求数据。
    void getAllActionData(String type);
}
