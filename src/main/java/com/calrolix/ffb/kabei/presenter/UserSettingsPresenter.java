/*
 * Reads and writes account settings for a KeyValueCallback view. Construction fetches the settings
 * at once with retry on. A key-based call goes to CustHeadApi and a save goes to
 * ModifyEnterpriseRequest, each with its own callback holding this presenter; the save callback
 * also receives the key and value.
 */
package com.calrolix.ffb.kabei.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrolix.ffb.kabei.callback.KeyValueCallback;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.request.CustHeadApi;
import com.calrolix.ffb.libhttpserverapi.request.CustInfoApi;
import com.calrolix.ffb.libhttpserverapi.request.ModifyEnterpriseRequest;

public class UserSettingsPresenter extends BasePresenter {
    final Context context;
    final KeyValueCallback settings;

    public UserSettingsPresenter(Context context, KeyValueCallback keyValueCallback) {
        this.context = context;
        this.settings = keyValueCallback;
        fetchAppSettings(true);
    }

    public void fetchSetting(String key) {
        CustHeadApi.settingCustHead(this.context, true, key, new ReplaceCallback(this));
    }

    public void fetchAppSettings(boolean retry) {
        CustInfoApi.getCustInformation(this.context, retry, new UnitInfoCallback(this));
    }

    public void saveUserSetting(String key, String value) {
        User user = LoginRequest.getCurrentUser(this.context);
        // Saving needs a logged-in user with a non-empty id; otherwise nothing is sent and no
        // callback runs.
        if ((user != null) && (!TextUtils.isEmpty(user.getUserId()))) {
            String userId = user.getUserId();
            ModifyEnterpriseRequest.modifyEnterprise(this.context, userId, key, value, new UpdateCallback(this, key, value));
        }
    }
}
