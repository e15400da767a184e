/*
 * Pages endlessly through a fixed list of views. With more than one view the count is
 * Integer.MAX_VALUE and each position uses views.get(position % size), so with three views,
 * positions 0, 3 and 6 share one View.
 */
package com.calrolix.ffb.kabei.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position % this.views.size()));
    }

    @Override
    public int getCount() {
        // With one view there is a single page and no looping.
        return this.views.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            if (views.get(position % views.size()).getParent() == null) {
                ((ViewPager) container).addView(this.views.get(position % this.views.size()), 0);
            } else {
                // 视图仍挂在其他父容器上时，先移除再加入
                ((ViewGroup) views.get(position % views.size()).getParent()).removeView(views.get(position % views.size()));
                ((ViewPager) container).addView(this.views.get(position % this.views.size()), 0);
            }
        } catch (Exception e) {
            // Attach errors are only logged; the view is returned either way.
            e.printStackTrace();
        }
        return this.views.get(position % this.views.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself, so an identity check suffices.
        return view == object;
    }
}
