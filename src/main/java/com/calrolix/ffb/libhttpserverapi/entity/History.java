/*
 * Holds a history track: a distance, a total stop time and the list of DeviceInfo points that make
 * up the track. Each value can be set and read, and no value is derived from another.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * : 历史轨迹
 */
@SuppressWarnings("ALL")
public class History implements Serializable {
    private double distance = 0.0;               //路程
    private long totalStopTime = 0;                 //静止总时长
    /**
     * Starts as an empty list so getCarInfos returns a usable list on a new History; setCarInfos
     * replaces the reference outright, including with null.
     */
    private List<DeviceInfo> carInfos = new ArrayList<>();      //轨迹信息集合

    public List<DeviceInfo> getCarInfos() {
        return carInfos;
    }

    public double getDistance() {
        return distance;
    }

    public long getTotalStopTime() {
        return totalStopTime;
    }

    public void setCarInfos(List<DeviceInfo> carInfos) {
        this.carInfos = carInfos;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setTotalStopTime(long totalStopTime) {
        this.totalStopTime = totalStopTime;
    }

    @Override
    public String toString() {
        return "History{" +
                "distance=" + distance +
                ", totalStopTime=" + totalStopTime +
                ", carInfos=" + carInfos +
                '}';
    }
}
