/*
 * Models a response whose data payload is a list of alarm records, each an AlarmBySortId with
 * device, position, timing and classification fields behind plain getters and setters. The outer
 * class adds nothing beyond fixing the base type's generic parameter to that list, so every field
 * lives in the nested class. No field has a default: strings start null, and Classify, Lat and Lon
 * start at zero until set.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 异常报警响应数据
 */
public class AllAlarmBySortId extends BReqDataHttpResult<List<AllAlarmBySortId.AlarmBySortId>> implements Serializable {
    /**
     * Static nested, so an instance can be created without an outer AllAlarmBySortId. It
     * implements Serializable on its own because Java serialization of the outer object also
     * writes each element of the list it holds.
     */
    public static class AlarmBySortId implements Serializable {
        private String Addtime;
        /**
         * Classify is an int code kept beside the ClassifyDescribe and classifyType strings;
         * nothing here ties them together, so setting one leaves the others unchanged.
         */
        private int Classify;
        private String ClassifyDescribe;
        private String Dir;
        private String Fullname;
        private String Id;
        /**
         * Lat and Lon are doubles, but Speed and Dir are strings, so any numeric use of speed or
         * direction needs parsing by the caller.
         */
        private double Lat;
        private double Lon;
        private String Macid;
        private String Nexus;
        private String Notea;
        private String Ptime;
        private String Speed;
        private String Visited;
        /**
         * Unlike the other fields, this name starts lowercase; its accessors are getClassifyType
         * and setClassifyType.
         */
        private String classifyType;

        public String getAddtime() {
            return Addtime;
        }

        public int getClassify() {
            return Classify;
        }

        public String getClassifyDescribe() {
            return ClassifyDescribe;
        }

        public String getClassifyType() {
            return classifyType;
        }

        public String getDir() {
            return Dir;
        }

        public String getFullname() {
            return Fullname;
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

        public String getNexus() {
            return Nexus;
        }

        public String getNotea() {
            return Notea;
        }

        public String getPtime() {
            return Ptime;
        }

        public String getSpeed() {
            return Speed;
        }

        public String getVisited() {
            return Visited;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public void setClassify(int classify) {
            Classify = classify;
        }

        public void setClassifyDescribe(String classifyDescribe) {
            ClassifyDescribe = classifyDescribe;
        }

        public void setClassifyType(String classifyType) {
            this.classifyType = classifyType;
        }

        public void setDir(String dir) {
            Dir = dir;
        }

        public void setFullname(String fullname) {
            Fullname = fullname;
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

        public void setNexus(String nexus) {
            Nexus = nexus;
        }

        public void setNotea(String notea) {
            Notea = notea;
        }

        public void setPtime(String ptime) {
            Ptime = ptime;
        }

        public void setSpeed(String speed) {
            Speed = speed;
        }

        public void setVisited(String visited) {
            Visited = visited;
        }

        /**
         * Fields are listed in an order that differs from the declarations, starting with Id, and
         * a null field is printed as the text null rather than causing a failure.
         */
        @Override
        public String toString() {
            return "AlarmBySortId{" +
                    "Id='" + Id + '\'' +
                    ", Fullname='" + Fullname + '\'' +
                    ", Macid='" + Macid + '\'' +
                    ", Lat=" + Lat +
                    ", Lon=" + Lon +
                    ", Classify=" + Classify +
                    ", Speed='" + Speed + '\'' +
                    ", Dir='" + Dir + '\'' +
                    ", ClassifyDescribe='" + ClassifyDescribe + '\'' +
                    ", Ptime='" + Ptime + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", Visited='" + Visited + '\'' +
                    ", classifyType='" + classifyType + '\'' +
                    ", Notea='" + Notea + '\'' +
                    ", Nexus='" + Nexus + '\'' +
                    '}';
        }
    }
}
