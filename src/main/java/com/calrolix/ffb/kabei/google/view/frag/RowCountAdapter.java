/*
 * Menu adapter that resizes the fragment's menuPager each time its data changes.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.content.Context;

import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;

class RowCountAdapter extends MainMenuAdapter {
    final GoogleJsIndexFrag fragment;

    RowCountAdapter(GoogleJsIndexFrag fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        // After the base notify, more than five items in the fragment's gridAdapter give two rows
        // and up to five give one; for example, 6 items give 2 rows and 5 give 1.
        super.notifyDataSetChanged();
        // 设置行数
        if (fragment.gridAdapter.getCount() > 5) {
            fragment.menuPager.setRowCount(2);
        } else {
            fragment.menuPager.setRowCount(1);
        }
    }
}
