/*
 * Vertical tip that starts hidden and, while a seek gesture runs, shows the target time over the
 * total time with a progress bar under it.
 */
package com.renrenor.cpt.online.polyview.customer;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrenor.cpt.online.R;

/**
 * 手势快进快退时显示的目标时间和总时长
 */
public class PolyvPlayerProgressView extends LinearLayout {
    private TextView tv_progress;
    private ProgressBar pb_progress;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.PolyvGestureTip);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.polyv_player_progress_view, this);
        tv_progress = findViewById(R.id.tv_progress);
        pb_progress = findViewById(R.id.pb_progress);
        setVisibility(GONE);
    }

    /**
     * max must use the same unit as the positions passed later, milliseconds, for the bar to fill
     * in proportion.
     */
    public void setViewMaxValue(int max) {
        pb_progress.setMax(max);
    }

    public void resetMaxValue() {
        // A max of 0 keeps the bar empty until setViewMaxValue is called again.
        pb_progress.setMax(0);
    }

    /**
     * 显示目标位置（毫秒，小于 0 按 0）对总时长，forward 为快进；手势结束时隐藏
     */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        // A backward seek past the start, e.g. -3000, shows 00:00 and an empty bar rather than a
        // negative time.
        position = Math.max(position, 0);
        tv_progress.setText(getContext().getString(forward ? R.string.polyv_forward : R.string.polyv_back,
                DateUtils.formatElapsedTime(position / 1000), DateUtils.formatElapsedTime(duration / 1000)));
        // Positions above max are clamped by the ProgressBar to a full bar.
        pb_progress.setProgress(position);
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
