/*
 * Menu adapter that, after each data change, sets the index grid pager to two rows when the
 * fragment's menu adapter has more than five items and to one row otherwise; e.g. 6 items give 2
 * rows and 5 items give 1.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;

import com.calrolix.ffb.kabei.adapter.MainMenuAdapter;

class IndexRowCountAdapter extends MainMenuAdapter {

    final IndexFrag frag;

    IndexRowCountAdapter(IndexFrag indexFrag, Context context) {
        super(context);
        this.frag = indexFrag;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (frag.menuAdapter.getCount() > 5) {
            frag.gridPager.setRowCount(2);
        } else {
            frag.gridPager.setRowCount(1);
        }
    }
}
