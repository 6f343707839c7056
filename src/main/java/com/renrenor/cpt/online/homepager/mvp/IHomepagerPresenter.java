/*
 * Home pager presenter contract; it declares nothing beyond BasePresenter.
 */
package com.renrenor.cpt.online.homepager.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

public interface IHomepagerPresenter extends BasePresenter {

}
