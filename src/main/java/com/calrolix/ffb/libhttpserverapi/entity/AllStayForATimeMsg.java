/*
 * Describes vehicles that have stayed too long at a stop, as a list of StayForATimeMsg records,
 * the payload type of BReqDataHttpResult. Each record has the same shape as the offline records,
 * with a stop time in place of the offline time. It holds plate, device, stop time, last GPS time,
 * coordinates, driver contact, address and company. Strings start null and coordinates at 0.0
 * until set.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

//超长等待
public class AllStayForATimeMsg extends BReqDataHttpResult<List<AllStayForATimeMsg.StayForATimeMsg>> implements Serializable {
    public static class StayForATimeMsg implements Serializable {
        private String platenumber;//车牌号
        private String macid;//设备号
        /**
         * latstoptime and latgpstime are raw strings; no parsing or ordering between them is
         * enforced here.
         */
        private String latstoptime;//停靠时间
        private String latgpstime;//最后时间
        /**
         * Primitive coordinates read 0.0 when unset, never null.
         */
        private double lat;//纬度
        private double lng;//经度
        private String linkName;//司机
        private String linkTel;//司机电话
        private String addr;//地址
        private String fullName;//公司名称

        /**
         * Accessors are direct field access with no validation or copying.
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

        public String getLatstoptime() {
            return latstoptime;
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

        public void setLatstoptime(String latstoptime) {
            this.latstoptime = latstoptime;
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
         * Labels the text GpsUserStopList rather than the class name, so logged output shows that
         * label.
         */
        @Override
        public String toString() {
            return "GpsUserStopList{" +
                    "platenumber='" + platenumber + '\'' +
                    ", macid='" + macid + '\'' +
                    ", latstoptime='" + latstoptime + '\'' +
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
