// Stand-in for the swipe-menu list's (obfuscated) row menu: an ordered list of menu items.
package com.handmark.pulltorefresh.library.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private final Context context;
    private final List<d> items = new ArrayList<d>();

    public a_2(Context context) {
        this.context = context;
    }

    /** Adds a menu item; its index is the order of adding. */
    public void a(d item) {
        items.add(item);
    }

    public Context getContext() {
        return context;
    }

    public List<d> getMenuItems() {
        return Collections.unmodifiableList(items);
    }

    public d getMenuItem(int index) {
        return items.get(index);
    }
}
