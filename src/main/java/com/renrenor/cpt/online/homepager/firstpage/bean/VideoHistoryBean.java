/*
 * Bean for the watch history and learning progress: counts of watched and total videos, an integer
 * percent, and the watched videos, newest first, each with its course, zhangId, jieId and cover.
 */
package com.renrenor.cpt.online.homepager.firstpage.bean;

import java.util.List;

/**
 * 观看历史（最新的在前）和学习进度
 */
public class VideoHistoryBean {

    /**
     * Counts arrive as strings and must be parsed before any arithmetic.
     */
    private String videoCount;//已看视频数
    private String videoTotal;//课程视频总数
    /**
     * A string such as "45" for 45 percent; parse it before using it as a number.
     */
    private String playRate;//整数百分比
    private List<ListBean> list;

    public String getVideoCount() {
        return videoCount;
    }

    public String getVideoTotal() {
        return videoTotal;
    }

    public String getPlayRate() {
        return playRate;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One watched video with its course, zhangId and jieId, name, ccId, cover and description.
     */
    public static class ListBean {
        private String courseId;
        private String videoId;
        private String zhangId;
        private String jieId;
        private String videoname;
        private String ccId;
        private String picUrl;
        private String description;

        public String getCourseId() {
            return courseId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getZhangId() {
            return zhangId;
        }

        public String getJieId() {
            return jieId;
        }

        public String getVideoname() {
            return videoname;
        }

        public String getCcId() {
            return ccId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
