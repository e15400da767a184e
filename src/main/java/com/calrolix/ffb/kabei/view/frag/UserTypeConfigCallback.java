/*
 * Network callback for IndexFrag's user type config request; a successful result is cast and
 * logged only, and failures are ignored. It keeps a reference to the fragment but never uses it.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;

class UserTypeConfigCallback extends NetworkCallback {
	final IndexFrag frag;

	@Override
	public void onFailure(NetworkReasonEnums reason,
			String message) {

	}

	@Override
	public void onSuccess(Object result) {
		// Any result that isn't a ShowParameterConfig throws ClassCastException here.
		UserTypeConfig.ShowParameterConfig showParameterConfig = (UserTypeConfig.ShowParameterConfig) result;
		LogUtils.log("getUserTypeConfig", showParameterConfig.toString());
	}

	UserTypeConfigCallback(IndexFrag indexFrag) {
		super();
		this.frag = indexFrag;
	}
}
