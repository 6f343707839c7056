/*
 * Draws a round progress dial in the largest centred square that fits the view. A light grey 270
 * degree track with round caps is drawn first, then an arc in the main colour over it whose sweep
 * is the given share of 270 degrees. setPercent stores the value and asks for a redraw.
 */
package com.renrenor.cpt.online.homepager.firstpage.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renrenor.cpt.online.R;

/**
 * 圈圈进度条: a 270 degree dial whose coloured arc shows the percent given to setPercent.
 */
public class PanelView extends View {
    /**
     * Expected from 0 to 100; the sweep is 270 * percent / 100 degrees.
     */
    private int percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Values outside 0 to 100 are not clamped, so the arc runs past or falls short of the track.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the square's side, e.g. 10px for a 120px square.
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the thick line inside the view: for a 120x120 view
        // with a 10px stroke the oval runs from 5 to 115.
        oval.set((getWidth() - size + stroke) / 2, (getHeight() - size + stroke) / 2,
                (getWidth() + size - stroke) / 2, (getHeight() + size - stroke) / 2);
        // 底盘
        paint.setColor(Color.LTGRAY);
        // Angles start at 3 o'clock and run clockwise, so 135 is lower left, and a 270 degree
        // sweep ends at 45, lower right, leaving the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        // 进度
        paint.setColor(getResources().getColor(R.color.bg_main));
        // percent 50 gives a 135 degree sweep, from lower left to the top of the dial.
        canvas.drawArc(oval, 135, 270 * percent / 100f, false, paint);
    }
}
