/*
 * Binds watch-history entries to grid cells, each with a Glide-loaded thumbnail and the video
 * name. Each cell's height comes from the grid's current width, as if three cells share it, and
 * the image gets that height minus 56 pixels. Views are recycled through a ViewHolder stored as
 * the view's tag.
 */
package com.renrenor.cpt.online.homepager.firstpage.adpter;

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
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryGridViewAdapter extends BaseAdapter {
   /**
    * The constructor stores the caller's list itself, so getCount and getView read whatever that
    * list holds.
    */
   private List<VideoHistoryBean.ListBean>   mImgList=new ArrayList<>();
    private Context context;
    /**
     * Read on every bind for its current width.
     */
    private GridView noScrollGridView;

    public MyHistoryGridViewAdapter(List<VideoHistoryBean.ListBean> mImgList, Context context, GridView noScrollGridView) {
        this.mImgList = mImgList;
        this.context = context;
        this.noScrollGridView = noScrollGridView;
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
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Inflating with the parent but not attaching gives the row layout parameters suited
            // to the grid; the ViewHolder constructor tags the view, so a recycled view always
            // carries its holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.action_myallaction,parent,false);
            holder = new ViewHolder(convertView);

        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The width is divided by 3 in integers before scaling. For example, 1080 gives 360 ×
        // 0.565 = 203.4, which becomes 203. Sizing happens on every bind, so a cell bound before
        // the grid's first layout (width 0) gets its height once the grid has a width.
        double height=(noScrollGridView.getWidth()/3*0.565);
         int myheight= (int) height;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
             myheight);
        convertView.setLayoutParams(params);

        ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The image is 56 pixels shorter than the cell, so a 203-pixel cell gets a 147-pixel
        // image.
        lp.height =myheight-56;
        holder.iv.setLayoutParams(lp);

        // Both branches bind the same title and image, so the last item is shown like every other.
        if (position == mImgList.size() - 1 ) {
            holder.videotitle.setText(mImgList.get(position).getVideoname());
            Glide.with(context).load(mImgList.get(position).getPicUrl()).into(holder.iv);
        } else {
            holder.videotitle.setText(mImgList.get(position).getVideoname());
            Glide.with(context).load(mImgList.get(position).getPicUrl()).into(holder.iv);

        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView videotitle;
        public ViewHolder(View view) {
            iv = view.findViewById(R.id.imageview);
            videotitle=view.findViewById(R.id.video_title);
            view.setTag(this);
        }
    }
}
