/*
 * Writes an address lookup result into the playback screen's addrText, and clears it when the
 * lookup fails.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class AddressUpdateCallback extends NetworkCallback {
    final GoogleJsPlayBackAct activity;

    AddressUpdateCallback(GoogleJsPlayBackAct googlejsplaybackact)
    {
        super();
        activity = googlejsplaybackact;
    }

    @Override
    public void onSuccess(Object data)
    {
        // The localized prefix is joined to "%s" and used as the format, so data appears right
        // after the prefix.
        activity.addrText.setText(String.format(activity.getString(R.string.str_loc) + "%s", data));
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String msg)
    {
        activity.addrText.setText("");
    }
}
