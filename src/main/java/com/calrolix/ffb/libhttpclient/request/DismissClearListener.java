/*
 * Dismiss listener that clears the manager's progressDialog field, so the manager stops holding
 * the dialog once it closes.
 */
package com.calrolix.ffb.libhttpclient.request;

import android.content.DialogInterface;

class DismissClearListener implements DialogInterface.OnDismissListener {

    final HttpRequestManager loader;

    DismissClearListener(HttpRequestManager loader) {
        this.loader = loader;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
        loader.progressDialog = null;
    }
}
