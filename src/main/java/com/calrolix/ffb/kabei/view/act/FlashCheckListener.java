/*
 * Calls the scanner library's c_2 instance from the flash toggle, e when checked and d when
 * unchecked. It records the state in owner.destroyed (false while on, true while off), which
 * CaptureCallback reads for toggle visibility.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.CompoundButton;

class FlashCheckListener implements CompoundButton.OnCheckedChangeListener {
    final QRCodeScanAct owner;
    FlashCheckListener(QRCodeScanAct act) {
        owner = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if(button == owner.flashCheck) {
            if(checked) {
                owner.destroyed = false;
                com.zbar.lib.b.c_2.b().e();
            } else {
                this.owner.destroyed = true;
                com.zbar.lib.b.c_2.b().d();
            }
        }
    }
}
