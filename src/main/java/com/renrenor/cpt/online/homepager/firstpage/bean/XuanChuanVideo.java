/*
 * Bean for one promo video: the video id vid and the cover image address picUrl.
 */
package com.renrenor.cpt.online.homepager.firstpage.bean;

/**
 * 宣传视频
 */
public class XuanChuanVideo {

    private String vid;
    private String picUrl;

    public String getVid() {
        return vid;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
