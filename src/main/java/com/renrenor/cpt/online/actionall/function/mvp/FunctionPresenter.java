/*
 * Presenter for the tab host; it only binds the FunctionView and adds nothing to
 * BasePresenterImpl.
 */
package com.renrenor.cpt.online.actionall.function.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class FunctionPresenter  extends BasePresenterImpl<FunctionView> implements IFunctionPresenter{
    public FunctionPresenter(FunctionView view) {
        super(view);
    }
}
