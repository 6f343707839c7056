/*
 * Adapter for one group's grid of actions: each cell inflates the action_myallaction layout, loads
 * the picture from picUrl with Glide and shows videoName. The list is held by reference and is
 * protected, so MyGridViewAdapter can replace it after construction.
 */
package com.renrenor.cpt.online.actionall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;

import java.util.List;

/**
 * 一个分组的动作格子：图片和名称。
 */
public class MyScrollGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every count and position comes from this list, so it must not be null when the grid asks for
     * getCount.
     */
    protected List<Actionbean1.ListBean> mImgList;

    public MyScrollGridViewAdapter(Context context, List<Actionbean1.ListBean> mImgList) {
        this.context = context;
        this.mImgList = mImgList;
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; only a new cell is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.action_myallaction, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.imageview);
        TextView title = convertView.findViewById(R.id.video_title);
        // The image is loaded again on every bind, so a recycled cell gets the picture for its new
        // position instead of the old one.
        Glide.with(context).load(mImgList.get(position).getPicUrl()).into(iv);
        title.setText(mImgList.get(position).getVideoName());
        return convertView;
    }
}
