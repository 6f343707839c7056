/*
 * Feeds a grid of RecommendAction items, each cell showing the item's name and a cover loaded by
 * Glide from its picUrl. The list is held as passed, so changes made to it later show only once
 * the grid redraws.
 */
package com.renrenor.cpt.online.videolesson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.videolesson.bean.RecommendAction;

import java.util.List;

/**
 * 视频页的相关动作推荐：动作名和封面
 */
public class MyActionGridViewAdapter extends BaseAdapter {
    private List<RecommendAction> mList;
    private Context context;

    public MyActionGridViewAdapter(List<RecommendAction> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids don't follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, but findViewById runs on every call since no holder caches
        // the views.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videolesson_grid, parent, false);
        TextView title = convertView.findViewById(R.id.tv_grid);
        ImageView iv = convertView.findViewById(R.id.iv_grid);
        title.setText(mList.get(position).getVideoName());
        // Glide clears any earlier request on a recycled ImageView before loading into it, so a
        // reused cell doesn't end up with a stale cover.
        Glide.with(context).load(mList.get(position).getPicUrl()).into(iv);
        return convertView;
    }
}
