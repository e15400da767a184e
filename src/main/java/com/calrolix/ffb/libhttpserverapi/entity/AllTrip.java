/*
 * Models a trip response. The base class is parameterized with a list of Trip, and each Trip
 * carries summary figures plus a rows list of RouteData segments. Data only goes from a filled-in
 * Trip down to its rows, and no method computes a total from the rows, so the summary strings and
 * the per-row strings are held apart and can disagree. Almost every figure is kept as a String, so
 * callers parse numbers themselves and must expect null or non-numeric text.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * : 行程
 */
@SuppressWarnings("ALL")
public class AllTrip extends BReqDataHttpResult<List<AllTrip.Trip>> implements Serializable {
    /**
     * Trip is an inner class, not static like RouteData, so creating one with new needs an
     * enclosing AllTrip instance, written as allTrip.new Trip(). It has no constructor of its own,
     * so every field starts at null or 0.0.
     */
    public class Trip implements Serializable {
        private String avgFuel; //平均油耗
        /**
         * This is the only numeric field in Trip; if it is never set it stays 0.0, which looks the
         * same as a real price of zero.
         */
        private double oilPrice; //: 油价
        /**
         * Stays null until setRows is called; the getter returns this same list, so edits made
         * through it change this Trip.
         */
        private List<RouteData> rows;
        private String totalDriveTime; //总的行驶时间
        private String totalfuel;
        private String totalmil;

        public String getAvgFuel() {
            return avgFuel;
        }

        public double getOilPrice() {
            return oilPrice;
        }

        public List<RouteData> getRows() {
            return rows;
        }

        public String getTotalDriveTime() {
            return totalDriveTime;
        }

        public String getTotalfuel() {
            return totalfuel;
        }

        public String getTotalmil() {
            return totalmil;
        }

        public void setAvgFuel(String avgFuel) {
            this.avgFuel = avgFuel;
        }

        public void setOilPrice(double oilPrice) {
            this.oilPrice = oilPrice;
        }

        public void setRows(List<RouteData> rows) {
            this.rows = rows;
        }

        public void setTotalDriveTime(String totalDriveTime) {
            this.totalDriveTime = totalDriveTime;
        }

        public void setTotalfuel(String totalfuel) {
            this.totalfuel = totalfuel;
        }

        public void setTotalmil(String totalmil) {
            this.totalmil = totalmil;
        }

        /**
         * Prints rows first through the list's own toString, which for standard list types calls
         * RouteData.toString on each element, so the output grows with the number of segments.
         */
        @Override
        public String toString() {
            return "Trip{" +
                    "rows=" + rows +
                    ", avgFuel='" + avgFuel + '\'' +
                    ", totalfuel='" + totalfuel + '\'' +
                    ", totalmil='" + totalmil + '\'' +
                    ", totalDriveTime='" + totalDriveTime + '\'' +
                    ", oilPrice=" + oilPrice +
                    '}';
        }
    }


    /**
     * One trip segment. Counts, speeds, distances and times arrive as Strings, and BeginTime and
     * EndTime are the only long fields, so code that needs arithmetic must either parse the
     * strings or use those two.
     */
    public static class RouteData implements Serializable {
        private String totalfuelUsed;    //总油耗
        private String distance;    //里程
        private String fuelHKM;    //平均油耗
        private String totalSpeedoverSeconds;    //超速时长秒
        private String maxspeed;    //最高车速
        private String brakeTimes;    //减速次数
        private String emergencyBrakeTimes;    //急减速
        private String speedupTimes;    //加速次数
        private String emergencySpeedupTimes;    //急加速
        private String speed;    //平均车速
        private String maxTempc;    //最高水温
        /**
         * btime and etime are text and are kept apart from the long BeginTime and EndTime fields
         * below; nothing here converts one into the other, so both pairs must be filled if both
         * are read.
         */
        private String btime;    //开始时间
        private String etime;    //结束时间
        /**
         * strokeTime, jsType, driveTime, fraction and random have no default here and are only
         * stored and returned.
         */
        private String strokeTime;
        private String jsType;
        private String driveTime;
        private String fraction;
        private String random;
        /**
         * These two fields keep a capital first letter, which is why setBeginTime and setEndTime
         * assign them without this; as primitive longs they default to 0 when never set.
         */
        private long BeginTime;    //开始时间
        private long EndTime;    //结束时间


        public long getBeginTime() {
            return BeginTime;
        }

