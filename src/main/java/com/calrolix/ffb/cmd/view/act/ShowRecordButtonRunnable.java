/*
 * Hides opLayout and shows delLayout in the SendTwoWayVoiceAct reached through
 * CommandNotifyListener; INVISIBLE keeps opLayout's space in the layout.
 */
package com.calrolix.ffb.cmd.view.act;

import android.view.View;

class ShowRecordButtonRunnable implements Runnable {
    final CommandNotifyListener outer;

    ShowRecordButtonRunnable(CommandNotifyListener commandNotifyListener) {
        this.outer = commandNotifyListener;
    }

    @Override
    public void run() {
        outer.activity.opLayout.setVisibility(View.INVISIBLE);
        outer.activity.delLayout.setVisibility(View.VISIBLE);
    }
}
