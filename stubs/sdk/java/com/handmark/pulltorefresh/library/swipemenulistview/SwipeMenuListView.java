// Stand-in for the pull-to-refresh extras' list view whose rows open a swipe menu (built by a menu creator).
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends PullToRefreshListView1 {
    /** Menu item tapped: adapter position of the row, the row's menu, index of the item in it. */
    public interface a_2 {
        void a(int position, com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu, int index);
    }

    /** Swipe of a row started (a) / ended (b), with the row's adapter position. */
    public interface b_2 {
        void a(int position);

        void b(int position);
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_SCROLL = 2;

    private c_2 menuCreator;
    private a_2 onMenuItemClickListener;
    private b_2 onSwipeListener;
    /** Menus of rows (by adapter position) that were shown or asked for. */
    private final SparseArray<com.handmark.pulltorefresh.library.swipemenulistview.a_2> menus =
            new SparseArray<com.handmark.pulltorefresh.library.swipemenulistview.a_2>();
    private int openPosition = -1;

    private float downX;
    private float downY;
    private int touchState = TOUCH_NONE;
    private SwipeMenuLayout touchLayout;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(c_2 creator) {
        this.menuCreator = creator;
        menus.clear();
    }

    public void setOnMenuItemClickListener(a_2 listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(b_2 listener) {
        this.onSwipeListener = listener;
    }

    public c_2 getMenuCreator() {
        return menuCreator;
    }

    public a_2 getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public b_2 getOnSwipeListener() {
        return onSwipeListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        menus.clear();
        openPosition = -1;
        super.setAdapter(adapter == null ? null : new MenuRowAdapter(adapter));
    }

    private com.handmark.pulltorefresh.library.swipemenulistview.a_2 createMenu() {
        com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu =
                new com.handmark.pulltorefresh.library.swipemenulistview.a_2(getContext());
        if (menuCreator != null) {
            menuCreator.a(menu);
        }
        return menu;
    }

    /** The menu of the row at an adapter position (built by the creator when not built yet). */
    public com.handmark.pulltorefresh.library.swipemenulistview.a_2 getMenu(int position) {
        SwipeMenuLayout shown = findRowLayout(position);
        if (shown != null) {
            return shown.getMenuView().getMenu();
        }
        com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu = menus.get(position);
        if (menu == null) {
            menu = createMenu();
            menus.put(position, menu);
        }
        return menu;
    }

    /** The shown row layout of an adapter position, or null when that row is not on screen. */
    private SwipeMenuLayout findRowLayout(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).getPosition() == position) {
                return (SwipeMenuLayout) child;
            }
        }
        return null;
    }

    /** Adapter position of the row whose menu is open, or -1. */
    public int getOpenPosition() {
        return openPosition;
    }

    /**
     * Opens the menu of a row, as a left swipe on it does (swipe listener: start, then end).
     * Any other open menu is closed first.
     */
    public void openMenu(int position) {
        if (openPosition != -1 && openPosition != position) {
            closeMenu();
        }
        if (onSwipeListener != null) {
            onSwipeListener.a(position);
        }
        SwipeMenuLayout row = findRowLayout(position);
        if (row != null && !row.isOpen()) {
            row.smoothOpenMenu();
        }
        openPosition = position;
        if (onSwipeListener != null) {
            onSwipeListener.b(position);
        }
    }

    /** Closes the open menu, if any. */
    public void closeMenu() {
        if (openPosition == -1) {
            return;
        }
        SwipeMenuLayout row = findRowLayout(openPosition);
        if (row != null && row.isOpen()) {
            row.smoothCloseMenu();
        }
        openPosition = -1;
    }

    /**
     * Taps item {@code index} of a row's menu (opening that menu first, as a person must): the
     * menu item click listener gets (position, menu, index) and the menu closes. False when the
     * menu has no such item.
     */
    public boolean clickMenuItem(int position, int index) {
        com.handmark.pulltorefresh.library.swipemenulistview.a_2 menu = getMenu(position);
        if (index < 0 || index >= menu.getMenuItems().size()) {
            return false;
        }
        if (openPosition != position) {
            openMenu(position);
        }
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.a(position, menu, index);
        }
        closeMenu();
        return true;
    }

    /** A menu cell was tapped in a shown row. */
    void onMenuItemTapped(SwipeMenuView view, int index) {
        int position = view.getPosition();
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.a(position, view.getMenu(), index);
        }
        SwipeMenuLayout layout = view.getLayout();
        if (layout != null && layout.isOpen()) {
            layout.smoothCloseMenu();
        }
        if (openPosition == position) {
            openPosition = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_NONE;
                int listPos = pointToPosition((int) ev.getX(), (int) ev.getY());
                View child = listPos == INVALID_POSITION ? null : getChildAt(listPos - getFirstVisiblePosition());
                SwipeMenuLayout touched = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (openPosition != -1 && (touched == null || touched.getPosition() != openPosition)) {
                    closeMenu();
                }
                touchLayout = touched;
                if (touchLayout != null) {
                    touchLayout.handleTouchEvent(ev);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (touchState == TOUCH_SWIPE) {
                    touchLayout.handleTouchEvent(ev);
                    return true;
                }
                if (touchState == TOUCH_NONE) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (touchLayout != null && dx > slop && dx > dy) {
                        touchState = TOUCH_SWIPE;
                        if (onSwipeListener != null) {
                            onSwipeListener.a(touchLayout.getPosition());
                        }
                        cancelSuper(ev);
                        touchLayout.handleTouchEvent(ev);
                        return true;
                    } else if (dy > slop) {
                        touchState = TOUCH_SCROLL;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchState == TOUCH_SWIPE) {
                    touchLayout.handleTouchEvent(ev);
                    int position = touchLayout.getPosition();
                    // The layout decided open/close on this up event.
                    openPosition = touchLayout.isOpen() ? position : -1;
                    if (onSwipeListener != null) {
                        onSwipeListener.b(position);
                    }
                    touchState = TOUCH_NONE;
                    touchLayout = null;
                    return true;
                }
                touchState = TOUCH_NONE;
                touchLayout = null;
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** Wraps each row of the given adapter with its swipe menu. */
    private final class MenuRowAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuRowAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout = null;
            if (convertView instanceof SwipeMenuLayout) {
                SwipeMenuLayout old = (SwipeMenuLayout) convertView;
                old.resetMenu();
                View content = inner.getView(position, old.getContentView(), parent);
                if (content == old.getContentView()) {
                    layout = old;
                } else {
                    layout = newLayout(content);
                }
            } else {
                layout = newLayout(inner.getView(position, null, parent));
            }
            layout.setPosition(position);
            menus.put(position, layout.getMenuView().getMenu());
            if (position == openPosition && !layout.isOpen()) {
                layout.smoothOpenMenu();
            }
            return layout;
        }

        private SwipeMenuLayout newLayout(View content) {
            ViewGroup oldParent = (ViewGroup) content.getParent();
            if (oldParent != null) {
                oldParent.removeView(content);
            }
            SwipeMenuView menuView = new SwipeMenuView(createMenu(), SwipeMenuListView.this);
            return new SwipeMenuLayout(content, menuView, null, null);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
