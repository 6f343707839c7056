// Stand-in for the video SDK's listener of the same name (the SDK is not served by any registry).
package com.easefun.polyvsdk.video.listener;

/** 视频无法播放的原因；返回 true 表示已处理 */
public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
