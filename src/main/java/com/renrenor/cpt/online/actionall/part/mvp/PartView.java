/*
 * View contract for PartFragment that adds nothing to BaseView.
 */
package com.renrenor.cpt.online.actionall.part.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface PartView extends BaseView {

}
