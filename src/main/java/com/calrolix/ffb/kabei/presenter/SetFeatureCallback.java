/*
 * After a feature toggle request succeeds, pushes the requested enabled state to
 * FeaturePresenter's model and shows a success message. On failure it only shows the server
 * message and leaves the model unchanged.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SetFeatureCallback extends NetworkCallback {
    final FeaturePresenter owner;
    final boolean enabled;

    SetFeatureCallback(FeaturePresenter owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object t) {
        owner.model.onEnabled(enabled);
        owner.showMessage(owner.context, "设置成功");
    }

    @Override
    public void onFailure(NetworkReasonEnums reason, String message) {
        owner.showMessage(owner.context, message);
    }
}
