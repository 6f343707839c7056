/*
 * Full-width popup that lists strings in a grid. When an item is tapped, it starts an activity
 * with that string in a "title" extra and then dismisses itself. The list is handed to the grid
 * adapter during construction. mActivity is assigned only after initView returns, but it is read
 * only inside the item click listener, so it is set by the time that listener runs.
 */
package com.renrenor.cpt.online.homepager.action2.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;

import java.util.List;

public class TitlePopWindow extends PopupWindow implements View.OnClickListener {

    private List<String> list;
    private NoScrollGridView gr_title;
    private Context mContext;
    private Activity mActivity;

    public TitlePopWindow(Context context, Activity mActivity, List<String> list) {
        super(context);
        this.list = list;
        initView(context);
        this.mActivity = mActivity;
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_title, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Translucent black background with alpha 0x60 over the popup area.
        ColorDrawable dw = new ColorDrawable(0x60000000);
        setBackgroundDrawable(dw);
        gr_title = view.findViewById(R.id.gr_title);
        // The adapter receives the same list instance that the click listener indexes, so position
        // maps straight to the tapped string.
        gr_title.setAdapter(new PopwindowAdapter(list, mContext, 1));
        gr_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("title", list.get(position));
                mActivity.startActivity(intent);
                showPopupWindow(parent);
            }
        });
    }

    /**
     * Ignores parent and only dismisses the popup; the item click listener calls it after starting
     * the activity.
     */
    public void showPopupWindow(View parent) {
        dismiss();
    }


    @Override
    public void onClick(View v) {

    }
}
