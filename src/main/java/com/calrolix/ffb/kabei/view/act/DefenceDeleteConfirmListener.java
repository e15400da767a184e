/*
 * Confirm callback that hands one defence entry and its list position to the presenter for
 * removal. Both values are captured when the callback is built.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

class DefenceDeleteConfirmListener implements CommonDialog.ConfirmListener {

    final DefenceAct defenceAct;

    final AllDefence.Defence defence;

    /**
     * This is the row index at construction time, and it is passed on unchanged.
     */
    final int position;

    DefenceDeleteConfirmListener(DefenceAct defenceAct, AllDefence.Defence finalDefence, int position) {
        this.defenceAct = defenceAct;
        this.defence = finalDefence;
        this.position = position;
    }

    @Override
    public void onConfirm(CommonDialog dialog) {
        defenceAct.defencePresenter.removeDefence(defence, position);
    }

}
