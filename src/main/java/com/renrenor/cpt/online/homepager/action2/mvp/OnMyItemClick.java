/*
 * Item click callback that passes the clicked view along with its adapter position.
 */
package com.renrenor.cpt.online.homepager.action2.mvp;

import android.view.View;

/**
 * onmyitemclickListener 监听
 * */
public interface OnMyItemClick {
     void onItemClick (View view,int postion);
}
