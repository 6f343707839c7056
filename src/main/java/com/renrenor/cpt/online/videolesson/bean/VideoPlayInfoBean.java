/*
 * Holds the answer to the course watch-progress check: VideoPlayInfoBean wraps a single
 * ApiCourseWatchProcessBean, and VideolessonPresenter.getCheckVideoInfo receives it inside a
 * BaseBean and passes it unchanged to VideolessonView.setStorandGood. The outer object only
 * carries the nested record. Every value lives in the nested bean as a String with a plain getter
 * and setter, with no validation, defaults or conversion anywhere in the class.
 */
package com.renrenor.cpt.online.videolesson.bean;

public class VideoPlayInfoBean {

    /**
     * Stays null until a setter fills it, so code that reads the nested record has to test for
     * null first.
     */
    private ApiCourseWatchProcessBean apiCourseWatchProcess;

    public ApiCourseWatchProcessBean getApiCourseWatchProcess() {
        return apiCourseWatchProcess;
    }

    public void setApiCourseWatchProcess(ApiCourseWatchProcessBean apiCourseWatchProcess) {
        this.apiCourseWatchProcess = apiCourseWatchProcess;
    }

    /**
     * Static nested, so it can be built without an outer instance. It repeats the fields of
     * VideoPlayActionBean.ApiMotionWatchProcessBean, but where that class has a single motionId it
     * has courseId, zhangId and jieId.
     */
    public static class ApiCourseWatchProcessBean {

        private String id;
        private String memberId;
        /**
         * The memberId, courseId and videoId passed to getCheckVideoInfo match fields of this
         * record. zhangId and jieId are not part of that request and only arrive in the response.
         */
        private String courseId;
        private String zhangId;
        private String jieId;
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
         * Counts and times are kept as text, so a caller doing arithmetic must parse playCount and
         * playTotal and cope with null or malformed values.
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

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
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
