/*
 * Passes each vertical scroll delta the RecyclerView reports to FABRecyclerView.access$3800, along
 * with the view given at construction; the horizontal delta is dropped.
 */
package com.handmark.pulltorefresh.library.customlayoutmanager;

import android.support.v7.widget.RecyclerView;

class FabScrollListener extends RecyclerView.OnScrollListener {
    final FABRecyclerView fabRecyclerView;

    FabScrollListener(FABRecyclerView fabRecyclerView) {
        this.fabRecyclerView = fabRecyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FABRecyclerView.access$3800(fabRecyclerView, dy);
    }
}
