/*
 * View contract that declares nothing beyond what BaseView already requires.
 */
package com.renrenor.cpt.online.homepager.action.mvp;

import com.renrenor.cpt.online.base.BaseView;

public interface SettingView extends BaseView {


}
