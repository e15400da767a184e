/*
 * Builds a SendCommands query from a command entity and sends it as a GET through the shared
 * HttpRequestManager. CommandResponseHandler then fills the reply into that same entity for the
 * caller's callback.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libcomentity.CmdEntity;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class CommandRequest {

    /**
     * 向设备发送指令
     *
     * @param context   上下文
     * @param listener  请求结果的监听
     */
    public static void sendCommand(Context context, boolean isShowDialog, CmdEntity cmdEntity, RequestCallback listener) {
        //请求所需的键值对参数
        Map<String, Object> params = new HashMap<>();
        params.put("method", "SendCommands");
        // Each value is joined with an empty string, so a null field is sent as the text null
        // rather than being left out.
        params.put("macid", cmdEntity.getMacid() + "");
        params.put("cmd", cmdEntity.getCmd() + "");
        params.put("param", cmdEntity.getParam() + "");
        params.put("pwd", cmdEntity.getPwd() + "");
        params.put("sendTime", cmdEntity.getSendTime() + "");

        // The path is relative here, while both login calls put the user's service URL in front of
        // theirs.
        HttpRequestManager.getInstance().request(context, "/GetDateServices.asmx/GetDate", isShowDialog,
                RequestMethod.GET, Priorities.NORMAL, params, true, false, new CommandResponseHandler(cmdEntity, listener, context));
    }
}
