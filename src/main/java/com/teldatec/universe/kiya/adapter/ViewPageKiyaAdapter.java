/*
 * Pages a ViewPager through a fixed list of ready-made views, adding each to the container when
 * shown and removing it when destroyed.
 */
package com.teldatec.universe.kiya.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPageKiyaAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPageKiyaAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(views.get(position));
        // The view itself is the page key, so isViewFromObject can compare by identity.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
