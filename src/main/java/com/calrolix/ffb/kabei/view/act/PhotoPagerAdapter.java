/*
 * Pages through ShowAct's picture list, one zoomable PinchImageView per page. Views removed from
 * the pager go into ShowAct's pinchViews queue and are reset and reused for new pages. Each new
 * page first loads with cachedImageOptions, and the page that becomes primary loads again with
 * imageOptions and becomes the pager's main zoom target.
 */
package com.calrolix.ffb.kabei.view.act;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calrolix.ffb.kabei.view.view.PinchImageView;
import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

class PhotoPagerAdapter extends PagerAdapter {
    final ShowAct showAct;

    PhotoPagerAdapter(ShowAct showAct) {
        this.showAct = showAct;
    }

    @Override
    public int getCount() {
        return showAct.pictures.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PinchImageView imageView = null;
        // reuse a recycled view when one is available
        if (showAct.pinchViews.size() > 0) {
            imageView = showAct.pinchViews.remove();
            // Clears any zoom left over from the page the view showed before.
            imageView.reset();
        } else {
            imageView = new PinchImageView(showAct);
        }
        showAct.initImageLoader(showAct.getApplicationContext()).displayImage(showAct.pictures.get(position).getPicName(),
                imageView, showAct.cachedImageOptions);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PinchImageView imageView = (PinchImageView) object;
        container.removeView(imageView);
        showAct.pinchViews.add(imageView);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        PinchImageView imageView = (PinchImageView) object;
        // An empty picture list closes the viewer.
        if (showAct.pictures.size() == 0) {
            showAct.finish();
            return;
        }

        showAct.initImageLoader(showAct.getApplicationContext()).displayImage(
                showAct.pictures.get(position).getPicName(), imageView,
                showAct.imageOptions);

        showAct.pinchPager.setMainPinchImageView(imageView);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so removed
        // pictures disappear.
        return POSITION_NONE;
    }
}
