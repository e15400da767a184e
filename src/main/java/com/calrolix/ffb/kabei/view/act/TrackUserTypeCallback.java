package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.lib_common_utils.LogUtil;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.net.callback.NetworkCallback;

class TrackUserTypeCallback extends NetworkCallback<UserTypeConfig.ShowParameterConfig> {

    final TrackAct trackAct;

    TrackUserTypeCallback(TrackAct trackAct) {
        this.trackAct = trackAct;
    }

    /**
     * Success is only logged; failure is ignored.
     */
    @Override
    public void onSuccess(UserTypeConfig.ShowParameterConfig object) {
        LogUtil.debug("getUserTypeConfig", object.toString());
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonEnums, String message) {

    }

}
