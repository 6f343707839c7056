// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 播放出错且未被 IPolyvOnVideoPlayErrorListener2 处理；返回 true 表示已处理 */
public interface IPolyvOnErrorListener2 {
    boolean onError();
}
