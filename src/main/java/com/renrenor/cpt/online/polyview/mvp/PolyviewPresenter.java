/*
 * Presenter with no behavior of its own; it only hands its PolyviewView to BasePresenterImpl.
 */
package com.renrenor.cpt.online.polyview.mvp;

import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;

public class PolyviewPresenter extends BasePresenterImpl<PolyviewView> implements IPolyviewPresenter {

    public PolyviewPresenter(PolyviewView v) {
        super(v);
    }
}
