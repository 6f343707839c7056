/*
 * Feeds a GridView with one cell per section of a chapter: each cell shows the section's course
 * name and the first picture of its first video, loaded with Glide. Cells are recycled through a
 * ViewHolder kept in the view's tag. Each cell's height is worked out from the GridView's current
 * width on every getView call, so the sizes only apply once the grid has been laid out.
 */
package com.renrenor.cpt.online.videolesson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;

import java.util.List;

/**
 * 视频页本章的节：节名和第一个视频的封面，两列，格子高度按GridView宽度算
 */
public class MyVideoGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<Lessonbean.ChildrenBean> mList;
    /**
     * Only its width is read, on every getView call; the width is 0 until the grid has been
     * measured and laid out.
     */
    private GridView gridView;

    public MyVideoGridViewAdapter(Context context, List<Lessonbean.ChildrenBean> mList, GridView gridView) {
        this.context = context;
        this.mList = mList;
        this.gridView = gridView;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell gets a holder, which stores itself as the tag; a recycled cell reads it back,
        // so getTag must always return a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videolesson_grid, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 格子高为半个宽度的0.565，图片留出56px给标题；GridView还没有宽度时用布局里的高度
        int height = (int) (gridView.getWidth() / 2 * 0.565);
        // Worked example: width 720 gives 720 / 2 = 360 by integer division, and 360 × 0.565 is
        // cut to 203 by the cast, so the image gets 147. A width of 0 gives 0, and the heights
        // from the layout stay.
        if (height > 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder.iv.getLayoutParams().height = height - 56;
        }
        Lessonbean.ChildrenBean child = mList.get(position);
        holder.title.setText(child.getCoursename());
        // getVideoVos() must hold at least one entry, because get(0) throws on an empty list. With
        // no pictures no load is started, so the ImageView keeps what it showed before.
        if (child.getVideoVos().get(0).getPicUrls().size() != 0)
            Glide.with(context).load(child.getVideoVos().get(0).getPicUrls().get(0)).into(holder.iv);
        return convertView;
    }

    /**
     * Keeps the cell's image and title views so recycled cells skip findViewById; the constructor
     * registers itself as the view's tag, which getView relies on.
     */
    class ViewHolder {
        ImageView iv;
        TextView title;

        ViewHolder(View view) {
            iv = view.findViewById(R.id.iv_grid);
            title = view.findViewById(R.id.tv_grid);
            view.setTag(this);
        }
    }
}
