/*
 * Click callback that reports only the clicked view, with no position.
 */
package com.renrenor.cpt.online.homepager.action2.mvp;

import android.view.View;

public interface IntentClick {
     void onItemClick(View view);
}
