// Stand-in for the pull-to-refresh extras' paged grid view: lays adapter items out in pages of cols x rows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

public class DraggableGridViewPager extends ViewGroup {
    private int colCount = 2;
    private int rowCount = 2;
    private boolean fixPageSizeRate = true;
    private int currentPage;
    private Adapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public DraggableGridViewPager(Context context) {
        super(context);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColCount(int colCount) {
        this.colCount = Math.max(1, colCount);
        requestLayout();
    }

    public void setRowCount(int rowCount) {
        this.rowCount = Math.max(1, rowCount);
        requestLayout();
    }

    /** Whether a page keeps the cell width/height ratio fixed. */
    public void setfixPageSizeRate(boolean fix) {
        this.fixPageSizeRate = fix;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildChildren();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void rebuildChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(position);
                }
            });
            addView(child);
        }
        if (currentPage >= getPageCount()) {
            currentPage = Math.max(0, getPageCount() - 1);
        }
        requestLayout();
    }

    /** Clicks the item at an adapter position (as a tap on it does); false when there is no listener or item. */
    public boolean performItemClick(int position) {
        if (onItemClickListener == null || adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        View child = position < getChildCount() ? getChildAt(position) : null;
        onItemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
        return true;
    }

    public int getPageCount() {
        int perPage = colCount * rowCount;
        int count = getChildCount();
        return (count + perPage - 1) / perPage;
    }

    public int getCurrentItem() {
        return currentPage;
    }

    public void setCurrentItem(int page) {
        currentPage = Math.max(0, Math.min(page, Math.max(0, getPageCount() - 1)));
        requestLayout();
    }

    public int getColCount() {
        return colCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public boolean isFixPageSizeRate() {
        return fixPageSizeRate;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellW = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / colCount);
        int cellH = Math.max(0, (height - getPaddingTop() - getPaddingBottom()) / rowCount);
        int cw = MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int perPage = colCount * rowCount;
        int pageW = r - l;
        int cellW = Math.max(0, (pageW - getPaddingLeft() - getPaddingRight()) / colCount);
        int cellH = Math.max(0, (b - t - getPaddingTop() - getPaddingBottom()) / rowCount);
        for (int i = 0; i < getChildCount(); i++) {
            int page = i / perPage;
            int inPage = i % perPage;
            int left = (page - currentPage) * pageW + getPaddingLeft() + (inPage % colCount) * cellW;
            int top = getPaddingTop() + (inPage / colCount) * cellH;
            getChildAt(i).layout(left, top, left + cellW, top + cellH);
        }
    }
}
