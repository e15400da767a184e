/*
 * Wraps a response whose data is a list of DrivingLicense entries, each holding a plate number,
 * engine number, VIN and city as strings.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 行驶证数据
 */
public class AllDrivingLicense extends BReqDataHttpResult<List<AllDrivingLicense.DrivingLicense>> implements Serializable {

    public static class DrivingLicense implements Serializable {
        /**
         * All four fields start as empty strings, so an unset field reads as "" rather than null;
         * the setters store whatever they are given, including null.
         */
        private String PlateNumber = "";
        private String EngineNumber = "";
        private String VINNumber = "";
        private String City = "";

        public String getCity() {
            return City;
        }

        public String getEngineNumber() {
            return EngineNumber;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public String getVINNumber() {
            return VINNumber;
        }

        public void setCity(String city) {
            City = city;
        }

        public void setEngineNumber(String engineNumber) {
            EngineNumber = engineNumber;
        }

        public void setPlateNumber(String plateNumber) {
            PlateNumber = plateNumber;
        }

        /**
         * The parameter has the same name as the field, so this. is needed; without it the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setVINNumber(String VINNumber) {
            this.VINNumber = VINNumber;
        }

        @Override
        public String toString() {
            return "DrivingLicense{" +
                    "PlateNumber='" + PlateNumber + '\'' +
                    ", EngineNumber='" + EngineNumber + '\'' +
                    ", VINNumber='" + VINNumber + '\'' +
                    ", City='" + City + '\'' +
                    '}';
        }
    }
}
