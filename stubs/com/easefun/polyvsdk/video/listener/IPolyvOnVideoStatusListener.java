// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 视频状态，60 及以上为正常 */
public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
