/*
 * Holds the answer to the action watch-progress check: VideoPlayActionBean wraps a single
 * ApiMotionWatchProcessBean, and VideolessonPresenter.getCheckActionVideoInfo receives it inside a
 * BaseBean and hands it unchanged to VideolessonView.setStorandGoodAction. The outer object only
 * carries the nested record. All the data sits in the nested bean's String fields, which plain
 * getters and setters read and write with no checks or conversion.
 */
package com.renrenor.cpt.online.videolesson.bean;

public class VideoPlayActionBean {

    /**
     * Null until set, and nothing here creates a default instance, so a reader must check it
     * before calling any nested getter.
     */
    private ApiMotionWatchProcessBean apiMotionWatchProcess;

    public ApiMotionWatchProcessBean getApiMotionWatchProcess() {
        return apiMotionWatchProcess;
    }

    public void setApiMotionWatchProcess(ApiMotionWatchProcessBean apiMotionWatchProcess) {
        this.apiMotionWatchProcess = apiMotionWatchProcess;
    }

    /**
     * Static nested, so it can be created without an outer instance. It has the same fields as
     * VideoPlayInfoBean.ApiCourseWatchProcessBean except that a motionId stands where that class
     * has courseId, zhangId and jieId.
     */
    public static class ApiMotionWatchProcessBean {

        private String id;
        private String memberId;
        /**
         * Together with memberId and videoId, this is one of the three values
         * VideolessonPresenter.getCheckActionVideoInfo sends to look the record up.
         */
        private String motionId;
        private String videoId;
        private String process;
        private String createTime;
        private String modifiedTime;
        private String videoname;
        private String ccId;
        private String picUrl;
        private String ifLike;
        private String ifStore;
        /**
         * playCount and playTotal are Strings like every field here, so a caller that needs
         * numbers must parse them and handle null or non-numeric text itself.
         */
        private String playCount;
        private String playTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMotionId() {
            return motionId;
        }

        public void setMotionId(String motionId) {
            this.motionId = motionId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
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

        public String getIfLike() {
            return ifLike;
        }

        public void setIfLike(String ifLike) {
            this.ifLike = ifLike;
        }

        public String getIfStore() {
            return ifStore;
        }

        public void setIfStore(String ifStore) {
            this.ifStore = ifStore;
        }

        public String getPlayCount() {
            return playCount;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public String getPlayTotal() {
            return playTotal;
        }

        public void setPlayTotal(String playTotal) {
            this.playTotal = playTotal;
        }
    }
}
