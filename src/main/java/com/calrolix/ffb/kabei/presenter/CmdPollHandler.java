/*
 * Handles poll messages on the looper it is given. For each message with what 2, it counts one
 * retry and queries the command result for the owner's current cmdEntity. When there is no entity,
 * it removes any queued poll messages instead.
 */
package com.calrolix.ffb.kabei.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CmdPollHandler extends Handler {
    final CmdDialogPresenter owner;

    CmdPollHandler(CmdDialogPresenter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            ++owner.retryCount;
            if (owner.cmdEntity != null) {
                owner.queryCmdResult(owner.cmdEntity.getMacid(), owner.cmdEntity.getCmdNo());
            } else {
                removeMessages(2);
            }

        }
    }
}
