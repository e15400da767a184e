/*
 * Callback for the user type config request made from IndexPriFrag; it only logs the result and
 * stores nothing.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class UserTypeConfigCallback2 extends NetworkCallback {
  final IndexPriFrag frag;

  UserTypeConfigCallback2(IndexPriFrag indexPriFrag) {
    frag = indexPriFrag;
  }

  @Override
  public void onSuccess(Object response) {
    // The response is cast to ShowParameterConfig, so any other type throws here; failures are
    // ignored.
    UserTypeConfig.ShowParameterConfig entity = (UserTypeConfig.ShowParameterConfig) response;
    LogUtils.debug("getUserTypeConfig", entity.toString());
  }

  @Override
  public void onFailure(NetworkReasonEnums errorType, String message) {
  }
}
