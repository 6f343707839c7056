/*
 * Holds one recommended action's id, video id and name, ccId and picture URL. It offers only
 * getters: there are no setters and no constructor that takes values.
 */
package com.renrenor.cpt.online.videolesson.bean;

/**
 * 同部位的推荐动作（含当前动作本身）
 */
public class RecommendAction {

    private String id;
    private String videoId;
    private String videoName;
    private String ccId;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getCcId() {
        return ccId;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
