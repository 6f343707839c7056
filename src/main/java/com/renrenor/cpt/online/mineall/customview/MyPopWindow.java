/*
 * Bottom-anchored popup with three text buttons inflated from a layout. Camera and album taps are
 * forwarded to the callbacks set through setOnCamerClick and setOnPhotoClick, while any other tap,
 * such as cancel, dismisses the popup. Forwarding a camera or album tap does not dismiss the popup
 * here, so a callback that wants it closed has to call dismiss itself.
 */
package com.renrenor.cpt.online.mineall.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renrenor.cpt.online.R;

/**
 * Bottom popup for the avatar: take a photo, pick one from the album, or cancel.
 */
public class MyPopWindow extends PopupWindow implements View.OnClickListener {

    private OnCamerClick onCamerClick;
    private OnPhotoClick onPhotoClick;

    /**
     * listener is the host screen; the picks reach it through setOnCamerClick and setOnPhotoClick.
     */
    public MyPopWindow(Activity context, View.OnClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_photo, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0x60000000 is black at alpha 0x60 (96 of 255), so the content behind shows dimmed
        // through the popup.
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        // Focusable lets the popup take key events such as back.
        setFocusable(true);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnCamerClick(OnCamerClick onCamerClick) {
        this.onCamerClick = onCamerClick;
    }

    public void setOnPhotoClick(OnPhotoClick onPhotoClick) {
        this.onPhotoClick = onPhotoClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // Both callbacks are optional; a tap before one is set does nothing and the popup
                // stays open.
                if (onCamerClick != null) {
                    onCamerClick.onClick(v);
                }
                break;
            case R.id.tv_album:
                if (onPhotoClick != null) {
                    onPhotoClick.onClick(v);
                }
                break;
            // Reached by tv_cancel, the only other view given this listener.
            default:
                dismiss();
                break;
        }
    }

    public interface OnCamerClick {
        void onClick(View view);
    }

    public interface OnPhotoClick {
        void onClick(View view);
    }
}
