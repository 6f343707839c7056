/*
 * TextView tip styled by PolyvGestureTip that starts hidden and, while a volume gesture runs,
 * shows the value formatted into the polyv_volume string.
 */
package com.renrenor.cpt.online.polyview.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrenor.cpt.online.R;

/**
 * 手势调节音量时显示的音量值
 */
public class PolyvPlayerVolumeView extends TextView {

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.PolyvGestureTip);
        setVisibility(GONE);
    }

    /**
     * 显示音量（0..100），手势结束时隐藏
     */
    public void setViewVolumeValue(int volume, boolean end) {
        setText(getContext().getString(R.string.polyv_volume, volume));
        // Passing end as true hides the tip after this last update, so one call both refreshes and
        // closes it.
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
