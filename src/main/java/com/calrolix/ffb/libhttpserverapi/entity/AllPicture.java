/*
 * Describes pictures as a list of Picture records, the payload type of BReqDataHttpResult. Each
 * record ties a device id to a file name, a position and two time values. The class is a plain
 * holder: accessors read and write fields directly, and toString prints all seven fields.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

public class AllPicture extends BReqDataHttpResult<List<AllPicture.Picture>> implements Serializable {

    public static class Picture implements Serializable {
       private String Id;
        private String Macid;
        private String PicName;
        /**
         * Addtime is text while Time is a long; this class keeps them separate and never derives
         * one from the other.
         */
        private String Addtime;
        /**
         * Lat and Lon are primitives, so they read 0.0 until set, while the string fields start
         * null.
         */
        private double Lat;
        private double Lon;
        private long Time;

        public String getAddtime() {
            return Addtime;
        }

        public String getId() {
            return Id;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public String getMacid() {
            return Macid;
        }

        public String getPicName() {
            return PicName;
        }

        public long getTime() {
            return Time;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLon(double lon) {
            Lon = lon;
        }

        public void setMacid(String macid) {
            Macid = macid;
        }

        public void setPicName(String picName) {
            PicName = picName;
        }

        public void setTime(long time) {
            Time = time;
        }

        /**
         * Prints strings in single quotes and numbers bare, so an unset Id shows as 'null' and an
         * unset Lat as 0.0.
         */
        @Override
        public String toString() {
            return "Picture{" +
                    "Id='" + Id + '\'' +
                    ", Macid='" + Macid + '\'' +
                    ", PicName='" + PicName + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", Lat=" + Lat +
                    ", Lon=" + Lon +
                    ", Time=" + Time +
                    '}';
        }
    }

}
