/*
 * View contract for the tab host, with no methods beyond BaseView.
 */
package com.renrenor.cpt.online.actionall.function.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface FunctionView  extends BaseView{
}
