/*
 * Sends a GET request for a city's weather on the shared HttpRequestManager and turns the JSON
 * reply into a Weather object. WeatherResponseHandler receives the reply and calls parseWeather,
 * which uses Gson with WeatherTypeToken for the target type.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpclient.enums.Priorities;
import com.calrolix.ffb.libhttpclient.enums.RequestMethod;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class WeatherRequest {

    /**
     * Parses with a fresh Gson each call; any exception is rethrown unchanged, so the caller's
     * catch decides how parse failures are reported.
     */
    static Weather parseWeather(String json) {
        try {
            Gson gson = new Gson();
            // The named subclass keeps Weather as a type argument that Gson can read at runtime.
            TypeToken<Weather> typeToken = new WeatherTypeToken();
            Weather weather = gson.fromJson(json, typeToken.getType());

            return weather;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 根据城市名获取地址的天气
     * @param context 上下文
     * @param isShowDialog 请求是否显示对话框
     * @param cityName 城市的名字
     * @param listener 请求监听
     */
    public static void queryWeather(Context context, boolean isShowDialog, String cityName, RequestCallback listener) {
        //请求所需的参数
        Map<String, Object> params = new HashMap<>();
        // Concatenation turns a null cityName into the text "null" instead of failing.
        params.put("city", cityName+"");

        HttpRequestManager.getInstance().enqueueRequest(context, "http://wthrcdn.etouch.cn/weather_mini", isShowDialog,
                RequestMethod.GET, Priorities.NORMAL, params, false, true, new WeatherResponseHandler(listener, context));
    }
}
