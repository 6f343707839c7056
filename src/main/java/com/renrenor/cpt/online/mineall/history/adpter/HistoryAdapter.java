/*
 * Feeds watch-history entries to a grid, with each cell showing an entry's video name and its
 * picture, which Glide loads by URL. Cells are recycled through a ViewHolder kept in the view's
 * tag. Each bind resizes the cell and its image from the current width of the grid passed to the
 * constructor.
 */
package com.renrenor.cpt.online.mineall.history.adpter;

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

public class HistoryAdapter extends BaseAdapter {
   private List<VideoHistoryBean.ListBean> mImgList = new ArrayList<>();
   private Context context;
   private GridView noScrollGridView;
   /**
    * Stores references to the caller's list and grid, not copies, so later changes to that list
    * show on the next bind.
    */
   public  HistoryAdapter(List<VideoHistoryBean.ListBean> mImgList, Context context , GridView noScrollGridView){
       this.mImgList = mImgList;
       this.context = context;
       this.noScrollGridView = noScrollGridView;
   }

    @Override
    public int getCount() {
        return mImgList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return mImgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id points to a different entry if the list changes.
        return position;
    }
    /**
     * Tags its view with itself, so a recycled convertView returns its holder through getTag
     * without another lookup.
     */
    class ViewHolder  {
        ImageView iv;
        TextView videotitle;

        public ViewHolder(View view) {
            iv = view.findViewById(R.id.imageview);
            videotitle = view.findViewById(R.id.video_title);
            view.setTag(this);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no view can be recycled, so a cell is inflated and its holder
        // is created and tagged.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.action_myallaction, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cell height is 0.565 of half the grid width, with integer division first: a 1080 px
        // grid gives 540 * 0.565 = 305 px. Sizing happens on every bind, so a cell bound before
        // the grid's first layout (width 0) gets its height once the grid has a width.
        double height = ((noScrollGridView.getWidth() / 2 )* 0.565);
        int myheight = (int)height;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, myheight);
        convertView.setLayoutParams(params);
        android.view.ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.FILL_PARENT;
        // The image is 56 px shorter than the cell; for example, a 305 px cell gives a 249 px
        // image.
        lp.height =  myheight - 56;
        holder.iv.setLayoutParams(lp);

        if (position == mImgList.size() - 1) {
                holder.videotitle.setText(mImgList.get(position).getVideoname());
                // Glide fetches the picture URL asynchronously into the holder's image view.
                Glide.with(context).load(mImgList.get(position).getPicUrl()).into(holder.iv);

        } else {
                holder.videotitle.setText(mImgList.get(position).getVideoname());
                Glide.with(context).load(mImgList.get(position).getPicUrl()).into(holder.iv);
         }
        return convertView;
    }
}
