/*
 * Empty view contract for the polyview module, declaring nothing beyond BaseView.
 */
package com.renrenor.cpt.online.polyview.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface  PolyviewView extends BaseView{
    
}
