/*
 * Holds one chapter of a course: its id, course id and name, plus its sections in children. Each
 * ChildrenBean section repeats those three fields and adds its videos, and each VideoVosBean gives
 * a video's id, name, ccId, picture urls and description. No constructor or setter assigns any
 * field, so fields keep their defaults (0 or null) unless filled reflectively, as Gson does.
 */
package com.renrenor.cpt.online.homepager.lesson.bean;

import java.util.List;

/**
 * 课程的一章，children 是它的节，每节带视频 videoVos
 */
public class Lessonbean {

    private int id;
    private int courseId;
    private String coursename;
    /**
     * Null when the data has no children, so loops over it need a null check first.
     */
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCoursename() {
        return coursename;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private int id;
        private int courseId;
        private String coursename;
        private List<VideoVosBean> videoVos;

        public int getId() {
            return id;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCoursename() {
            return coursename;
        }

        public List<VideoVosBean> getVideoVos() {
            return videoVos;
        }
    }

    public static class VideoVosBean {
        private int id;
        private String videoname;
        private String ccId;
        /**
         * Several picture urls per video, unlike the single picUrl of the favourite beans.
         */
        private List<String> picUrls;
        private String description;

        public int getId() {
            return id;
        }

        public String getVideoname() {
            return videoname;
        }

        public String getCcId() {
            return ccId;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getDescription() {
            return description;
        }
    }
}