        public String getBrakeTimes() {
            return brakeTimes;
        }

        public String getBtime() {
            return btime;
        }

        public String getDistance() {
            return distance;
        }

        public String getDriveTime() {
            return driveTime;
        }

        public String getEmergencyBrakeTimes() {
            return emergencyBrakeTimes;
        }

        public String getEmergencySpeedupTimes() {
            return emergencySpeedupTimes;
        }

        public long getEndTime() {
            return EndTime;
        }

        public String getEtime() {
            return etime;
        }

        public String getFraction() {
            return fraction;
        }

        public String getFuelHKM() {
            return fuelHKM;
        }

        public String getJsType() {
            return jsType;
        }

        public String getMaxTempc() {
            return maxTempc;
        }

        public String getMaxspeed() {
            return maxspeed;
        }

        public String getRandom() {
            return random;
        }

        public String getSpeed() {
            return speed;
        }

        public String getSpeedupTimes() {
            return speedupTimes;
        }

        public String getStrokeTime() {
            return strokeTime;
        }

        public String getTotalSpeedoverSeconds() {
            return totalSpeedoverSeconds;
        }

        public String getTotalfuelUsed() {
            return totalfuelUsed;
        }

        /**
         * Sets the long start value only; btime is left as it was.
         */
        public void setBeginTime(long beginTime) {
            BeginTime = beginTime;
        }

        public void setBrakeTimes(String brakeTimes) {
            this.brakeTimes = brakeTimes;
        }

        public void setBtime(String btime) {
            this.btime = btime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDriveTime(String driveTime) {
            this.driveTime = driveTime;
        }

        public void setEmergencyBrakeTimes(String emergencyBrakeTimes) {
            this.emergencyBrakeTimes = emergencyBrakeTimes;
        }

        public void setEmergencySpeedupTimes(String emergencySpeedupTimes) {
            this.emergencySpeedupTimes = emergencySpeedupTimes;
        }

        /**
         * Sets the long end value only; etime is not touched, so the text and numeric end times
         * can drift apart.
         */
        public void setEndTime(long endTime) {
            EndTime = endTime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }

        public void setFuelHKM(String fuelHKM) {
            this.fuelHKM = fuelHKM;
        }

        public void setJsType(String jsType) {
            this.jsType = jsType;
        }

        public void setMaxTempc(String maxTempc) {
            this.maxTempc = maxTempc;
        }

        public void setMaxspeed(String maxspeed) {
            this.maxspeed = maxspeed;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setSpeedupTimes(String speedupTimes) {
            this.speedupTimes = speedupTimes;
        }

        public void setStrokeTime(String strokeTime) {
            this.strokeTime = strokeTime;
        }

        public void setTotalSpeedoverSeconds(String totalSpeedoverSeconds) {
            this.totalSpeedoverSeconds = totalSpeedoverSeconds;
        }

        public void setTotalfuelUsed(String totalfuelUsed) {
            this.totalfuelUsed = totalfuelUsed;
        }

        /**
         * Lists every field in declaration order; string fields are quoted and print as 'null'
         * when unset, while BeginTime and EndTime appear unquoted as raw numbers.
         */
        @Override
        public String toString() {
            return "RouteData{" +
                    "totalfuelUsed='" + totalfuelUsed + '\'' +
                    ", distance='" + distance + '\'' +
                    ", fuelHKM='" + fuelHKM + '\'' +
                    ", totalSpeedoverSeconds='" + totalSpeedoverSeconds + '\'' +
                    ", maxspeed='" + maxspeed + '\'' +
                    ", brakeTimes='" + brakeTimes + '\'' +
                    ", emergencyBrakeTimes='" + emergencyBrakeTimes + '\'' +
                    ", speedupTimes='" + speedupTimes + '\'' +
                    ", emergencySpeedupTimes='" + emergencySpeedupTimes + '\'' +
                    ", speed='" + speed + '\'' +
                    ", maxTempc='" + maxTempc + '\'' +
                    ", btime='" + btime + '\'' +
                    ", etime='" + etime + '\'' +
                    ", strokeTime='" + strokeTime + '\'' +
                    ", jsType='" + jsType + '\'' +
                    ", driveTime='" + driveTime + '\'' +
                    ", fraction='" + fraction + '\'' +
                    ", random='" + random + '\'' +
                    ", BeginTime=" + BeginTime +
                    ", EndTime=" + EndTime +
                    '}';
        }
    }
}
