/*
 * Binds a list of favorited action videos to a GridView. Each cell shows the item's picture,
 * loaded with Glide, and its video name. Cell and image sizes are fixed when a cell is first
 * inflated, derived from the grid's current width.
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
import com.renrenor.cpt.online.mineall.mystore.bean.MyStoreActionBean;

import java.util.List;

public class MyStoreActionAdapter extends BaseAdapter{

    private List<MyStoreActionBean.ListBean>list;
    private Context mContext;
    /**
     * Kept only to read the grid width when sizing new cells.
     */
    private GridView noScrollGridView;

    public MyStoreActionAdapter(List<MyStoreActionBean.ListBean> list, Context mContext, GridView gridView) {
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
        // The id is the position itself, not a value from the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsListView.LayoutParams params=null;
        ViewHolder holder;
        // Sizing happens only for freshly inflated cells; recycled cells keep the size they were
        // given then.
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.action_myallaction,parent,false);
            // Integer division runs before the multiply. A width of 1081 becomes 540, times 0.565
            // gives 305.1, and the cast makes 305.
            double height = noScrollGridView.getWidth()/2*(0.565);//根据长*0.565
            int myheight = (int) ( height);
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,myheight);
            convertView.setLayoutParams(params);
            holder=new ViewHolder(convertView);
            ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            // The image gets the cell height minus 56 pixels, so a 305 px cell has a 249 px image.
            layoutParams.height=myheight-56;
            holder.iv.setLayoutParams(layoutParams);
        }else{
            // The holder was stored as the tag by the ViewHolder constructor.
            holder= (ViewHolder) convertView.getTag();
        }
        // Picture and title are rebound on every call, because a recycled cell still shows its
        // previous item.
        Glide.with (mContext).load (list.get (position).getPicUrl ()).into (holder.iv);
        holder.videotitle.setText (list.get (position).getVideoname ());
        return convertView;
    }


    /**
     * Looks up the image and title views once and attaches itself to the cell as its tag.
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
