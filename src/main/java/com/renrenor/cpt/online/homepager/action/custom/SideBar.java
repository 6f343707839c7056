/*
 * Vertical index bar. It splits its height evenly among the labels from sidebar_groups and draws
 * each label centred in its slice. While a finger is down, the touched label gets a circle and
 * larger text, and the callback is told its index and text each time the touched label changes.
 * Lifting the finger clears the highlight.
 */
package com.renrenor.cpt.online.homepager.action.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renrenor.cpt.online.R;

/**
 * 竖排索引条：条目是“全部”里各分组的名称（按顺序），触到一个条目就回调它的序号和名称。
 */
public class SideBar extends View {
    /**
     * Loaded once in the constructor; their count sets the height of each slice.
     */
    private String[] labels;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 选中条目的画笔，字放大，画在圆底上
     */
    public Paint scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the label under the finger; -1 means no label is highlighted.
     */
    private int choose = -1;
    private ISideBarSelectCallBack callBack;

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        labels = getResources().getStringArray(R.array.sidebar_groups);
        // 11sp turned into pixels for this screen's density and font scale.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        textPaint.setColor(getResources().getColor(R.color.bg_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The selected label is drawn 1.3 times the normal size, e.g. 11sp grows to about 14.3sp.
        scaleTextPaint.setTextSize(size * 1.3f);
        scaleTextPaint.setColor(getResources().getColor(R.color.white));
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(getResources().getColor(R.color.bg_main));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height shared evenly: a 260px bar with 13 labels gives 20px per label.
        float itemHeight = (float) getHeight() / labels.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < labels.length; i++) {
            // Centre of slice i; in the example above, label 2 is centred at 50px.
            float y = itemHeight * i + itemHeight / 2;
            if (i == choose) {
                // The radius is the smaller of half the width and half a slice, so the circle fits
                // the bar both ways.
                canvas.drawCircle(x, y, Math.min(x, itemHeight / 2), circlePaint);
                // Adding a third of the text size moves the baseline down, so the glyphs sit about
                // centred on y.
                canvas.drawText(labels[i], x, y + scaleTextPaint.getTextSize() / 3, scaleTextPaint);
            } else {
                canvas.drawText(labels[i], x, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touched entry is the one whose slice of the height holds the touch point.
        int index = (int) (event.getY() / getHeight() * labels.length);
        // Keeps the index inside the labels when the finger leaves the bar: in a 260px bar with 13
        // labels, y = 300 gives 15, clamped to 12.
        index = Math.max(0, Math.min(labels.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A move inside the same slice neither repeats the callback nor redraws.
                if (index != choose) {
                    choose = index;
                    if (callBack != null) {
                        callBack.onSelectStr(index, labels[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the touch clears the highlight without calling the
                // callback.
                choose = -1;
                invalidate();
                break;
        }
        // Consuming ACTION_DOWN keeps the move and up events of the same gesture coming to this
        // view.
        return true;
    }
}
