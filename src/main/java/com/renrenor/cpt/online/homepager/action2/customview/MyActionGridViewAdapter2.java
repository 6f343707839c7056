/*
 * Grid adapter that shows one action per cell, with its picture loaded by Glide and its motion
 * name as a caption. Cell height comes from the width of the GridView passed in, so that grid must
 * already be laid out when the first cells are inflated; a width of 0 gives cells of height 0.
 * Recycled cells get their holder back from the view tag and keep the height computed when they
 * were first inflated.
 */
package com.renrenor.cpt.online.homepager.action2.customview;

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
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;

import java.util.List;

public class MyActionGridViewAdapter2 extends BaseAdapter {
    private List<SlActionbean.ListBean> mList;
    private Context mContex;
    /**
     * Read only for its width when a new cell is sized.
     */
    private GridView noScrollGridView;

    public MyActionGridViewAdapter2(List<SlActionbean.ListBean> mList, Context mContex, GridView noScrollGridView) {
        this.mList = mList;
        this.mContex = mContex;
        this.noScrollGridView=noScrollGridView;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContex).inflate(R.layout.action_myallaction, parent, false);
            // Integer division happens before the scaling. For example, a width of 1081 gives
            // 1081/2 = 540, then 540 * 0.565 = 305.1, which is truncated to 305.
            double height = noScrollGridView.getWidth()/2*0.565;
            int myheight = (int) height;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, myheight);
            convertView.setLayoutParams(params);
            holder = new ViewHolder(convertView);
            ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The image fills the cell's width and its height less 56 px, so a 305 px cell gets a
            // 249 px image.
            lp.height = myheight-56;
            holder.iv.setLayoutParams(lp);
        } else {

            // The ViewHolder constructor stored itself as this tag, so the cast always finds a
            // holder.
            holder = (ViewHolder) convertView.getTag();
        }
        // The image and title are bound again on every call, because a recycled cell still shows
        // the item it last displayed.
        Glide.with(mContex).load(mList.get(position).getPicUrl()).into(holder.iv);
        holder.videotitle.setText(mList.get(position).getMotionName());
        return convertView;
    }

    /**
     * Caches the image and title views and sets itself as the row's tag, which the recycled branch
     * of getView depends on.
     */
    class ViewHolder {
        ImageView iv;
        TextView videotitle;

        public ViewHolder(View view) {
            iv = view.findViewById(R.id.imageview);
            videotitle = view.findViewById(R.id.video_title);
            view.setTag(this);
        }
    }
}
