/*
 * Makes a TextView look bold by having its Paint fake the stroke, leaving the typeface unchanged.
 */
package com.renrenor.cpt.online.utils;

import android.widget.TextView;

/**
 * 字体工具。
 */
public class TextFontUtils {

    /**
     * 设置粗体
     */
    public static void boldfont(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }
}
