/*
 * Static helpers that read the current orientation from the resources' configuration, request a
 * fixed landscape or portrait orientation on an activity, and compute the portrait player height.
 */
package com.renrenor.cpt.online.polyview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 横竖屏工具
 */
public class PolyvScreenUtils {

    public static boolean isLandscape(Context context) {
        // An undefined or square configuration makes both isLandscape and isPortrait return false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 竖屏时播放器的 16:9 高度：屏幕短边 * 9 / 16
     */
    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Uses the shorter side so the result is the same in either orientation, e.g. 1080x1920
        // gives 1080 * 9 / 16 = 607 pixels after integer division.
        return Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
    }
}
