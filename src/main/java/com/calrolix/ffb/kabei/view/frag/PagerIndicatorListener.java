/*
 * Keeps the banner's indicator dots in step with the selected pager page. The scroll callbacks are
 * left empty.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.calrolix.ffb.kabei.R;

class PagerIndicatorListener implements ViewPager.OnPageChangeListener {
    final IndexPriFrag fragment;

    PagerIndicatorListener(IndexPriFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // There is one dot per half of bannerUrls, and the page index wraps with a modulo. For
        // example, 6 urls give 3 dots, and page 4 marks dot 1 (4 % 3) with pager_n and the others
        // with page_p. With fewer than 2 urls the loop never runs, so the modulo by zero is never
        // reached.
        for (int i = 0; i < fragment.bannerUrls.size() / 2; i++) {
            ImageView imageView = (ImageView) fragment.indicatorLayout.getChildAt(i);
            if (position % (fragment.bannerUrls.size() / 2) == i) {
                imageView.setImageResource(R.mipmap.pager_n);
            } else {
                imageView.setImageResource(R.mipmap.page_p);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
