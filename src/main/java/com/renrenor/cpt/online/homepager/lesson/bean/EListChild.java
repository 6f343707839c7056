/*
 * Bean holding one list of strings, reached through a getter and setter.
 */
package com.renrenor.cpt.online.homepager.lesson.bean;

import java.util.List;

public class EListChild {
    private List<String> childjie;

    public List<String> getChildjie() {
        return childjie;
    }

    public void setChildjie(List<String> childjie) {
        this.childjie = childjie;
    }
}
