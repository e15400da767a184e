/*
 * On dismissal, clears the fragment's rechargeDialog field so it no longer refers to the dismissed
 * dialog.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.DialogInterface;

class DevicesDismissListener implements DialogInterface.OnDismissListener {
    final DevicesListFrag fragment;

    DevicesDismissListener(DevicesListFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.rechargeDialog = null;
    }
}
