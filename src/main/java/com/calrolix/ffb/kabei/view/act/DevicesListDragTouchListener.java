/*
 * Resizes the ll_sel_car panel while the user drags the touched view. ACTION_DOWN records the
 * starting raw and local positions. Only DOWN and MOVE reach the resize code; UP and every other
 * action return true at once. The new panel height is the space between the last raw Y and the
 * bottom of the screen, capped at the content view's height, minus the dragged view's own height,
 * and never below 0.
 */
package com.calrolix.ffb.kabei.view.act;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calrolix.ffb.kabei.R;

class DevicesListDragTouchListener implements View.OnTouchListener {

    private final DevicesListAct activity;
    /**
     * Raw screen coordinates from the previous handled event; they are updated at the end of each
     * DOWN or MOVE.
     */
    int lastRawX;
    int lastRawY;

    /**
     * Local Y of the view, set only on ACTION_DOWN, and used to ignore events without vertical
     * movement.
     */
    float lastY;

    DevicesListDragTouchListener(DevicesListAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        final int action = ev.getAction();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = dm.widthPixels;
        // 屏幕高度（像素）
        int height = dm.heightPixels;

        int parentViewHeight = activity.contentView.getHeight();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                lastY=ev.getY();


                break;

            case MotionEvent.ACTION_MOVE:
                break;

            // Returning true on UP and other actions consumes them without resizing.
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return true;
        }

        // The offsets are taken from the previous event, not from the start of the drag.
        int dx = (int) ev.getRawX() - lastRawX;
        int dy = (int) ev.getRawY() - lastRawY;

        // the clamped bounds are computed but not applied to the view
        int left = v.getLeft() + dx;
        int top = v.getTop() + dy;
        int right = v.getRight() + dx;
        int bottom = v.getBottom() + dy;

        if (left < 0) {
            left = 0;
            right = left + v.getWidth();
        }

        if (right > width) {
            right = width;
            left = right - v.getWidth();
        }

        if (top < 0) {
            top = 0;
            bottom = top + v.getHeight();
        }

        if (bottom > height) {
            bottom = height;
            top = bottom - v.getHeight();
        }

        // On DOWN the difference is 0, so a press alone never resizes; the panel changes only once
        // Y moves away from where the press began.
        if (Math.abs(ev.getY()-lastY)>0.001){
            LinearLayout selectCar = (LinearLayout) activity.findView(R.id.ll_sel_car);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectCar.getLayoutParams();

            int linearLayoutHeight;
            int extra;
            // lastRawY here still holds the previous event's value. Example: screen 1920, lastRawY
            // 1200, content 1000, view 100 gives 720, which is under 1000, so the height is 720 -
            // 100 = 620.
            if (height - lastRawY > parentViewHeight) {
                extra=0;
                linearLayoutHeight = parentViewHeight - extra - v.getHeight();
            } else {
                extra=0;
                linearLayoutHeight = height - lastRawY - extra - v.getHeight();
            }
            // Clamping to 0 stops a negative height when the finger is near the bottom of the
            // screen.
            linearLayoutHeight = linearLayoutHeight < 0 ? 0 : linearLayoutHeight;

            params.height = linearLayoutHeight;
            selectCar.setLayoutParams(params);
            selectCar.postInvalidate();
        }

        // Stored after the resize, so the next event measures from here.
        lastRawX = (int) ev.getRawX();
        lastRawY = (int) ev.getRawY();
        return true;
    }
}
