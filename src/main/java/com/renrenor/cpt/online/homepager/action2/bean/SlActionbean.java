/*
 * One page of actions returned by a filter query.
 */
package com.renrenor.cpt.online.homepager.action2.bean;

import java.util.List;

/**
 * 分页筛选出的动作
 */
public class SlActionbean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One action: its own id and motionName, plus the video it links to through videoId,
     * videoName, ccId and the cover picUrl.
     */
    public static class ListBean {
        /**
         * Id of the action, separate from videoId.
         */
        private String id;
        private String motionName;
        private String videoId;
        private String videoName;
        private String ccId;
        /**
         * Address of the cover picture.
         */
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getMotionName() {
            return motionName;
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
}
