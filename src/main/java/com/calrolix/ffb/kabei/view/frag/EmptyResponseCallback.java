/*
 * Network callback that ignores both success and failure, for requests whose result the caller
 * does not need.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

final class EmptyResponseCallback extends NetworkCallback {
  @Override
  public void onSuccess(Object response) {
  }

  @Override
  public void onFailure(NetworkReasonEnums errorType, String message) {
  }
}
