/*
 * Holds the action option lists returned by the action request, one list of ItemBean per category:
 * difficulty, joint part, function, training type and apparatus. Each ItemBean carries an id, a
 * type string, a numeric code, a display name and a sort order. MyMoreAdapter shows the name and
 * stores the code as text in its selections.
 */
package com.renrenor.cpt.online.homepager.action2.more.mvp;

import java.util.List;

/**
 *  desc   : 获取动作列表请求
 */

public class MyBean {


    private List<ItemBean> difficulty;//难度参数
    private List<ItemBean> cpt_part;//关节参数
    private List<ItemBean> func;//功能参数
    private List<ItemBean> train_type;//类型参数
    private List<ItemBean> cpt_appliance;//器械参数

    public List<ItemBean> getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(List<ItemBean> difficulty) {
        this.difficulty = difficulty;
    }

    public List<ItemBean> getCpt_part() {
        return cpt_part;
    }

    public void setCpt_part(List<ItemBean> cpt_part) {
        this.cpt_part = cpt_part;
    }

    public List<ItemBean> getFunc() {
        return func;
    }

    public void setFunc(List<ItemBean> func) {
        this.func = func;
    }

    public List<ItemBean> getTrain_type() {
        return train_type;
    }

    public void setTrain_type(List<ItemBean> train_type) {
        this.train_type = train_type;
    }

    public List<ItemBean> getCpt_appliance() {
        return cpt_appliance;
    }

    public void setCpt_appliance(List<ItemBean> cpt_appliance) {
        this.cpt_appliance = cpt_appliance;
    }

    /**
     * One selectable option; its name is the label shown in a grid cell, and its int code is what
     * a selection records, turned into a string by concatenation, so 5 becomes "5".
     */
    public static class ItemBean {

        private int id;
        private String type;
        private int code;
        private String name;
        private int orderd;//排序

        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }

        public int getCode() {
            return code;
        }
        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public int getOrderd() {
            return orderd;
        }
        public void setOrderd(int orderd) {
            this.orderd = orderd;
        }
    }

}
