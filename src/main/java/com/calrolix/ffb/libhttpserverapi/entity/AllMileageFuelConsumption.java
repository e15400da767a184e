/*
 * Carries mileage and fuel-consumption statistics as a list of MileageFuelConsumption records,
 * which is the type argument given to the generic BReqDataHttpResult base. Each record holds a
 * vehicle's own figures next to a matching set of Scity city averages. Every value is kept as a
 * string, so any arithmetic needs parsing first. A record made with the no-argument constructor
 * starts with the non-empty default strings declared below rather than with nulls.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no members of its own; its only content is the type argument, which fixes the element
 * type of the list payload.
 */
public class AllMileageFuelConsumption extends BReqDataHttpResult<List<AllMileageFuelConsumption.MileageFuelConsumption>> implements Serializable {

        /**
         * Static nested so it can be created without an outer instance, and Serializable so it can
         * be serialized along with the outer object's list.
         */
        public static class MileageFuelConsumption implements Serializable{
        /**
         * Every field starts as a non-empty string, so a getter returns that default, never null,
         * until a setter replaces it; setters store whatever they get, null included.
         */
        private String Mil = "223.2";//里程km
        private String Duration = "31161";// 总时长分钟
        /**
         * Idling is in hours while Duration above is in minutes, so convert one before comparing
         * the two.
         */
        private String Idling = "0.0"; //怠速时间h
        private String TotalPrice = "185.14"; //总金额
        private String FuelHKM = "10.57";//每百公里平均油耗L/100km
        private String MoneyHKM="0.8";//每百公里平均油耗/RMB（元）
        private String AccelerateTime="0.0"; //急加速次数/次
        private String SlowDownTime="0.0"; //急减速次数/次
        private String AvgSpeed="27";//平均车速/km*h-1

        /**
         * The Scity fields mirror FuelHKM, Idling, AccelerateTime, SlowDownTime and AvgSpeed as
         * city averages, but ScityIdling is fuel per hour rather than time, and the event counts
         * are per 100 km rather than totals, so they don't compare directly with their
         * counterparts.
         */
        private String ScityFuelHKM = "11.45";//城市平均油耗L/100km
        private String ScityIdling = "21";//城市平均怠速油耗L/h
        private String ScityAccelerateTime = "0.6"; //城市平均急加速次数/每百公里次
        private String ScitySlowDownTime = "0.6"; //城市平均急减速次数/每百公里次
        private String ScityAvgSpeed = "23";//城市平均车速/km*h-1

        /**
         * Each getter and setter is plain field access with no parsing, trimming or validation.
         */
        public String getAccelerateTime() {
            return AccelerateTime;
        }

        public String getAvgSpeed() {
            return AvgSpeed;
        }

        public String getDuration() {
            return Duration;
        }

        public String getFuelHKM() {
            return FuelHKM;
        }

        public String getIdling() {
            return Idling;
        }

        public String getMil() {
            return Mil;
        }

        public String getMoneyHKM() {
            return MoneyHKM;
        }

        public String getScityAccelerateTime() {
            return ScityAccelerateTime;
        }

        public String getScityAvgSpeed() {
            return ScityAvgSpeed;
        }

        public String getScityFuelHKM() {
            return ScityFuelHKM;
        }

        public String getScityIdling() {
            return ScityIdling;
        }

        public String getScitySlowDownTime() {
            return ScitySlowDownTime;
        }

        public String getSlowDownTime() {
            return SlowDownTime;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public void setAccelerateTime(String accelerateTime) {
            AccelerateTime = accelerateTime;
        }

        public void setAvgSpeed(String avgSpeed) {
            AvgSpeed = avgSpeed;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public void setFuelHKM(String fuelHKM) {
            FuelHKM = fuelHKM;
        }

        public void setIdling(String idling) {
            Idling = idling;
        }

        public void setMil(String mil) {
            Mil = mil;
        }

        public void setMoneyHKM(String moneyHKM) {
            MoneyHKM = moneyHKM;
        }

        public void setScityAccelerateTime(String scityAccelerateTime) {
            ScityAccelerateTime = scityAccelerateTime;
        }

        public void setScityAvgSpeed(String scityAvgSpeed) {
            ScityAvgSpeed = scityAvgSpeed;
        }

        public void setScityFuelHKM(String scityFuelHKM) {
            ScityFuelHKM = scityFuelHKM;
        }

        public void setScityIdling(String scityIdling) {
            ScityIdling = scityIdling;
        }

        public void setScitySlowDownTime(String scitySlowDownTime) {
            ScitySlowDownTime = scitySlowDownTime;
        }

        public void setSlowDownTime(String slowDownTime) {
            SlowDownTime = slowDownTime;
        }

        public void setTotalPrice(String totalPrice) {
            TotalPrice = totalPrice;
        }

        @Override
        public String toString() {
            // Builds the text from all fourteen fields in declaration order, each value in single
            // quotes, so a null field shows as 'null'.
            return "MileageFuelConsumption{" +
                    "Mil='" + Mil + '\'' +
                    ", Duration='" + Duration + '\'' +
                    ", Idling='" + Idling + '\'' +
                    ", TotalPrice='" + TotalPrice + '\'' +
                    ", FuelHKM='" + FuelHKM + '\'' +
                    ", MoneyHKM='" + MoneyHKM + '\'' +
                    ", AccelerateTime='" + AccelerateTime + '\'' +
                    ", SlowDownTime='" + SlowDownTime + '\'' +
                    ", AvgSpeed='" + AvgSpeed + '\'' +
                    ", ScityFuelHKM='" + ScityFuelHKM + '\'' +
                    ", ScityIdling='" + ScityIdling + '\'' +
                    ", ScityAccelerateTime='" + ScityAccelerateTime + '\'' +
                    ", ScitySlowDownTime='" + ScitySlowDownTime + '\'' +
                    ", ScityAvgSpeed='" + ScityAvgSpeed + '\'' +
                    '}';
        }
    }

}
