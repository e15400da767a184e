/*
 * Network callback for the user type configuration request. On success it casts the result to
 * ShowParameterConfig and logs its text under the getUserTypeConfig tag; errors are ignored.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class UserTypeConfigCallback3 extends NetworkCallback {
    final TrackFrag frag;

    UserTypeConfigCallback3(TrackFrag t) {
        super();

        this.frag = t;
    }

    @Override
    public void onSuccess(Object paramObject) {
        // A null result, or one of another type, would throw here.
        UserTypeConfig.ShowParameterConfig t = (UserTypeConfig.ShowParameterConfig) paramObject;
        LogUtils.log("getUserTypeConfig", t.toString());
    }

    @Override
    public void onError(NetworkReasonEnums paramNetworkReasonEnums, String paramString) {

    }
}
