/*
 * Serializable holder for the details of one video to be played: its course, chapter, section,
 * video and player ids, plus name, description and cover picture. LessonFragment fills one on a
 * section click and passes it to the player screen as a Bundle extra.
 */
package com.renrenor.cpt.online.homepager.firstpage.bean;

import java.io.Serializable;

/**
 * Serializable is required because the instance travels through Bundle.putSerializable under the
 * key "videoInfo".
 */
public class Videoinfo implements Serializable {

    private String actionId;
    private String motionId;
    private String description;
    private String courseId;
    private String videoId;
    /**
     * Set from the chapter id of the clicked group in LessonFragment.
     */
    private String zhangId;
    /**
     * Set from the id of the clicked section within that chapter.
     */
    private String jieId;
    private String videoname;
    private String ccId;
    /**
     * Stays null when the video has no picture URLs.
     */
    private String picUrl;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
    public String getMotionId() {
        return motionId;
    }

    public void setMotionId(String motionId) {
        this.motionId = motionId;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getZhangId() {
        return zhangId;
    }

    public void setZhangId(String zhangId) {
        this.zhangId = zhangId;
    }

    public String getJieId() {
        return jieId;
    }

    public void setJieId(String jieId) {
        this.jieId = jieId;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
