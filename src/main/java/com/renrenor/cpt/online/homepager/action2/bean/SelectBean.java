/*
 * Serializable holder for one picked option: its type, display text and code, plus the group
 * (positionParent) and the cell inside that group (positionChild) it came from. MoreActivity keeps
 * a list of these and puts it in a Bundle as a Serializable, so every element must be serializable
 * for that to work.
 */
package com.renrenor.cpt.online.homepager.action2.bean;

import java.io.Serializable;

public class SelectBean implements Serializable{
    private String type;
    private String text;
    private String code;

    private int positionParent;//所属页面的位置  0是部位 1是功能2难度3器械4分类

    public int getPositionParent() {
        return positionParent;
    }

    public void setPositionParent(int positionParent) {
        this.positionParent = positionParent;
    }

    public int getPositionChild() {
        return positionChild;
    }

    public void setPositionChild(int positionChild) {
        this.positionChild = positionChild;
    }

    /**
     * Index of the option inside its group; it is declared below its accessors but works like
     * positionParent.
     */
    private int positionChild;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Full constructor that also records where the pick sits in the grouped list.
     */
    public  SelectBean(String type,String text,String code,int positionParent,int positionChild){
        this.type=type;
        this.text=text;
        this.code=code;
        this.positionParent=positionParent;
        this.positionChild=positionChild;
    }

    /**
     * Leaves both positions at 0, which is the first group's first cell rather than a "none"
     * value.
     */
    public SelectBean(String type, String text, String code) {
        this.type = type;
        this.text = text;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
