// Stand-in for the pull-to-refresh extras' list view with a pull-down refresh header (list position 0).
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView1 extends ListView implements AbsListView.OnScrollListener {
    /** Called when a pull down asks for a refresh. */
    public interface a_2 {
        void onRefresh();
    }

    private a_2 refreshListener;
    private LinearLayout headerContent;
    private TextView tipText;
    private TextView updatedText;
    private boolean refreshing;
    private String lastUpdatedLabel;
    private int firstVisibleItem;
    private int scrollState;
    private float downY = -1;
    private boolean armed;

    public PullToRefreshListView1(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LinearLayout header = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        tipText = new TextView(context);
        updatedText = new TextView(context);
        headerContent.addView(tipText);
        headerContent.addView(updatedText);
        headerContent.setVisibility(View.GONE);
        header.addView(headerContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addHeaderView(header);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(a_2 listener) {
        this.refreshListener = listener;
    }

    /** Ends a refresh, showing the given "last updated" text. */
    public void a(String lastUpdated) {
        refreshing = false;
        armed = false;
        lastUpdatedLabel = lastUpdated;
        updatedText.setText(lastUpdated);
        headerContent.setVisibility(View.GONE);
    }

    /** Starts a refresh (as a pull down at the top does) and calls the listener; false when already refreshing. */
    public boolean performRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        tipText.setText("正在刷新...");
        headerContent.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public String getLastUpdatedLabel() {
        return lastUpdatedLabel;
    }

    public a_2 getOnRefreshListener() {
        return refreshListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = firstVisibleItem == 0 ? ev.getY() : -1;
                armed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && firstVisibleItem == 0) {
                    downY = ev.getY();
                }
                if (!refreshing && downY >= 0) {
                    float pulled = ev.getY() - downY;
                    float threshold = 60 * getResources().getDisplayMetrics().density;
                    armed = pulled > threshold;
                    if (pulled > 0) {
                        headerContent.setVisibility(View.VISIBLE);
                        tipText.setText(armed ? "松开刷新" : "下拉刷新");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (armed && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performRefresh();
                } else if (!refreshing) {
                    headerContent.setVisibility(View.GONE);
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
