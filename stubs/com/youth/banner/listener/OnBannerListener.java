// Stand-in for the banner library's tap listener (com.youth.banner).
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * A tap on the slide at position (0 based).
     */
    void OnBannerClick(int position);
}
