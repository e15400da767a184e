/*
 * Receives car conditions, a Weather object, a raw attribute map and a result of any type, plus an
 * init signal without arguments.
 */
package com.calrolix.ffb.kabei.callback;

import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.List;
import java.util.Map;

public interface WeatherCallback {
    void onInit();
    void onConditions(List<AllCarCondition.CarCondition> carConditions);
    void onWeather(Weather weather);
    void onMap(Map attributeMap);

    <T> void onResult(T result);
}
