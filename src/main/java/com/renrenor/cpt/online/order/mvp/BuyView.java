/*
 * View contract for the buy screen, adding nothing beyond BaseView.
 */
package com.renrenor.cpt.online.order.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface BuyView extends BaseView {
}
