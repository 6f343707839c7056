package com.renrenor.cpt.online.actionall.apparatus.mvp;

import com.renrenor.cpt.online.base.BaseView;

/**
 * View contract for the apparatus screen; it adds nothing to BaseView.
 */
public interface ApparatusView extends BaseView {
}
