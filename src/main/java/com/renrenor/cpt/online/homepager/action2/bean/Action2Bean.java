/*
 * Filter tags of the action library, one list per category. Every category holds TagBeans with a
 * display name and a numeric code; the empty subclasses only give each category its own type.
 */
package com.renrenor.cpt.online.homepager.action2.bean;

import java.util.List;

/**
 * 动作库的五类筛选标签
 */
public class Action2Bean {

    private List<DifficultyBean> difficulty;//难度
    private List<CptPartBean> cpt_part;//部位
    private List<FuncBean> func;//功能
    private List<TrainTypeBean> train_type;//分类
    private List<CptApplianceBean> cpt_appliance;//器械

    public List<DifficultyBean> getDifficulty() {
        return difficulty;
    }

    public List<CptPartBean> getCpt_part() {
        return cpt_part;
    }

    public List<FuncBean> getFunc() {
        return func;
    }

    public List<TrainTypeBean> getTrain_type() {
        return train_type;
    }

    public List<CptApplianceBean> getCpt_appliance() {
        return cpt_appliance;
    }

    /**
     * 一个标签：显示 name，筛选时发送 code
     */
    public static class TagBean {
        /**
         * Sent to the server when filtering by this tag.
         */
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Adds no fields; only gives this category its own type.
     */
    public static class DifficultyBean extends TagBean {
    }

    public static class CptPartBean extends TagBean {
    }

    public static class FuncBean extends TagBean {
    }

    public static class TrainTypeBean extends TagBean {
    }

    public static class CptApplianceBean extends TagBean {
    }
}
