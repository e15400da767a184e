/*
 * Dispatches scanner messages by their what code. Code 300 carries a decoded string and 303 a
 * message to show; every other code is ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DecodeResultHandler extends Handler {
    final QRCodeScanAct owner;

    DecodeResultHandler(QRCodeScanAct act) {
        owner = act;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 300:
                // On a decode, the inactivity timer call, the beep and the vibration all happen
                // before the result and the owner's scanBitmap go to handleResult.
                owner.inactivityTimer.a();
                owner.playBeepAndVibrate();
                String result = (String)message.obj;
                owner.handleResult(result, owner.scanBitmap);
                return;
            case 301:
            case 302:
            default:
                return;
            case 303:
                // The obj is cast to String, so any other payload throws here.
                Toast.makeText(owner.getApplicationContext(), (String)message.obj, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
