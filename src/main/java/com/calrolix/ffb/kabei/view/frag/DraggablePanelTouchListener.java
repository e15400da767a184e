/*
 * Lets the device list panel be dragged by resizing the ll_sel_car layout on touch down and on
 * each move. The new height is the space between the finger and the screen bottom, capped by the
 * group view's height. The last raw touch position is kept for the next delta.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calrolix.ffb.kabei.R;

/**
 * 可拖动的设备列表面板的触摸监听代码.
 */
class DraggablePanelTouchListener implements View.OnTouchListener {

  /**
   * Raw screen coordinates of the previous touch event, used to compute each drag delta.
   */
  int lastRawX;
  int lastRawY;
  /**
   * View-relative y at touch down; each later y is compared with it to detect vertical movement.
   */
  float lastY;
  final DevicesListFrag frag;

  DraggablePanelTouchListener(final DevicesListFrag frag) {
    this.frag = frag;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent event) {
    int action = event.getAction();
    DisplayMetrics displayMetrics = frag.getResources().getDisplayMetrics();
    int dm_width = displayMetrics.widthPixels;
    int dm_height = displayMetrics.heightPixels;
    int groupMaxHeight=frag.groupView.getHeight();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        lastRawX=(int) event.getRawX();
        lastRawY=(int) event.getRawY();
        lastY=event.getY();
        // 按下后继续按移动处理
      case MotionEvent.ACTION_MOVE:
        // ACTION_DOWN falls through with the last positions just set, so dx and dy are 0 on a
        // fresh touch.
        int dx =(int) event.getRawX() - lastRawX;
        int dy =(int) event.getRawY() - lastRawY;

        int l = paramView.getLeft() + dx;
        int b = paramView.getBottom() + dy;
        int r = paramView.getRight() + dx;
        int t = paramView.getTop() + dy;
        // 下面判断移动是否超出屏幕
        if (l < 0) {
          l = 0;
          r = l + paramView.getWidth();
        }

        if (t < 0) {
          t = 0;
          b = t + paramView.getHeight();
        }

        if (r > dm_width) {
          r = dm_width;
          l = r - paramView.getWidth();
        }

        if (b > dm_height) {
          b = dm_height;
          t = b - paramView.getHeight();
        }

        float dyf=Math.abs(event.getY()-lastY);
        // The small threshold skips resizing while the finger has not moved vertically since touch
        // down.
        if(dyf>0.001) {
          LinearLayout ll = (LinearLayout) frag.findView(R.id.ll_sel_car);
          LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ll.getLayoutParams();
          int current=0;
          // Example: screen height 1920, previous raw y 1200, handle height 100, group view height
          // 600. The space below is 720, which exceeds 600, so the height becomes 500. With a raw
          // y of 1500 the space is 420 and the height is 320. Negative results clamp to 0.
          if(dm_height - lastRawY>groupMaxHeight) {
            current = groupMaxHeight - 0 - paramView.getHeight();
          }else{
            current = dm_height - lastRawY - 0 - paramView.getHeight();
          }
          param.height=current<0?0:current;
          ll.setLayoutParams(param);
          ll.postInvalidate();
        }

        lastRawX=(int) event.getRawX();
        lastRawY=(int) event.getRawY();
        return true;
    }
    return true;
  }
}
