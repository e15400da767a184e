/*
 * Describes a video-list response whose base class is parameterized with a list of Video records;
 * each Video is a plain holder with paired getters and setters and no logic beyond toString.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * : 视频列表实体类
 */
@SuppressWarnings("ALL")
public class AllVideo extends BReqDataHttpResult<List<AllVideo.Video>> implements Serializable {
    /**
     * No field has an initializer: the four Strings start as null, Lat and Lon as 0.0 and Time as
     * 0, so a position of 0.0, 0.0 cannot be told apart from one that was never set.
     */
    public static class Video implements Serializable {
        private String Id;
        private String Macid;
        private String VideoName;
        private String Addtime;
        private double Lat;
        private double Lon;
        /**
         * Time is a long kept alongside the String Addtime; nothing here relates the two, so each
         * must be set on its own.
         */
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

        public long getTime() {
            return Time;
        }

        public String getVideoName() {
            return VideoName;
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

        public void setTime(long time) {
            Time = time;
        }

        public void setVideoName(String videoName) {
            VideoName = videoName;
        }

        @Override
        public String toString() {
            return "Video{" +
                    "Id='" + Id + '\'' +
                    ", Macid='" + Macid + '\'' +
                    ", VideoName='" + VideoName + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", Lat=" + Lat +
                    ", Lon=" + Lon +
                    ", Time=" + Time +
                    '}';
        }
    }
}
