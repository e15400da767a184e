/*
 * Shows a row's content view with a menu view laid just past its right edge, and slides both left
 * by an offset clamped between 0 and the menu width. The owner must feed the row's touch events to
 * handleTouchEvent: a move sets the offset from the horizontal drag, and the up decides between
 * smoothOpenMenu and smoothCloseMenu. Those set state at once and start one of two scrollers, and
 * computeScroll drives the offset from the scroller that matches state until it finishes.
 * resetMenu snaps a row closed without animation.
 */
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.calrolix.ffb.lib_common_utils.LogUtils;

public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_OPEN = 1;
    private static final int STATE_CLOSE = 0;
    private View contentView;
    private SwipeMenuView menuView;
    private int downX;
    private int state = STATE_CLOSE;
    private GestureDetectorCompat gestureDetector;
    private GestureDetector.OnGestureListener gestureListener;
    /**
     * Cleared on each down and read on the up, where it opens the menu regardless of drag
     * distance.
     */
    boolean isFling;
    int minVelocityDp = dpToPx(15);
    int maxVelocityDp = -dpToPx(500);
    /**
     * Open and close use separate scrollers so each can carry its own interpolator, or the default
     * one when null is given.
     */
    private ScrollerCompat openScroller;
    private ScrollerCompat closeScroller;
    private int position;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView,
            Interpolator closeInterpolator, Interpolator openInterpolator) {
        super(contentView.getContext());
        this.closeInterpolator = closeInterpolator;
        this.openInterpolator = openInterpolator;
        this.contentView = contentView;
        this.menuView = menuView;
        // The menu gets a reference back to this layout before init adds it as a child.
        this.menuView.setLayout(this);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gestureListener = new SwipeGestureListener(this);
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);

        if (closeInterpolator != null) {
            closeScroller = ScrollerCompat.create(getContext(), closeInterpolator);
        } else {
            closeScroller = ScrollerCompat.create(getContext());
        }
        if (openInterpolator != null) {
            openScroller = ScrollerCompat.create(getContext(), openInterpolator);
        } else {
            openScroller = ScrollerCompat.create(getContext());
        }
        // Content fills the width, so the menu, laid out after it, starts off screen.
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentParams);
        if (contentView.getId() < 1) {
            contentView.setId(1);
        }

        menuView.setId(2);
        menuView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * Needs a down before any moves, since downX is taken from it. A drag to the left gives a
     * positive offset; if the menu is open, its width is added, so with a 200-wide menu a 50 pixel
     * drag right gives 150. On the up, the drag is compared with half the menu width without that
     * addition: 120 left of a 200 menu opens it, while 80 closes it and returns false.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                isFling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth();
                }
                setOffset(dis);
                break;
            case MotionEvent.ACTION_UP:
                if (isFling || (downX - event.getX()) > (menuView.getWidth() / 2)) {
                    //如果大于菜单的一半才显示
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * The close scroller runs from 0 to startX, and computeScroll applies startX minus its value,
     * so an offset of 120 falls to 0 over 350 ms.
     */
    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        startX = -contentView.getLeft();
        closeScroller.startScroll(0, 0, startX, 0, 350);
        postInvalidate();
    }

    /**
     * Scrolls from the current offset by a full menu width; setOffset caps it, so starting from
     * 120 with a 200 menu, the target of 320 holds at 200.
     */
    public void smoothOpenMenu() {
        state = STATE_OPEN;
        openScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
        postInvalidate();
    }

    /**
     * Snaps closed without animating; a running open animation is left alone, but with state
     * closed, computeScroll no longer reads it.
     */
    public void resetMenu() {
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            setOffset(0);
        }
    }

    /**
     * Called while drawing; each frame sets the offset from the scroller that matches state and
     * invalidates again until that scroller is done.
     */
    @Override
    public void computeScroll() {
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                setOffset(openScroller.getCurrX());
                postInvalidate();
            }
        } else {
            if (closeScroller.computeScrollOffset()) {
                setOffset(startX - closeScroller.getCurrX());
                postInvalidate();
            }
        }

    }

    /**
     * Example: content 1080 wide, a 200 menu and offset 150 place the content at -150..930 and the
     * menu at 930..1130.
     */
    private void setOffset(int offset) {
        if (offset > menuView.getWidth()) {
            offset = menuView.getWidth();
        }
        if (offset < 0) {
            offset = 0;
        }
        contentView.layout(-offset, contentView.getTop(),
                contentView.getWidth() - offset, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - offset, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - offset, menuView.getBottom());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The menu keeps its natural width and is forced to the row's measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int MenuWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int MenuHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        menuView.measure(MenuWidthMeasureSpec, MenuHeightMeasureSpec);
    }

    /**
     * Puts both children at the closed position: content from 0 across the full width, menu just
     * past the right edge.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Offset the close animation started from, read by computeScroll.
     */
    private int startX;

    /**
     * New params are set only when the height changes, which requests a new layout.
     */
    public void setMenuHeight(int height) {
        LogUtils.print("jdoe", "pos = " + position + ", height = " + height);
        LayoutParams param = (LayoutParams) menuView.getLayoutParams();
        if (param.height != height) {
            param.height = height;
            menuView.setLayoutParams(menuView.getLayoutParams());
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * The menu is given the same position.
     */
    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    /**
     * Converts using the display metrics, truncating the fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext()
                .getResources().getDisplayMetrics());
    }

}
