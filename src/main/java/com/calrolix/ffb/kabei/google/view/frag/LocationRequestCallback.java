/*
 * Shows the outcome of an address lookup request in the fragment's addressText: the localized
 * location label followed by the returned data on success, and empty text on any error.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class LocationRequestCallback extends NetworkCallback {
    final GoogleJsIndexFrag fragment;

    LocationRequestCallback(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onSuccess(Object data) {
        // The label is concatenated with "%s", so with label L and data "Main St" the text reads
        // "LMain St".
        fragment.addressText.setText(String.format(fragment.getString(R.string.str_loc) + "%s", data));
    }

    @Override
    public void onError(NetworkReasonEnums errorEnum, String message) {
        fragment.addressText.setText("");
    }
}
