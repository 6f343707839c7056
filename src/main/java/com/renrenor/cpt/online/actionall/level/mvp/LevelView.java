/*
 * View contract for the difficulty tabs, adding nothing beyond BaseView.
 */
package com.renrenor.cpt.online.actionall.level.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface LevelView extends BaseView {
}
