/*
 * Backs an ExpandableListView in which each Lessonbean is a chapter (group) and its children are
 * sections. Chapter rows show a numbered title, greyed when there is nothing to watch, plus an up
 * or down arrow. Section rows show a title, a Glide thumbnail, and two markers that appear when
 * the history list holds a matching chapter and section id. Each chapter's arrow view is recorded
 * in mIndicators while its row is bound, so setIndicatorState can later flip it. Expand events go
 * to an optional OnGroupExpandedListener.
 */
package com.renrenor.cpt.online.homepager.lesson.adpter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.homepager.lesson.custom.OnGroupExpandedListener;

import java.util.ArrayList;
import java.util.List;

public class ExpandableLislAdapter extends BaseExpandableListAdapter{


    private static final String TAG = "IndicatorExpandableList";
    private List<Lessonbean> listdata;
    /**
     * Reassigned in getChildView to the current chapter's children before every read, so the
     * starting empty list is never read.
     */
    private List<Lessonbean.ChildrenBean> listchild = new ArrayList<>();
    /**
     * Viewing-history entries scanned for every bound section row; the constructor stores the
     * caller's list reference as given.
     */
    private List<VideoHistoryBean.ListBean> historylist;
    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * Maps a group position to the arrow ImageView last bound for it; getGroupView writes it and
     * setIndicatorState reads it.
     */
    private SparseArray<ImageView> mIndicators;
    private OnGroupExpandedListener mOnGroupExpandedListener;

    public ExpandableLislAdapter(List<Lessonbean> data,Context context,List<VideoHistoryBean.ListBean> history){
        listdata=data;
       mcontext=context;
       historylist=history;
        mIndicators = new SparseArray<>();
    }
    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        mOnGroupExpandedListener = onGroupExpandedListener;
    }

    /**
     * Precondition: getGroupView must already have bound this position, since SparseArray.get
     * returns null for a key it lacks.
     */
    public void setIndicatorState(int groupPosition,boolean isExpanded) {
        if (isExpanded) {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.bg_allowup);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.bg_allowdown);
        }
    }


    @Override
    public int getGroupCount() {
        return listdata.size();
    }

    /**
     * Counts up to the last child whose video list is non-empty, so trailing children without
     * videos are hidden and getChild indexes the same rows. For example, 5 children whose last 2
     * lack videos gives 3.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int conut = 0;
        for (int i = 0; i <listdata.get(groupPosition).getChildren().size(); i++) {
            if (listdata.get(groupPosition).getChildren().get(i).getVideoVos().size()!=0) {
                conut = i + 1;
            }
        }
        return conut;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listdata.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listdata.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * The group id is just the position; the child id is the index within its own group, so equal
     * indexes in different groups get equal ids.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new row is inflated and its subviews are cached in a holder stored as the tag; a
        // recycled row reads that holder back and skips inflation and lookups.
        if (convertView == null) {
            inflater = (LayoutInflater) mcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.iterm_elistparent, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.tv_parentjie);
            groupViewHolder.ivIndicator = convertView.findViewById(R.id.tv_jiantou);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }

        // Greys the title when the group has no children or its first child has no videos.
        if (listdata.get(groupPosition).getChildren().size()==0 || listdata.get(groupPosition).getChildren().get(0).getVideoVos().size()==0){
            groupViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.text_hinit));
        } else {
            groupViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.bg_text));
        }

        // For example, groupPosition 0 gives "第1章", then two tabs, then the chapter's course name.
        groupViewHolder.tvTitle.setText("第"+(groupPosition+1)+"章\t\t"+listdata.get(groupPosition).getCoursename());
        // Records this row's arrow before setting its state, so setIndicatorState reaches the view
        // now on screen for this position.
        mIndicators.put(groupPosition ,groupViewHolder.ivIndicator);
        setIndicatorState(groupPosition ,isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.i("getChild","子被调用");
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            inflater = (LayoutInflater) mcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


           convertView= inflater.inflate(R.layout.item_lessonchild, parent, false);
           childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.
                    findViewById(R.id.tv_item);
            childViewHolder.img_paly=convertView.findViewById(R.id.img_lessonitem);
            childViewHolder.tv_end=convertView.findViewById(R.id.tv_end);
            childViewHolder.img_phone=convertView.findViewById(R.id.img_phone);
            convertView.setTag(childViewHolder);

        } else {
            childViewHolder = (ChildViewHolder)convertView.getTag();
        }

       // Both ids become strings by concatenation because the history match below uses
       // String.equals, which needs equal text to match.
       String zhangid = listdata.get(groupPosition).getId()+"";
       String jieid =listdata.get(groupPosition).getChildren().get(childPosition).getId()+"";
        // Both markers are reset first so a recycled row never keeps markers from an earlier
        // section; the loop then shows them on any full match and keeps scanning after it.
        childViewHolder.tv_end.setVisibility(View.GONE);
        childViewHolder.img_phone.setVisibility(View.GONE);
        for (int i1 = 0; i1 < historylist.size(); i1++) {
            if (zhangid.equals(historylist.get(i1).getZhangId())&&jieid.equals(historylist.get(i1).getJieId())) {
                childViewHolder.tv_end.setVisibility(View.VISIBLE);
                childViewHolder.img_phone.setVisibility(View.VISIBLE);
            }
        }

        listchild=listdata.get(groupPosition).getChildren();
        // A recycled row drops its old thumbnail; the title is the child's own, videos or not.
        Glide.clear(childViewHolder.img_paly);
        childViewHolder.tvTitle.setText(listchild.get(childPosition).getCoursename());
        if(listchild.get(childPosition).getVideoVos().size()!=0){
            // The thumbnail is the first picture of the first video, loaded only when both lists
            // are non-empty.
            if (listchild.get(childPosition).getVideoVos().get(0).getPicUrls().size()!=0) {
                Glide.with(mcontext).load(listchild.get(childPosition).getVideoVos().get(0).getPicUrls().get(0)).into(childViewHolder.img_paly);
            }
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        // Without a registered listener, expanding only logs.
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }
    /**
     * Caches the chapter row's title and arrow so rebinding skips findViewById.
     */
    private class GroupViewHolder {
        TextView tvTitle;
        ImageView ivIndicator;
    }
    /**
     * Caches the section row's title, thumbnail and the two history markers.
     */
    private class ChildViewHolder {
        TextView tvTitle;
        ImageView img_paly;
        TextView tv_end;
        ImageView img_phone;

    }
}
