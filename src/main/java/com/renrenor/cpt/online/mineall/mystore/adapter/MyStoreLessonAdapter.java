/*
 * Binds a list of favorited lessons to a GridView, using the same cell layout as the action
 * adapter. Each cell gets the lesson picture through Glide and its video name. Cell height comes
 * from half the grid width times 0.565, computed when the cell is inflated.
 */
package com.renrenor.cpt.online.mineall.mystore.adapter;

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
import com.renrenor.cpt.online.mineall.mystore.bean.MyStorLessonBean;

import java.util.List;

public class MyStoreLessonAdapter extends BaseAdapter {
    private List<MyStorLessonBean.ListBean>list;
    private Context mContext;
    /**
     * Only used to read the width when a new cell is sized.
     */
    private GridView noScrollGridView;

    public MyStoreLessonAdapter(List<MyStorLessonBean.ListBean> list, Context mContext, GridView gridView) {
        this.list = list;
        this.mContext = mContext;
        noScrollGridView=gridView;
    }

    @Override
    public int getCount() {
        return  list.size();
    }

    @Override
    public Object getItem(int position) {
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsListView.LayoutParams params=null;
        ViewHolder holder;
        // Only new cells are sized; a reused convertView already carries its layout params and
        // holder.
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.action_myallaction,parent,false);
            // Example: a 720 px grid gives 360 * 0.565 = 203.4, which truncates to 203.
            double height = noScrollGridView.getWidth()/2*(0.565);//根据长*0.565
            int myheight = (int) ( height);
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,myheight);
            convertView.setLayoutParams(params);
            holder=new ViewHolder(convertView);
            ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            // The image is 56 pixels shorter than the cell, for example 147 px in a 203 px cell.
            layoutParams.height=myheight-56;
            holder.iv.setLayoutParams(layoutParams);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Rebinding on every call overwrites whatever a recycled cell showed before.
        Glide.with (mContext).load (list.get (position).getPicUrl ()).into (holder.iv);
        holder.videotitle.setText (list.get (position).getVideoname ());
        return convertView;
    }


    /**
     * Caches the two child views and stores itself in the cell's tag so getView can retrieve it on
     * reuse.
     */
    class ViewHolder
    {
        ImageView iv;
        TextView videotitle;
        public ViewHolder(View view)
        {
            iv = view.findViewById(R.id.imageview);
            videotitle = view.findViewById(R.id.video_title);
            view.setTag(this);
        }
    }
}
