/*
 * Presenter contract for the daily question; getEveryData takes string request parameters.
 */
package com.renrenor.cpt.online.everydayexam.mvp;

import com.renrenor.cpt.online.base.BasePresenter;

import java.util.Map;

/**
 * 每日一题
 */
public interface IEveryDayPresenter extends BasePresenter {
    void getEveryData(Map<String, String> map);
}
