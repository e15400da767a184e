/*
 * Named TypeToken subclass that lets Gson recover the Weather type at runtime.
 */
package com.calrolix.ffb.libhttpclient.api;

import com.calrolix.ffb.libhttpclient.entity.Weather;
import com.google.gson.reflect.TypeToken;

final class WeatherTypeToken extends TypeToken<Weather> {
}
