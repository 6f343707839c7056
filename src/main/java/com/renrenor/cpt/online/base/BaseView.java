package com.renrenor.cpt.online.base;

/**
 *  view基类
 */
public interface BaseView{
    /**
     *  显示加载框
     */
    void showLoadingDialog(String msg);
    /**
     *  关闭加载框
     */
    void dismissLoadingDialog();
}
