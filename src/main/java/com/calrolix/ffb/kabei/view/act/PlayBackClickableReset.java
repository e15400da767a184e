/*
 * Makes the replay text clickable again when run, as a deferred task.
 */
package com.calrolix.ffb.kabei.view.act;

class PlayBackClickableReset implements Runnable {
    final PlayBackAct activity;

    PlayBackClickableReset(PlayBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.replayText.setClickable(true);
    }
}
