/*
 * Declares the presenter call that starts loading the action option lists.
 */
package com.renrenor.cpt.online.homepager.action2.more.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

/**
 *  desc   : 更多页面的业务接口
 */

public interface IMorePresenter extends BasePresenter{

    void getAction();

}
