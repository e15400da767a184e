/*
 * Wraps a response whose data is a list of Mileage entries for a device, each with a name, GPS
 * time and id as strings, plus MinMil, MaxMil and Mil as doubles.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取当前车辆行驶里程
 */
public class AllMileage extends BReqDataHttpResult<List<AllMileage.Mileage>> implements Serializable {

    public static class Mileage implements Serializable {
        /**
         * The string fields have no default, so their getters return null until set.
         */
        private String Fullname ;
        private String GpsTime ;
        private String Macid ;
        /**
         * The three numeric fields start at 0. No method derives Mil from MinMil and MaxMil; each
         * is set and read on its own.
         */
        private double MaxMil;
        private double MinMil;
        private double Mil;

        public String getFullname() {
            return Fullname;
        }

        public String getGpsTime() {
            return GpsTime;
        }

        public String getMacid() {
            return Macid;
        }

        public double getMaxMil() {
            return MaxMil;
        }

        public double getMil() {
            return Mil;
        }

        public double getMinMil() {
            return MinMil;
        }

        public void setFullname(String fullname) {
            Fullname = fullname;
        }

        public void setGpsTime(String gpsTime) {
            GpsTime = gpsTime;
        }

        public void setMacid(String macid) {
            Macid = macid;
        }

        public void setMaxMil(double maxMil) {
            MaxMil = maxMil;
        }

        public void setMil(double mil) {
            Mil = mil;
        }

        public void setMinMil(double minMil) {
            MinMil = minMil;
        }

        @Override
        public String toString() {
            // MinMil is printed before MaxMil, which is not the declaration order, and null
            // strings appear as the text null.
            return "Mileage{" +
                    "Fullname='" + Fullname + '\'' +
                    ", GpsTime='" + GpsTime + '\'' +
                    ", Macid='" + Macid + '\'' +
                    ", MinMil=" + MinMil +
                    ", MaxMil=" + MaxMil +
                    ", Mil=" + Mil +
                    '}';
        }
    }

}
