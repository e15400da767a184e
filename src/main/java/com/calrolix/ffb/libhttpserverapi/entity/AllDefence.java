/*
 * Wraps a response whose data is a list of Defence entries, each describing one fence: ids tying
 * it to a user and a device, a name and status, a centre given by Lat and Lng, a radius and
 * height, and a map type. Every field has a non-null default, empty strings for text and 0 for
 * doubles, so a fresh entry never returns null.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 电子围栏数据
 */
public class AllDefence  extends BReqDataHttpResult<List<AllDefence.Defence>> implements Serializable {


    public static class Defence implements Serializable {
        private String Id = "";
        private String UserId = "";
        private String MacId = "";
        private String FenceName = "";
        private String Status = "";
        /**
         * Lat and Lng default to 0, so an entry whose position was never set reads as 0,0 rather
         * than as missing.
         */
        private double Lat = 0;
        private double Lng = 0;
        /**
         * Radius is a string while Height is a double, so distance checks against the fence need
         * Radius parsed by the caller.
         */
        private String Radius = "";
        private double Height = 0;
        private String MapType = "";

        public String getFenceName() {
            return FenceName;
        }

        public double getHeight() {
            return Height;
        }

        public String getId() {
            return Id;
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public String getMacId() {
            return MacId;
        }

        public String getMapType() {
            return MapType;
        }

        public String getRadius() {
            return Radius;
        }

        public String getStatus() {
            return Status;
        }

        public String getUserId() {
            return UserId;
        }

        public void setFenceName(String fenceName) {
            FenceName = fenceName;
        }

        public void setHeight(double height) {
            Height = height;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLng(double lng) {
            Lng = lng;
        }

        public void setMacId(String macId) {
            MacId = macId;
        }

        public void setMapType(String mapType) {
            MapType = mapType;
        }

        public void setRadius(String radius) {
            Radius = radius;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        @Override
        public String toString() {
            // Radius is printed without quotes even though it is a string, so it shows like the
            // numeric fields around it.
            return "Defence{" +
                    "Id='" + Id + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", MacId='" + MacId + '\'' +
                    ", FenceName='" + FenceName + '\'' +
                    ", Status='" + Status + '\'' +
                    ", Lat=" + Lat +
                    ", Lng=" + Lng +
                    ", Radius=" + Radius +
                    ", Height=" + Height +
                    ", MapType='" + MapType + '\'' +
                    '}';
        }
    }

}
