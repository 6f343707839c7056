/*
 * Shows an image carousel: onCreate inflates the layout and calls init, which gives the banner
 * five copies of one drawable resource id, attaches a loader that draws each item with Glide, and
 * starts the banner.
 */
package com.renrenor.cpt.online;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends AppCompatActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_banner);
		init();
	}

	private void init() {
		Banner banner = findViewById(R.id.mybanner);
		List<Integer> list = new ArrayList<>();
		list.add(R.drawable.baobao);
		list.add(R.drawable.baobao);
		list.add(R.drawable.baobao);
		list.add(R.drawable.baobao);
		list.add(R.drawable.baobao);
		banner.setImages(list);
		banner.setImageLoader(new Images());
		banner.start();
	}

	/**
	 * The banner passes each list entry to displayImage unchanged, so here path is an Integer
	 * resource id, which Glide loads directly.
	 */
	class Images extends ImageLoader{
		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			Glide.with(context).load(path).into(imageView);
		}
	}
}
