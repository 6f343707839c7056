/*
 * Builds the grid adapter on an empty list, so a row's grid can exist before its data arrives;
 * setmImgList later swaps the list in.
 */
package com.renrenor.cpt.online.actionall.adapter;

import android.content.Context;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionAllAdapter每行里的动作格子：与MyScrollGridViewAdapter相同，数据由setmImgList换上。
 */
public class MyGridViewAdapter extends MyScrollGridViewAdapter {

    public MyGridViewAdapter(Context context) {
        super(context, new ArrayList<Actionbean1.ListBean>());
    }

    public void setmImgList(List<Actionbean1.ListBean> mImgList) {
        // Does not refresh the grid: the caller must call notifyDataSetChanged, or set the list
        // before the grid lays out.
        this.mImgList = mImgList;
    }
}
