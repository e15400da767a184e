/*
 * Runnable that clears the pager's child views, drops the picture at the current index from the
 * list, and then tells the adapter the data changed.
 */
package com.calrolix.ffb.kabei.view.act;

class ShowDeleteTask implements Runnable {
    final ShowAct showAct;

    ShowDeleteTask(ShowAct act) {
        this.showAct = act;
    }

    @Override
    public void run() {
        this.showAct.pinchPager.removeAllViews();
        this.showAct.pictures.remove(this.showAct.pinchPager.getCurrentItem());
        this.showAct.pagerAdapter.notifyDataSetChanged();
    }
}
