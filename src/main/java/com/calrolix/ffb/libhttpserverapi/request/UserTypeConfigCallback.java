/*
 * Handles the display-configuration reply and caches it through a Dao. When the parsed
 * UserTypeConfig holds a non-empty list, the cached rows are replaced with that list. The first
 * entry is then handed to the listener, and the list is cleared. UserTypeConfigRequest supplies
 * the Dao and reads the same cache before deciding to go to the network.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;
import com.calrolix.ffb.libhttpserverapi.R;
import com.galdeno.db.dao.Dao;

import java.util.List;

/**
 * 判断是否显示数据的配置 返回数据，并缓存到数据库
 */
final class UserTypeConfigCallback extends JsonResponseHandler<UserTypeConfig> {

    /**
     * Supplied by UserTypeConfigRequest; it is the same Dao that request searched before sending.
     */
    final Dao dao;
    final com.calrolix.ffb.libhttpclient.callback.RequestCallback listener;
    final Context context;

    UserTypeConfigCallback(Dao dao, com.calrolix.ffb.libhttpclient.callback.RequestCallback listener, Context context) {
        this.dao = dao;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String response, UserTypeConfig parseResults) {
        try {
            List<UserTypeConfig.ShowParameterConfig> data = (List) parseResults.getData();
            // A null or empty list leaves the cache unchanged. The data.get(0) below then throws,
            // and the catch reports DATA_ERROR, so the listener gets a failure rather than an
            // empty result.
            if (data != null && data.size() > 0) {
                // 用新的配置替换本地缓存
                dao.deleteAll();
                dao.insertAll(data);
            }
            // For a list of three configs, all three are cached, and only the one at index 0
            // reaches onSuccess.
            UserTypeConfig.ShowParameterConfig config = data.get(0);
            listener.onSuccess(config);
            data.clear();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reasonEnums, String errMsg) {
        listener.onFailure(reasonEnums, errMsg);
    }
}
