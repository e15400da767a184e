/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when the next item does
 * not fit the usable width, and scrolls them vertically only. fill is the core: it recycles
 * children that a pending scroll dy would push past the padding edges, then adds children below
 * (dy >= 0) or above (dy < 0) and returns how much of dy can be used. Each item placed while
 * filling downward gets its rect cached in childRects in content coordinates, that is its screen
 * position plus scrollOffset, and filling upward rebuilds children from that cache alone.
 * scrollVerticallyBy clamps the distance, calls fill, then adds the result to scrollOffset and
 * shifts the children. onLayoutChildren refills with dy 0, and onAdapterChanged clears the cache
 * and counters.
 */
package com.handmark.pulltorefresh.library.customlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.calrolix.ffb.lib_common_utils.LogUtils;

public class DislocationLayoutManager extends RecyclerView.LayoutManager {
    private final String TAG = DislocationLayoutManager.class.getSimpleName();
    /**
     * Pixels the content has been scrolled down from its top; scrollVerticallyBy keeps it from
     * going below 0, and a cached rect's top minus this value is the item's current screen top.
     */
    private int scrollOffset;
    /**
     * Adapter positions of the first and last attached items, moved as fill recycles or adds
     * children.
     */
    private int firstVisiblePos;
    private int lastVisiblePos;
    /**
     * Rects keyed by adapter position in content coordinates; written when fill places an item on
     * the downward path, and read to re-lay items in both directions.
     */
    private SparseArray<Rect> childRects = new SparseArray<>();

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Runs before the children are shifted, so each edge test subtracts dy to judge where a child
     * will sit after the scroll. With dy > 0, a child whose bottom would rise above the top
     * padding is recycled; with dy < 0, one whose top would sink below the bottom padding is.
     * Returns 0 in pre-layout, otherwise dy, reduced once the last adapter item is attached so the
     * content stops at its bottom.
     */
    private synchronized int fill(RecyclerView.Recycler recycler, RecyclerView.State state, int dy) {
        if (state.isPreLayout()) { // 跳过preLayout，preLayout主要用于支持动画
            return 0;
        }
        int bottomEdge = getHeight() - getPaddingBottom();
        int childBottom = getPaddingTop();
        int childLeft = getPaddingLeft();
        if (getChildCount() > 0) {
            // Walking from the last index down keeps removals from shifting the indices still to
            // be visited.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (dy > 0) {
                    if (getDecoratedBottom(child) - dy < childBottom) {
                        removeAndRecycleView(child, recycler);
                        firstVisiblePos++;
                    }
                } else if (dy < 0) {
                    if (getDecoratedTop(child) - dy > bottomEdge) {
                        removeAndRecycleView(child, recycler);
                        lastVisiblePos--;
                    }
                }
            }
        }

        // A dy of 0, as used by onLayoutChildren, takes this downward path too.
        if (dy >= 0) {
            int bottomItemPosition = firstVisiblePos;
            // Assumes everything to the end is visible; lowered to the position before the first
            // item that would start below the bottom edge.
            lastVisiblePos = getItemCount() - 1;
            int maxHeight = 0;
            if (getChildCount() > 0) {
                // With children attached, filling resumes to the right of the last child, on that
                // child's row.
                View startView = getChildAt(getChildCount() - 1);
                bottomItemPosition = getPosition(startView) + 1;
                childBottom = getDecoratedTop(startView);
                childLeft = getDecoratedRight(startView);
                // The tallest attached item of this row is its height so far, so the next wrap
                // starts below it.
                for (int c = 0; c < getChildCount(); c++) {
                    if (getDecoratedTop(getChildAt(c)) == childBottom) {
                        maxHeight = Math.max(maxHeight, getItemHeight(getChildAt(c)));
                    }
                }
            }
            for (int i = bottomItemPosition; i <= lastVisiblePos; i++) {
                // Items laid out before are put back at their cached place, shifted by
                // scrollOffset, instead of being flowed again.
                Rect childRect = childRects.get(i);
                if (null != childRect) {
                    View child = recycler.getViewForPosition(i);
                    addView(child);
                    measureChild(child, 0, 0);
                    childLeft = childRect.right;
                    childBottom = childRect.top - scrollOffset;
                    maxHeight = Math.max(maxHeight, childRect.bottom - childRect.top);
                    // childBottom here is the item's top; if it would start below the bottom
                    // padding after the scroll, the view goes back to the recycler.
                    if (childBottom - dy > getHeight() - getPaddingBottom()) {
                        childLeft = getPaddingLeft();
                        removeAndRecycleView(child, recycler);
                        lastVisiblePos = i - 1;
                        maxHeight = 0;
                    } else {
                        layoutDecorated(child, childRect.left, childRect.top - scrollOffset, childRect.right, childRect.bottom - scrollOffset);
                    }
                } else {
                    View child = recycler.getViewForPosition(i);
                    addView(child);
                    measureChild(child, 0, 0);
                    int width = getItemWidth(child);
                    int height = getItemHeight(child);
                    // Position 0 gets a row of its own: the cursor returns to the left padding
                    // directly below it, so with top padding 0 and height 200 the next item starts
                    // at y 200.
                    if (i == 0) {
                        layoutDecorated(child, childLeft, childBottom, childLeft + getItemWidth(child), childBottom + getItemHeight(child));
                        Rect rect = new Rect(childLeft, childBottom + scrollOffset, childLeft + getItemWidth(child), childBottom + getItemHeight(child) + scrollOffset);
                        childRects.put(i, rect);
                        childLeft = getPaddingLeft();
                        childBottom += height;
                        maxHeight = 0;
                    } else {
                        // The item fits after the previous one, so it joins the row, the cursor
                        // advances by its width, and maxHeight tracks the row's tallest item.
                        if (childLeft + getItemWidth(child) <= getUsableWidth()) {
                            layoutDecorated(child, childLeft, childBottom, childLeft + getItemWidth(child), childBottom + getItemHeight(child));
                            Rect rect = new Rect(childLeft, childBottom + scrollOffset, childLeft + getItemWidth(child), childBottom + getItemHeight(child) + scrollOffset);
                            childRects.put(i, rect);
                            childLeft += getItemWidth(child);
                            maxHeight = Math.max(maxHeight, getItemHeight(child));
                        } else {
                            // Wrapping drops the cursor by the finished row's tallest height:
                            // items 80 and 120 high put the new row 120 below the old one.
                            childLeft = getPaddingLeft();
                            childBottom += maxHeight;
                            maxHeight = 0;
                            // A new row that would start below the bottom padding after the scroll
                            // is not laid out.
                            if (childBottom - dy > getHeight() - getPaddingBottom()) {
                                removeAndRecycleView(child, recycler);
                                lastVisiblePos = i - 1;
                            } else {
                                layoutDecorated(child, childLeft, childBottom, childLeft + getItemWidth(child), childBottom + getItemHeight(child));
                                Rect rect = new Rect(childLeft, childBottom + scrollOffset, childLeft + getItemWidth(child), childBottom + getItemHeight(child) + scrollOffset);
                                childRects.put(i, rect);
                                childLeft += getItemWidth(child);
                                maxHeight = Math.max(maxHeight, getItemHeight(child));
                            }
                        }
                    }

                }
            }
            // Example: a usable height of 1200 and a last item bottom of 1300 allow at most 100
            // more; a bottom of 1100 allows 0.
            View lastChild = getChildAt(getChildCount() - 1);
            if (getPosition(lastChild) >= getItemCount() - 1) {
                if (getDecoratedBottom(lastChild) - getUsableHeight() < 0) {
                    dy = 0;
                } else {
                    dy = Math.min(dy, getDecoratedBottom(lastChild) - getUsableHeight());
                }
            }
        } else {
            // Upward filling never measures. It walks the positions above the first child, adds
            // cached items at index 0, and stops at the first one whose bottom would stay above
            // the top padding, setting firstVisiblePos just after it. Positions with no cached
            // rect are passed over.
            int topItemPosition = getItemCount() - 1;
            firstVisiblePos = 0;
            if (getChildCount() > 0) {
                View topView = getChildAt(0);
                topItemPosition = getPosition(topView) - 1;
            }
            for (int i = topItemPosition; i >= firstVisiblePos; i--) {
                Rect childRect = childRects.get(i);
                if (null != childRect) {
                    if (childRect.bottom - scrollOffset - dy < getPaddingTop()) {
                        firstVisiblePos = i + 1;
                        break;
                    } else {
                        View child = recycler.getViewForPosition(i);
                        addView(child, 0);
                        measureChild(child, 0, 0);
                        layoutDecorated(child, childRect.left, childRect.top - scrollOffset, childRect.right, childRect.bottom - scrollOffset);
                    }
                }
            }
        }
        return dy;
    }

    /**
     * Limits each call to 100 pixels either way, keeps scrollOffset from going below 0 and, once
     * the last adapter item is attached, stops at its bottom. fill then lays out for the final
     * distance before scrollOffset grows by it and the children move by its negative. Example:
     * scrollOffset 30 and dy -80 give dy -30 and a boundary.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Locks the class object, shared with onLayoutChildren across all instances, so a scroll
        // and a layout pass never interleave.
        synchronized (DislocationLayoutManager.class) {
            if (dy == 0 || getChildCount() == 0) {
                return 0;
            }
            LogUtils.log("dy", dy + "");
            final int requestedDy = dy;
            // Example: a request of 250 moves the content only 100, yet with no boundary hit, 250
            // is returned.
            if (dy > 100) {
                dy = 100;
            }
            if (dy < -100) {
                dy = -100;
            }
            boolean hitBoundary = false;
            if (scrollOffset + dy < 0) {
                dy = -scrollOffset;
                hitBoundary = true;
            } else if (dy > 0) {
                View view = getChildAt(getChildCount() - 1);
                if (getPosition(view) >= getItemCount() - 1) {
                    dy = getDecoratedBottom(view) - getUsableHeight() < 0 ? 0 :
                            Math.min(dy, getDecoratedBottom(view) - getUsableHeight());
                    hitBoundary = true;
                }
            }
            int consume = fill(recycler, state, dy);
            // fill shortens dy only at the last item's bottom, so a shorter result means the end
            // was reached.
            if (dy != consume) {
                hitBoundary = true;
                dy = consume;
            }
            // scrollOffset must change together with the shift so that cached rects minus
            // scrollOffset still match what is on screen.
            scrollOffset += dy;
            offsetChildrenVertical(-dy);
            LogUtils.log("realOffset", dy + "");
            // Unless a boundary was reached, the whole requested distance is reported as consumed
            return hitBoundary ? dy : requestedDy;
        }
    }

    /**
     * Items default to their own size in both directions, which is what the row flow measures.
     */
    @Override
    public  RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Scraps every child and refills from the current scrollOffset with dy 0. An empty adapter
     * leaves nothing attached, and a pre-layout with no children does nothing.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        synchronized (DislocationLayoutManager.class) {
            if (getItemCount() == 0) {
                detachAndScrapAttachedViews(recycler);
                return;
            }
            if (getChildCount() == 0 && state.isPreLayout()) {
                return;
            }
            detachAndScrapAttachedViews(recycler);
            // The data shrank below the first shown item, so the layout starts again at the top.
            if (firstVisiblePos >= getItemCount()) {
                firstVisiblePos = 0;
                scrollOffset = 0;
            }
            fill(recycler, state, 0);
        }
    }

    /**
     * Width used by the row flow: decorated measured width plus left and right margins; the layout
     * params are expected to be RecyclerView.LayoutParams.
     */
    public int getItemWidth(View view) {
        int width;
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        width = getDecoratedMeasuredWidth(view);
        width += params.leftMargin + params.rightMargin;

        return width;
    }

    /**
     * Height counterpart: decorated measured height plus top and bottom margins.
     */
    public int getItemHeight(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    /**
     * Left to the base class, which does not scroll; canScrollHorizontally is false anyway.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Hands the target to a DislocationSmoothScroller, which takes its direction from
     * scrollVectorForPosition.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new DislocationSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Gives only a direction: (0, -1) for a target above the first attached child and (0, 1)
     * otherwise, or null with no children.
     */
    public PointF scrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        final int firstChildPos = getPosition(getChildAt(0));
        final int direction = targetPosition < firstChildPos ? -1 : 1;
        return new PointF(0, direction);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Views are dropped outright rather than recycled.
        removeAllViews();
        // The new items are laid out afresh from the top.
        childRects.clear();
        scrollOffset = firstVisiblePos = lastVisiblePos = 0;
    }
}
