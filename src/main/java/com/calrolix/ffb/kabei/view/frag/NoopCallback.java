package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

/**
 * 空白网络回调
 */
final class NoopCallback extends NetworkCallback {
  /**
   * 执行成功
   *
   * @param hr 执行结果对象
   */
  @Override
  public void onSuccess(Object hr) {
    // 空白方法体
  }

  /**
   * 执行失败的回调
   *
   * @param reason 错误类型
   * @param msg    错误附带信息
   */
  @Override
  public void onError(NetworkReasonEnums reason, String msg) {
    // 空白方法体
  }
}
