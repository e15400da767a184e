/*
 * Builds and sends the device-status query. The caller's base address gets the GetDate service
 * path appended, and the method name and macid go in as GET parameters. The reply is routed
 * through DeviceStatusCallback to the caller's callback.
 */
package com.calrolix.ffb.libhttpserverapi.request;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceStatusApi {

    /**
     * 检测设备状态
     * @param context          上下文
     * @param xmlStatus        请求地址
     * @param isShowDialog     是否显示加载对画框
     * @param macId            macId
     * @param callback         回调函数
     */
    public static void detectDeviceStatus(Context context, String xmlStatus, boolean isShowDialog, String macId, RequestCallback callback) {

        // xmlStatus is used as a plain prefix with no separator added, so a trailing slash in it
        // yields a doubled slash in the path.
        String url = xmlStatus + "/GetDateServices.asmx/GetDate";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("method", "DetectionDeviceStatus");
        params.put("macid", macId);

        // The reply is wrapped in DeviceStatusCallback, which hands the JSON text on to callback
        // unparsed.
        HttpRequestManager.getInstance().request(context, url, isShowDialog, RequestMethod.GET, Priorities.NORMAL, params, false, false, new DeviceStatusCallback(callback, context));
    }


}
