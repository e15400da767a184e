/*
 * Turns a weather reply string into a Weather object and sends it to the RequestCallback. A parse
 * failure is reported as DATA_ERROR, and transport errors are forwarded with their original
 * reason.
 */
package com.calrolix.ffb.libhttpclient.api;

import android.content.Context;

import com.calrolix.ffb.libhttpclient.R;
import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.request.JsonResponseHandler;

import org.json.JSONObject;

final class WeatherResponseHandler extends JsonResponseHandler<String> {
    final RequestCallback listener;
    final Context context;


    WeatherResponseHandler(RequestCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onParsed(String url, String response) {
        try {
            // Building a JSONObject first rejects text that is not a JSON object with a
            // JSONException. toString then re-serializes the object for Gson to read.
            JSONObject json = new JSONObject(response);
            Weather weather = WeatherRequest.parseWeather(json.toString());
            // An exception from the listener here is also caught and reported as DATA_ERROR.
            listener.onSuccess(weather);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(NetworkReasonEnums.DATA_ERROR, context.getString(R.string.str_data_format_error));
        }
    }

    @Override
    public void onError(NetworkReasonEnums reason, String errString) {
        listener.onFailure(reason, errString);
    }
}
