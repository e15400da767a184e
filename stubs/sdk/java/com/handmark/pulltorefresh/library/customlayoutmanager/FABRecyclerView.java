// Stand-in for the pull-to-refresh extras' recycler view that tracks a floating button's show/hide state on scroll.
package com.handmark.pulltorefresh.library.customlayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FABRecyclerView extends RecyclerView {
    private boolean fabShown = true;
    private int lastScrollDy;

    public FABRecyclerView(Context context) {
        super(context);
        init();
    }

    public FABRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FABRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new FabScrollListener(this));
    }

    /** Scrolls to an adapter position. */
    public void h(int position) {
        scrollToPosition(position);
    }

    /** Vertical scroll step from the scroll listener: scrolling down hides the button, up shows it. */
    static void access$3800(FABRecyclerView view, int dy) {
        view.lastScrollDy = dy;
        if (dy > 0) {
            view.fabShown = false;
        } else if (dy < 0) {
            view.fabShown = true;
        }
    }

    public boolean isFabShown() {
        return fabShown;
    }

    public int getLastScrollDy() {
        return lastScrollDy;
    }
}
