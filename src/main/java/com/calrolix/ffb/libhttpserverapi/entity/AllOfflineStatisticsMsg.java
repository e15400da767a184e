/*
 * Describes vehicles reported offline as a list of OfflineStatisticsMsg records, the payload type
 * of BReqDataHttpResult. Each record pairs a device and plate number with its offline time, last
 * GPS time, last coordinates, driver contact, address and company name. No field has an
 * initializer, so strings start null and coordinates start at 0.0 until set.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

//离线统计
public class AllOfflineStatisticsMsg extends BReqDataHttpResult<List<AllOfflineStatisticsMsg.OfflineStatisticsMsg>> implements Serializable {
    //GpsUserOffline
    public static class OfflineStatisticsMsg implements Serializable {
        /**
         * All time values are raw strings; this class neither parses nor checks their format.
         */
        private String platenumber;//车牌号
        private String macid;//设备号
        private String latoffline;//离线时间
        private String latgpstime;//最后时间
        /**
         * lat and lng are primitive doubles, so an unset position reads as 0.0, 0.0 rather than
         * null.
         */
        private double lat;//纬度
        private double lng;//经度
        private String linkName;//司机
        private String linkTel;//司机电话
        private String addr;//地址
        private String fullName;//公司名称

        /**
         * Accessors read and write fields directly, with no copying or validation.
         */
        public String getAddr() {
            return addr;
        }

        public String getFullName() {
            return fullName;
        }

        public double getLat() {
            return lat;
        }

        public String getLatgpstime() {
            return latgpstime;
        }

        public String getLatoffline() {
            return latoffline;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public double getLng() {
            return lng;
        }

        public String getMacid() {
            return macid;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLatgpstime(String latgpstime) {
            this.latgpstime = latgpstime;
        }

        public void setLatoffline(String latoffline) {
            this.latoffline = latoffline;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMacid(String macid) {
            this.macid = macid;
        }

        public void setPlatenumber(String platenumber) {
            this.platenumber = platenumber;
        }

        /**
         * Labels the text GpsUserOffline rather than the class name, so logged output shows that
         * label.
         */
        @Override
        public String toString() {
            return "GpsUserOffline{" +
                    "platenumber='" + platenumber + '\'' +
                    ", macid='" + macid + '\'' +
                    ", latoffline='" + latoffline + '\'' +
                    ", latgpstime='" + latgpstime + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", linkName='" + linkName + '\'' +
                    ", linkTel='" + linkTel + '\'' +
                    ", addr='" + addr + '\'' +
                    ", fullName='" + fullName + '\'' +
                    '}';
        }
    }
}
