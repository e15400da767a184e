/*
 * Changes the password of the first user stored in the local user database. The stored user name
 * is sent as macid together with the new and old passwords, as a POST to the GetDate endpoint with
 * allWeather set to true. ModifyPasswordCallback returns the raw reply.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyPasswordRequest {

    public static void modifyPassword(Context context, String pwd, String oldPwd, RequestCallback callback) {

        List<User> users = HttpRequestManager.initUserDb(context).queryWhere(new User(), null, null, null,null,null);
        User user = (users != null && users.size() > 0) ? users.get(0) : null;
        // With no stored user, the method returns without calling the callback at all, so the
        // caller gets neither success nor failure.
        if(user==null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("method", "modifyUserPwd");
        params.put("pwd",pwd);
        params.put("oldPwd", oldPwd);
        params.put("macid", user.getUserName());
        HttpRequestManager.getInstance().request(context, "/GetDateServices.asmx/GetDate", true, RequestMethod.POST, Priorities.NORMAL,
                params, true, false,
                new ModifyPasswordCallback(callback, context));
    }

}
