/*
 * PagerAdapter for the guide pages, one prepared ImageView per page. Each page object is its view
 * itself, which is added to the pager on instantiate and removed on destroy.
 */
package com.renrenor.cpt.online.guide.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页适配器: one page per image view.
 */
public class GuideAdpter extends PagerAdapter {
    private List<ImageView> data;

    public GuideAdpter(List<ImageView> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same ImageView is used each time its page comes back; destroyItem removed it, so it
        // has no parent when added again.
        container.addView(data.get(position));
        return data.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
