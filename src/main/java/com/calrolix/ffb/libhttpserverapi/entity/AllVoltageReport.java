/*
 * Describes a voltage response. The base class is parameterized with a list of VoltageReport, and
 * each report holds a current reading, an update time and a history list of VoltageHistory points.
 * Readings are kept as Strings and times as longs.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * : 电压报告
 */
@SuppressWarnings("ALL")
public class AllVoltageReport extends BReqDataHttpResult<List<AllVoltageReport.VoltageReport>> implements Serializable {
    public static class VoltageHistory implements Serializable {
        private long Time = 0;
        private String Voltage = "";

        public long getTime() {
            return Time;
        }

        public String getVoltage() {
            return Voltage;
        }

        public void setTime(long time) {
            Time = time;
        }

        public void setVoltage(String voltage) {
            Voltage = voltage;
        }

        @Override
        public String toString() {
            return "VoltageHistory{" +
                    "Time=" + Time +
                    ", Voltage='" + Voltage + '\'' +
                    '}';
        }
    }

    public static class VoltageReport implements Serializable {
        private String CurrentVoltage = "";
        /**
         * Takes the clock reading at construction, so two reports built a second apart differ here
         * by about 1000; only setUpdateTime changes it afterwards.
         */
        private long UpdateTime = System.currentTimeMillis();
        /**
         * The field shares its name with the nested class; Java resolves the name by context, so
         * in type positions VoltageHistory still means the class. The getter returns this same
         * list, which starts empty, so additions made through it change the report.
         */
        private List<VoltageHistory> VoltageHistory = new ArrayList<VoltageHistory>();

        public String getCurrentVoltage() {
            return CurrentVoltage;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public List<VoltageHistory> getVoltageHistory() {
            return VoltageHistory;
        }

        public void setCurrentVoltage(String currentVoltage) {
            CurrentVoltage = currentVoltage;
        }

        public void setUpdateTime(long updateTime) {
            UpdateTime = updateTime;
        }

        public void setVoltageHistory(List<AllVoltageReport.VoltageHistory> voltageHistory) {
            VoltageHistory = voltageHistory;
        }

        @Override
        public String toString() {
            return "VoltageReport{" +
                    "CurrentVoltage='" + CurrentVoltage + '\'' +
                    ", UpdateTime=" + UpdateTime +
                    ", VoltageHistory=" + VoltageHistory +
                    '}';
        }
    }

}
