/*
 * View contract for the store screen, adding nothing beyond BaseView.
 */
package com.renrenor.cpt.online.mineall.mystore.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface MyStoreView extends BaseView {
}
