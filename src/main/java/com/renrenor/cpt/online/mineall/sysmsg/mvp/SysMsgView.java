/*
 * View contract for the system-message screen; adds nothing to BaseView.
 */
package com.renrenor.cpt.online.mineall.sysmsg.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface SysMsgView extends BaseView{
}
