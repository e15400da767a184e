/*
 * Network callback for the reverse address lookup. On success it shows the localized location
 * label followed by the returned data in the activity's address view; on failure it clears that
 * view.
 */
package com.calrolix.ffb.kabei.google.view.act;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class AddrRequestCallback extends NetworkCallback {
    final GoogleJsAlarmLocAct activity;

    AddrRequestCallback(GoogleJsAlarmLocAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The result object is inserted through %s, so its toString() text follows the label.
        activity.addrView.setText(String.format(activity.getString(R.string.str_loc) + "%s", data));
    }

    @Override
    public void onFailure(NetworkReasonEnums failCode, String msg) {
        activity.addrView.setText("");
    }
}
