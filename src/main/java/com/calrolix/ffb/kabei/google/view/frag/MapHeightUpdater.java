package com.calrolix.ffb.kabei.google.view.frag;

class MapHeightUpdater implements Runnable {
    final GoogleJsIndexFrag fragment;

    MapHeightUpdater(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void run() {
        // Only take the measured height if none has been stored yet
        if (fragment.viewHeight <= 0) {
            // mapState at zero or below means unset; the first positive measured height is kept.
            fragment.viewHeight = fragment.mainMenuView.getMeasuredHeight();
        }
    }
}
