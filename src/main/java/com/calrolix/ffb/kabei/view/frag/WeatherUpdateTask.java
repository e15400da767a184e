/*
 * Runnable carrying one Weather value captured at construction. Running it passes that value to
 * the fragment's showWeather on whatever thread runs the task.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.libhttpclient.entity.Weather;

class WeatherUpdateTask implements Runnable {
    final IndexPriFrag fragment;
    final Weather weather;

    WeatherUpdateTask(IndexPriFrag fragment, Weather weather) {
        this.fragment = fragment;
        this.weather = weather;
    }

    @Override
    public void run() {
        fragment.showWeather(weather);
    }
}
