/*
 * Backs a list in which each row shows a title and a grid of choices, and records the chosen item
 * of rows 0 to 4 in selectList. getView binds a row to titleList[position] and mlist[position],
 * restores the grid highlight from selectList, and installs a click listener. That listener writes
 * or replaces the row's SelectBean, then reports the click through OnButtonClick. selectList is
 * the list passed in (or via setSelectList) and is changed in place, so the caller reads choices
 * from the same object. changeselect edits an existing entry from outside and refreshes one row's
 * grid.
 */
package com.renrenor.cpt.online.homepager.action2.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.customview.NoScrollGridView;
import com.renrenor.cpt.online.homepager.action2.bean.SelectBean;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;

import java.util.ArrayList;
import java.util.List;

public class MyMoreAdapter extends BaseAdapter {
    /**
     * Outer index is the row, inner index the items of that row's grid; its size sets getCount.
     */
    private List<List<MyBean.ItemBean>> mlist;
    /**
     * Row headings, indexed like mlist; it must hold at least getCount() entries or the title
     * lookup in getView throws.
     */
    private List<String> titleList;
    private Context mContext;
    private int positonpanrent = -1;
    /**
     * Scratch value, overwritten in getView by the child index of a matching entry.
     */
    private int postionchild = -1;
    /**
     * Handed to every row's MyListAdapter when a holder is built; nothing in this class changes it
     * from -1.
     */
    private int pos = -1;
    /**
     * Chosen items keyed by getPositionParent; the constructor replaces this initial list with the
     * caller's own list.
     */
    private List<SelectBean> selectList = new ArrayList<>();

    private OnButtonClick onButtonClick;

    public MyMoreAdapter(List<List<MyBean.ItemBean>> mlist, List<String> titleList, Context mContext, int posparent, int child, List<SelectBean> selectList) {
        this.mlist = mlist;
        this.mContext = mContext;
        this.titleList = titleList;
        this.positonpanrent = posparent;
        this.postionchild = child;
        this.selectList = selectList;
    }

    public List<SelectBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<SelectBean> selectList) {
        this.selectList = selectList;
    }

    /**
     * Receives the clicked grid and item index after selectList has already been updated.
     */
    public interface OnButtonClick {
        void onClick(View view, int positionChild);
    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    /**
     * Must be set before any grid item is clicked, because the click listener calls it
     * unconditionally.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * selectIndex indexes selectList, row the row and item the item in that row. Only the given
     * holder's grid is refreshed.
     */
    public void changeselect(int selectIndex, int row, int item, final ViewHolder holder) {
        // Copies the name, and the code as a string (12 becomes "12"), from mlist[row][item] into
        // the existing entry; selectIndex, row and item must be in range or get throws
        // IndexOutOfBoundsException.
        selectList.get(selectIndex).setText(mlist.get(row).get(item).getName());
        selectList.get(selectIndex).setCode(mlist.get(row).get(item).getCode() + "");
        // Only the inner grid is notified, so the title and the other rows stay as drawn.
        holder.adapter.notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view gets a ViewHolder, which tags itself on the view; a recycled view gets it
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_actionall, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Restore the highlight from the stored choice, since a recycled row still carries the
        // previous row's state; a row without a choice has none.
        holder.adapter.reset(-1);
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // If several entries name this row, the last one decides the highlight; with
                // selectList [(row 2, item 3)], row 2 gets reset(3) and every other row keeps
                // reset(-1).
                if (selectList.get(i).getPositionParent() == position) {
                    postionchild = selectList.get(i).getPositionChild();
                    holder.adapter.reset(postionchild);//动作项
                }
            }
        } else {
            holder.adapter.reset(-1);
        }
        holder.title.setText(titleList.get(position));//标题
        holder.adapter.setmImgList(mlist.get(position));//gridviews的数据
        // Rebinding the items and then notifying makes a recycled grid drop the previous row's
        // items.
        holder.adapter.notifyDataSetChanged();
        // The listener is replaced on every bind because it captures position; a recycled grid
        // would otherwise record choices under the row it first showed.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positionChild, long id) {

                // Set when an entry for this row is found, so the new record replaces it rather
                // than being appended.
                boolean ishas = false;
                holder.adapter.reset(positionChild);//动作项
                SelectBean selectBean;
                // Each of rows 0 to 4 builds a SelectBean from its own category tag, the item's
                // name, its code as a string, the row index and the item index; a click in any
                // other row only moves the highlight and fires the callback.
                if (position == 0) {
                    selectBean = new SelectBean("part", mlist.get(position).get(positionChild).getName(), mlist.get(position).get(positionChild).getCode() + "", 0, positionChild);
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getPositionParent() == 0) {
                                // With [(0,1),(2,0)], clicking item 4 in row 0 gives
                                // [(0,4),(2,0)], and the entry keeps its place in the list.
                                selectList.set(i, selectBean);//修改
                                ishas = true;
                            }
                        }
                        if (!ishas) {
                            selectList.add(selectBean);//添加
                        }
                    } else {
                        selectList.add(selectBean);//添加
                    }
                }
                // This check stands apart from the chain above, but positions 0 to 4 exclude each
                // other, so at most one branch runs per click.
                if (position == 1) {
                    selectBean = new SelectBean("function", mlist.get(position).get(positionChild).getName(), mlist.get(position).get(positionChild).getCode() + "", 1, positionChild);
                    if (selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getPositionParent() == 1) {
                                selectList.set(i, selectBean);
                                ishas = true;
                            }
                        }
                        if (!ishas) {
                            selectList.add(selectBean);
                        }
                    } else {
                        selectList.add(selectBean);
                    }
                } else if (position == 2) {
                    selectBean = new SelectBean("difficulty", mlist.get(position).get(positionChild).getName(), mlist.get(position).get(positionChild).getCode() + "", 2, positionChild);
                    if (selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getPositionParent() == 2) {
                                selectList.set(i, selectBean);
                                ishas = true;
                            }
                        }
                        if (!ishas) {
                            selectList.add(selectBean);
                        }
                    } else {
                        selectList.add(selectBean);
                    }
                } else if (position == 3) {
                    selectBean = new SelectBean("qixie", mlist.get(position).get(positionChild).getName(), mlist.get(position).get(positionChild).getCode() + "", 3, positionChild);
                    if (selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getPositionParent() == 3) {
                                selectList.set(i, selectBean);
                                ishas = true;
                            }
                        }
                        if (!ishas) {
                            selectList.add(selectBean);
                        }
                    } else {
                        selectList.add(selectBean);
                    }
                } else if (position == 4) {
                    selectBean = new SelectBean("type", mlist.get(position).get(positionChild).getName(), mlist.get(position).get(positionChild).getCode() + "", 4, positionChild);
                    if (selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getPositionParent() == 4) {
                                selectList.set(i, selectBean);
                                ishas = true;
                            }
                        }
                        if (!ishas) {
                            selectList.add(selectBean);
                        }
                    } else {
                        selectList.add(selectBean);
                    }
                }
                // Fires after selectList has changed, so the listener sees the new choice.
                onButtonClick.onClick(holder.gridView, positionChild);
            }
        });
        return convertView;
    }

    /**
     * Built once per inflated row view; its MyListAdapter stays attached to that grid for every
     * row the view is reused for.
     */
    class ViewHolder {
        TextView title;
        NoScrollGridView gridView;
        MyListAdapter adapter;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.tv_head);
            gridView = view.findViewById(R.id.gv_action);
            adapter = new MyListAdapter(mContext, pos);
            gridView.setAdapter(adapter);
            view.setTag(this);
        }
    }
}
