/*
 * View contract for the person screen; adds nothing to BaseView.
 */
package com.renrenor.cpt.online.mineall.person.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface PersonView extends BaseView {
}
