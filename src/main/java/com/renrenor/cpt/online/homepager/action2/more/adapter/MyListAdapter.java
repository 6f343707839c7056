/*
 * Adapter for a grid of filter names. The list arrives later through setmImgList, and reset marks
 * one cell as chosen and redraws. Each cell inflates item_popwindow and shows its item's name,
 * with the selected background only at the chosen position.
 */
package com.renrenor.cpt.online.homepager.action2.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组条件名称的格子，reset(position)标出选中的一个；-1表示没有选中。
 */
public class MyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Position with the selected background; -1 leaves every cell plain.
     */
    private int selected;
    /**
     * Starts empty, so the grid shows no cells until setmImgList is called and the adapter is
     * refreshed.
     */
    private List<MyBean.ItemBean> mImgList = new ArrayList<>();

    public MyListAdapter(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    /**
     * Replaces the list without notifying; call reset or notifyDataSetChanged afterwards to
     * redraw.
     */
    public void setmImgList(List<MyBean.ItemBean> mImgList) {
        this.mImgList = mImgList;
    }

    /**
     * reset(2) highlights the third cell; reset(-1) clears the highlight.
     */
    public void reset(int position) {
        selected = position;
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popwindow, parent, false);
        }
        TextView tv_pop = convertView.findViewById(R.id.tv_pop);
        tv_pop.setText(mImgList.get(position).getName());
        // Background 0 clears a recycled cell that was highlighted at another position.
        tv_pop.setBackgroundResource(position == selected ? R.mipmap.icon_text_bg_selected : 0);
        return convertView;
    }
}
