/*
 * Adapter for the option cells of a filter popup. Each cell inflates item_popwindow and shows one
 * string, and only the cell at selected gets the selected background.
 */
package com.renrenor.cpt.online.homepager.action2.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrenor.cpt.online.R;

import java.util.List;

/**
 * 筛选弹窗里的选项格子，selected位置的格子带选中底图；-1表示没有选中。
 */
public class PopwindowAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * Fixed when the adapter is made, since there is no setter, so another highlight needs a new
     * adapter.
     */
    private int selected;

    public PopwindowAdapter(List<String> list, Context context, int selected) {
        this.list = list;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
        tv_pop.setText(list.get(position));
        // Resource 0 clears the background, so a recycled cell does not keep an old highlight.
        tv_pop.setBackgroundResource(position == selected ? R.mipmap.icon_text_bg_selected : 0);
        return convertView;
    }
}
