/*
 * Adapts a list of action groups so that each row shows a title above a nested grid of that
 * group's items. A ViewHolder is built once per inflated row and stored as the view's tag, so
 * recycled rows reuse their grid adapter and only receive the new items. Tapping a grid cell
 * copies that item's ids, name and picture URL into a Videoinfo and opens VideolessonActivity with
 * type "2" and actiontype "0".
 */
package com.renrenor.cpt.online.actionall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.homepager.firstpage.bean.Videoinfo;
import com.renrenor.cpt.online.videolesson.VideolessonActivity;

import java.util.ArrayList;
import java.util.List;

public class ActionAllAdapter extends BaseAdapter {
	private Context context;
	private List<Actionbean1> list = new ArrayList<>();
	protected List<Actionbean1.ListBean> imgList = new ArrayList<>();
	/**
	 * One instance serves every click; each tap overwrites all five fields before it is put into
	 * the bundle.
	 */
	private Videoinfo videoinfo = new Videoinfo();

	public ActionAllAdapter(List<Actionbean1> list, Context context) {
		this.list = list;
		this.context = context;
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
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_actionall, parent, false);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(list.get(position).getTagName());
		// This field is overwritten on every bind, so it holds the items of whichever row was
		// bound last, not of a fixed row.
		imgList = list.get(position).getList();
		holder.adapter.setmImgList(imgList);
		// The grid adapter is reused across recycled rows, so it must be told to redraw after its
		// list is swapped.
		holder.adapter.notifyDataSetChanged();

		// The listener is replaced on each bind so that it captures this row's position rather
		// than the one a recycled view last showed.
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemposition, long id) {
				videoinfo.setMotionId(list.get(position).getList().get(itemposition).getId());
				videoinfo.setVideoId(list.get(position).getList().get(itemposition).getVideoId());
				videoinfo.setVideoname(list.get(position).getList().get(itemposition).getVideoName());
				videoinfo.setCcId(list.get(position).getList().get(itemposition).getCcId());
				videoinfo.setPicUrl(list.get(position).getList().get(itemposition).getPicUrl());
				Intent intent = new Intent(context, VideolessonActivity.class);// 做跳转，视频播放页面
				Bundle bundle = new Bundle();
				// putSerializable accepts only a Serializable, so Videoinfo must implement it.
				bundle.putSerializable("videoInfo", videoinfo);
				intent.putExtras(bundle);
				intent.putExtra("type", "2");
				intent.putExtra("actiontype", "0");
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView title;
		GridView gridView;
		MyGridViewAdapter adapter;

		public ViewHolder(View view) {
			title = view.findViewById(R.id.tv_head);
			gridView = view.findViewById(R.id.gv_action);
			adapter = new MyGridViewAdapter(context);
			gridView.setAdapter(adapter);
			// Storing the holder as the tag lets the convertView branch in getView get it back
			// without new lookups.
			view.setTag(this);
		}


	}
}
