/*
 * Passes the first map of a user-info reply to the FeaturePresenter's model. An empty list
 * produces no call, and a failure shows the error text.
 */
package com.calrolix.ffb.kabei.presenter;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

import java.util.HashMap;
import java.util.List;

class UserInfoCallback extends NetworkCallback {
    final FeaturePresenter presenter;

    UserInfoCallback(FeaturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object object) {
         // The reply object is cast to a list of string maps.
         List<HashMap<String, String>> list = (List<HashMap<String, String>>)object;

         if (list.size() == 0){
             return;
         }

         HashMap<String, String> map = list.get(0);
         presenter.model.onMap(map);
    }

    @Override
    public void onFailure(NetworkReasonEnums reasonType, final String error) {
        presenter.showMessage(presenter.context, error);
    }
}
