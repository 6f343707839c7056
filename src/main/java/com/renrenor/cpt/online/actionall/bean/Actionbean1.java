/*
 * Gson-style bean for one action group: the group's tagName and the actions inside it. The group
 * adapters take each action's picUrl and videoName for a grid cell.
 */
package com.renrenor.cpt.online.actionall.bean;

import java.util.List;

/**
 * 一组动作：组名 tagName 和组内动作 list
 */
public class Actionbean1 {

    private String tagName;
    private List<ListBean> list;

    public String getTagName() {
        return tagName;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One action in a group, with its ids, video name, ccId and cover picture address.
     */
    public static class ListBean {
        private String id;
        private String videoId;
        private String videoName;
        private String ccId;
        /**
         * Cover image address handed to Glide by MyScrollGridViewAdapter.
         */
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
}
