package com.calrolix.ffb.kabei.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The trip day pager. setTripTime gives the day shown ("yyyy-MM-dd"); on today the pager does not
 * swipe on to the next day.
 */
public class RoutePager extends ViewPager {
    /**
     * Until setTripTime is called, no page counts as today.
     */
    private String tripTime = "";
    private float downX;

    public RoutePager(Context context) {
        super(context);
    }

    public RoutePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A leftward drag on today is not intercepted, so the pager never starts scrolling to the
        // next day.
        return !isSwipeToFuture(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming the drag on today stops the pager from moving.
        return isSwipeToFuture(ev) || super.onTouchEvent(ev);
    }

    /**
     * A drag to the left on today's page would open tomorrow.
     */
    private boolean isSwipeToFuture(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Left means the finger is now left of where it went down. Today uses the device clock and
        // time zone, and tripTime must match it exactly, with month and day zero-padded.
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() < downX
                && new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(tripTime);
    }
}
