/*
 * RecyclerView adapter for the horizontal row of chosen filters. Each change is made through
 * addItem, rePlace or removeItem, which change the shared list and send a matching notify call so
 * the row animates that one item. A row click gives the listener set by setItemClick the view and
 * the row's current position.
 */
package com.renrenor.cpt.online.homepager.action2.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.mvp.OnMyItemClick;

import java.util.List;

/**
 * 已选条件的横向条目；列表与调用方共用，增删改都在这里并刷新。
 */
public class RlAdapter extends RecyclerView.Adapter<RlAdapter.ViewHolder> {
    private List<SelectBean> list;
    private Context context;
    private OnMyItemClick itemClick;

    public RlAdapter(List<SelectBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Must be set before any row is clicked, since onBindViewHolder's listener calls it without a
     * check.
     */
    public void setItemClick(OnMyItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * position must lie between 0 and the current size; for example addItem(bean, 0) puts the chip
     * first and pushes the others right.
     */
    public void addItem(SelectBean bean, int position) {
        list.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * 同一类别再选时换掉该条的文字和编码
     */
    public void rePlace(int position, String text, String code) {
        // Changes the SelectBean inside the shared list, so the caller's reference to it sees the
        // new text and code too.
        list.get(position).setText(text);
        list.get(position).setCode(code);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        // Takes the item out of the shared list; later rows move up by one.
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_select.setText(list.get(position).getText());
        // A new listener on each bind; it captures the holder, not the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since removals shift the rows after it.
                itemClick.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_select;

        ViewHolder(View view) {
            super(view);
            tv_select = view.findViewById(R.id.tv_select);
        }
    }
}
