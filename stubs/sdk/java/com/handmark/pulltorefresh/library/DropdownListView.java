// Stand-in for the pull-to-refresh extras' list view whose top header loads on a pull down.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class DropdownListView extends ListView {
    /** Called when the header asks for more (older) rows. */
    public interface a_2 {
        void onRefresh();
    }

    private a_2 headListener;
    private TextView header;
    private boolean refreshing;
    private float downY = -1;
    private boolean armed;

    public DropdownListView(Context context) {
        super(context);
        init(context);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropdownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(View.GONE);
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListenerHead(a_2 listener) {
        this.headListener = listener;
    }

    /** Ends a refresh and hides the header. */
    public void stopRefresh() {
        refreshing = false;
        armed = false;
        header.setText("");
        header.setVisibility(View.GONE);
    }

    /** Starts a refresh (as a pull down at the top does) and calls the listener; false when already refreshing. */
    public boolean performRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        header.setText("加载中...");
        header.setVisibility(View.VISIBLE);
        if (headListener != null) {
            headListener.onRefresh();
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public a_2 getOnRefreshListenerHead() {
        return headListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                armed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && getFirstVisiblePosition() == 0) {
                    downY = ev.getY();
                }
                if (!refreshing && downY >= 0) {
                    float pulled = ev.getY() - downY;
                    float threshold = 60 * getResources().getDisplayMetrics().density;
                    armed = pulled > threshold;
                    if (pulled > 0) {
                        header.setVisibility(View.VISIBLE);
                        header.setText(armed ? "松开加载" : "下拉加载");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (armed && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performRefresh();
                } else if (!refreshing) {
                    header.setVisibility(View.GONE);
                }
                armed = false;
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
