package com.calrolix.ffb.kabei.entity;

import android.support.v4.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

/**
 * One tab of the main menu: its id, its bottom bar item and the fragment shown for it, made from
 * the fragment class on first selection.
 */
public class TabEntry {
    /**
     * AppConfig numbers the ids from 0 in list order.
     */
    private final int id;
    private final BottomNavigationItem item;
    private final Class fragmentClass;
    /**
     * Null until the first selection creates it; it is then kept so the tab reuses that fragment.
     */
    private Fragment fragment;

    public TabEntry(int id, BottomNavigationItem item, Class fragmentClass) {
        this.id = id;
        this.item = item;
        this.fragmentClass = fragmentClass;
    }

    public int getId() {
        return id;
    }

    public BottomNavigationItem getItem() {
        return item;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
