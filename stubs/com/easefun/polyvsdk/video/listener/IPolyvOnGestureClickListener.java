// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 单击：一次单击既是开始也是结束，两个参数都为 true */
public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
