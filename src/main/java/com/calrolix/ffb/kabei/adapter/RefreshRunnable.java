/*
 * Calls notifyDataSetChanged on its adapter when run; MainMenuAdapter.reload posts it to the main
 * looper.
 */
package com.calrolix.ffb.kabei.adapter;

class RefreshRunnable implements Runnable {

    final MainMenuAdapter adapter;

    RefreshRunnable(MainMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
