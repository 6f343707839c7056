/*
 * Exposes only examIndate, a string that stays null when the data lacks it.
 */
package com.renrenor.cpt.online.mineall.updatapassword.bean;

/**
 * 修改密码的返回数据
 */
public class Updatauser {

    private String examIndate;

    public String getExamIndate() {
        return examIndate;
    }
}
