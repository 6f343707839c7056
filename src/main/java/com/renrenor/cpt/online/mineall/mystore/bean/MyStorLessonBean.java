/*
 * Lists favourite lessons; each ListBean holds courseId, videoId, zhangId and jieId, plus the
 * video's name, ccId, one picture url and a description. Unlike Lessonbean, every id here is a
 * string, so matching an item against Lessonbean's int ids needs a conversion.
 */
package com.renrenor.cpt.online.mineall.mystore.bean;

import java.util.List;

/**
 * 收藏的课程
 */
public class MyStorLessonBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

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
