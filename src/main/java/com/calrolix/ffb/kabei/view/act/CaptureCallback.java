/*
 * Decides whether the scan screen's flash toggle is shown each time the scanner library reports a
 * value.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

class CaptureCallback implements com.zbar.lib.b.f.b_2 {
    final QRCodeScanAct owner;

    CaptureCallback(QRCodeScanAct act) {
        owner = act;
    }

    @Override
    public void a(float value) {
        // The toggle stays visible while checked. When unchecked, it shows only for values of 5.0
        // or less, and only if owner.destroyed is true, which FlashCheckListener sets when
        // switched off.
        if(this.owner.flashCheck.isChecked()) {
            this.owner.flashCheck.setVisibility(View.VISIBLE);
        } else if(value <= 5.0F && owner.destroyed) {
            this.owner.flashCheck.setVisibility(View.VISIBLE);
        } else {
            this.owner.flashCheck.setVisibility(View.GONE);
        }
    }
}
