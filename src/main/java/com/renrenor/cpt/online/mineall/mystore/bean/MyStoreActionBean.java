/*
 * Lists favourite motions; each ListBean has a motionId and videoId plus the video's name, ccId
 * and one picture url, all strings, with no course, zhangId or jieId ids.
 */
package com.renrenor.cpt.online.mineall.mystore.bean;

import java.util.List;

/**
 * 收藏的动作
 */
public class MyStoreActionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String motionId;
        private String videoId;
        private String videoname;
        private String ccId;
        private String picUrl;

        public String getMotionId() {
            return motionId;
        }

        public String getVideoId() {
            return videoId;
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
    }
}
