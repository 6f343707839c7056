/*
 * Home pager view contract; it adds nothing to BaseView.
 */
package com.renrenor.cpt.online.homepager.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface HomepagerView extends BaseView {
}
