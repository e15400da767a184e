package com.calrolix.ffb.kabei.view.act;

import android.support.v4.app.Fragment;

/**
 * Hides the fragment, waits 10 ms on the calling thread, then shows the same fragment again, so it
 * ends up shown.
 */
class MainMenuFragmentRunnable implements Runnable {

    final MainMenuAct mainMenuAct;

    final Fragment fragment;

    MainMenuFragmentRunnable(MainMenuAct mainMenuAct, Fragment fragment) {
        this.mainMenuAct = mainMenuAct;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        mainMenuAct.hideFragment(fragment);
        try {
            // Blocks whichever thread runs this; on the main thread that stalls the UI for the
            // sleep.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mainMenuAct.showFragment(fragment);
    }
}
