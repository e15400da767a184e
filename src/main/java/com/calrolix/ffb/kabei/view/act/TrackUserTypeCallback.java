/*
 * Network callback for the user-type config request. On success it only logs the result, and
 * failures are ignored. object must be non-null, or toString throws.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class TrackUserTypeCallback extends NetworkCallback {

    final TrackAct trackAct;

    TrackUserTypeCallback(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    @Override
    public void onSuccess(Object object) {
        LogUtils.debug("getUserTypeConfig", object.toString());
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String message) {

    }

}
