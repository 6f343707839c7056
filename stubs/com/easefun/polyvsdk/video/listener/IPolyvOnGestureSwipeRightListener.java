// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 手势右滑：start 为手势的第一次回调，end 为手指离开屏幕 */
public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, boolean end);
}
