/*
 * Returns the display configuration, trying the local cache before the network. If the Dao already
 * holds a config, the listener gets it at once, and no request is made. Otherwise it queues a GET
 * to the caller-supplied base URL, and UserTypeConfigCallback stores the reply in that Dao and
 * reports it.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.galdeno.db.dao.Dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 判断是否显示数据的接口类
 */
public class UserTypeConfigRequest {

    public static void getUserTypeConfig(Context context,
                                         String url,
                                         String version,
                                         com.calrolix.ffb.libhttpclient.callback.RequestCallback listener) {
        Dao dao = DaoProvider.getInstance(context).getParameterConfigs();
        // A new, empty ShowParameterConfig is passed as the query object, and any stored row found
        // ends the method here.
        UserTypeConfig.ShowParameterConfig config = (UserTypeConfig.ShowParameterConfig) dao.findOne(new UserTypeConfig.ShowParameterConfig());
        if (config != null) {
            // On a cache hit, onSuccess runs on the calling thread before this method returns, not
            // later from the network callback.
            listener.onSuccess(config);
            return;
        }
        // The caller supplies the base address, so the seventh argument below is false. The call
        // uses enqueueRequest and shows no progress indicator.
        url += "/GetDateServices.asmx/GetDate?method=getUserTypeConfig";
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        HttpRequestManager.getInstance().enqueueRequest(context,
                url,
                false,
                RequestMethod.GET,
                Priorities.NORMAL,
                params,
                false,
                false,
                new UserTypeConfigCallback(dao, listener, context));
    }
}
