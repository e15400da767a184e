// Stand-in for the swipe-menu list's menu view: one clickable cell per menu item, laid out in a row.
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class SwipeMenuView extends LinearLayout {
    private final a_2 menu;
    private final SwipeMenuListView listView;
    private SwipeMenuLayout layout;
    private int position;

    public SwipeMenuView(a_2 menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.menu = menu;
        this.listView = listView;
        setOrientation(HORIZONTAL);
        List<d> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i), i);
        }
    }

    private void addItem(d item, final int index) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(VERTICAL);
        cell.setId(index);
        if (item.getBackground() != null) {
            cell.setBackground(item.getBackground());
        }
        cell.setLayoutParams(new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        if (item.getIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getIcon());
            cell.addView(icon);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listView != null) {
                    listView.onMenuItemTapped(SwipeMenuView.this, index);
                }
            }
        });
        addView(cell);
    }

    public void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    public SwipeMenuLayout getLayout() {
        return layout;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public a_2 getMenu() {
        return menu;
    }
}
