package com.calrolix.ffb.kabei.view.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager of PinchImageViews: while the current image is zoomed, touches go to the image so it
 * can be moved, instead of turning the page.
 */
public class PinchImageViewPager extends ViewPager {
    private PinchImageView mainPinchImageView;

    public PinchImageViewPager(Context context) {
        super(context);
    }

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The image of the current page.
     */
    public void setMainPinchImageView(PinchImageView imageView) {
        // Must be reset on each page change; otherwise the zoom check reads an earlier page's
        // image.
        mainPinchImageView = imageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // false leaves the touch to the zoomed image, so a drag moves it instead of turning the
        // page.
        if (mainPinchImageView != null && mainPinchImageView.getScale() > 1f) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The wrapper holds nothing beyond the pager's own state.
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState that onSaveInstanceState returned, or the cast fails.
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
    }

    public static class SavedState extends AbsSavedState {
        /**
         * Parcelable needs a static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
