/*
 * TextView tip styled by PolyvGestureTip that starts hidden and, while a brightness gesture runs,
 * shows the value formatted into the polyv_light string.
 */
package com.renrenor.cpt.online.polyview.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrenor.cpt.online.R;

/**
 * 手势调节亮度时显示的亮度值
 */
public class PolyvPlayerLightView extends TextView {

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.PolyvGestureTip);
        setVisibility(GONE);
    }

    /**
     * 显示亮度（0..100），手势结束时隐藏
     */
    public void setViewLightValue(int brightness, boolean end) {
        setText(getContext().getString(R.string.polyv_light, brightness));
        // Passing end as true hides the tip after this last update, so one call both refreshes and
        // closes it.
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
