// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 视频准备完成 */
public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
