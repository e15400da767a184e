/*
 * Makes a ViewPager loop over a fixed list of views. It reports Integer.MAX_VALUE pages when there
 * are two or more views and maps each page position to a view by position modulo list size, so
 * with three views position 7 shows the second view. The list needs at least one view, since every
 * lookup divides by its size.
 */
package com.calrolix.ffb.kabei.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class InfinitePagerAdapter extends PagerAdapter {

    private List<View> views;

    public InfinitePagerAdapter(List<View> images) {
        this.views = images;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        if (views.size() > 1)
            return Integer.MAX_VALUE;
        else
            return 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position % views.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view can be requested for another position while still attached, so it is first
        // detached from its current parent; a view can have only one parent.
        try {
            if (views.get(position % views.size()).getParent() == null) {
                ((ViewPager) container).addView(views.get(position % views.size()), 0);
            } else {
                ((ViewGroup) views.get(position % views.size()).getParent()).removeView(views.get(position % views.size()));
                ((ViewPager) container).addView(views.get(position % views.size()), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return views.get(position % views.size());
    }
}
