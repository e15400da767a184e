/*
 * Lists the latest alarms as TheLatestAlarmMsg records, the payload type of BReqDataHttpResult.
 * Each record joins an alarm id and Ptime with the device, its last position, the company name, an
 * interval time, the driver contact, address and plate. Strings start null and Lon and Lat start
 * at 0.0 until set. Every accessor reads or writes its field directly.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

public class AllTheLatestAlarmMsg extends BReqDataHttpResult<List<AllTheLatestAlarmMsg.TheLatestAlarmMsg>> implements Serializable {
    public static class TheLatestAlarmMsg implements Serializable {
        //AlarmByCustidAndClassify
        private String Id;
        /**
         * Ptime and IntervalTime are strings, so no time here is parsed or compared.
         */
        private String Ptime;
        private String Macid;
        /**
         * Lon is declared before Lat here, unlike the other records, and toString keeps that
         * order.
         */
        private double Lon;
        private double Lat;
        private String FullName;
        private String IntervalTime;//离线时间
        private String linkName;//司机
        private String linkTel;//电话号码
        private String addr;//地址
        private String platenumber;//车牌

        /**
         * Getter names follow the field names, so the capitalised FullName and the lower-case
         * linkName are read through getFullName and getLinkName.
         */
        public String getAddr() {
            return addr;
        }

        public String getFullName() {
            return FullName;
        }

        public String getId() {
            return Id;
        }

        public String getIntervalTime() {
            return IntervalTime;
        }

        public double getLat() {
            return Lat;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public double getLon() {
            return Lon;
        }

        public String getMacid() {
            return Macid;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public String getPtime() {
            return Ptime;
        }

        /**
         * Setters store the given value as is, null included.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setIntervalTime(String intervalTime) {
            IntervalTime = intervalTime;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public void setLon(double lon) {
            Lon = lon;
        }

        public void setMacid(String macid) {
            Macid = macid;
        }

        public void setPlatenumber(String platenumber) {
            this.platenumber = platenumber;
        }

        public void setPtime(String ptime) {
            Ptime = ptime;
        }

        /**
         * Labels the text AlarmByCustidAndClassify and prints all eleven fields in declaration
         * order.
         */
        @Override
        public String toString() {
            return "AlarmByCustidAndClassify{" +
                    "Id='" + Id + '\'' +
                    ", Ptime='" + Ptime + '\'' +
                    ", Macid='" + Macid + '\'' +
                    ", Lon=" + Lon +
                    ", Lat=" + Lat +
                    ", FullName='" + FullName + '\'' +
                    ", IntervalTime='" + IntervalTime + '\'' +
                    ", linkName='" + linkName + '\'' +
                    ", linkTel='" + linkTel + '\'' +
                    ", addr='" + addr + '\'' +
                    ", platenumber='" + platenumber + '\'' +
                    '}';
        }
    }

}
