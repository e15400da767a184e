/*
 * Models province and city choices as a list of RegisterCities, each a province with its code and
 * a nested list of Citys entries. Both nested types extend BaseContent and pass a name to its
 * constructor. Their only constructors take that name, so neither can be built without one.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;
import com.calrolix.ffb.loopview.loopview.BaseContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllRegisterCities extends BReqDataHttpResult<List<AllRegisterCities.RegisterCities>> implements Serializable {

    public static class RegisterCities extends BaseContent implements Serializable {
        private String Province = "";
        private String Province_code = "";
        /**
         * Starts as an empty ArrayList so getCitys is non-null on a fresh object; setCitys
         * replaces the reference and can set it to null.
         */
        private List<Citys> Citys = new ArrayList<>();

        /**
         * The name goes only to BaseContent; Province stays empty until setProvince is called, and
         * the two are not kept in step.
         */
        public RegisterCities(String name) {
            super(name);
        }

        public List<AllRegisterCities.Citys> getCitys() {
            return Citys;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvince_code() {
            return Province_code;
        }

        public void setCitys(List<AllRegisterCities.Citys> citys) {
            Citys = citys;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public void setProvince_code(String province_code) {
            Province_code = province_code;
        }


        /**
         * Prints the city list through each Citys.toString, so one province line includes every
         * city's name, code and abbreviation.
         */
        @Override
        public String toString() {
            return "RegisterCities{" +
                    "Province='" + Province + '\'' +
                    ", Province_code='" + Province_code + '\'' +
                    ", Citys=" + Citys +
                    '}';
        }
    }

    /**
     * A static member of AllRegisterCities itself, not of RegisterCities, which refers to it as
     * AllRegisterCities.Citys.
     */
    public static class Citys extends BaseContent {
        private String City_name = "";
        private String City_code = "";
        private String Abbr = "";

        /**
         * As with provinces, the constructor name is separate from City_name, which starts empty.
         */
        public Citys(String name) {
            super(name);
        }

        //获取城市简称
        public String getAbbr() {
            return Abbr;
        }

        //获取城市代码
        public String getCity_code() {
            return City_code;
        }

        //获取城市名
        public String getCity_name() {
            return City_name;
        }

        //设置城市简称
        public void setAbbr(String abbr) {
            Abbr = abbr;
        }

        //设置城市代码
        public void setCity_code(String city_code) {
            City_code = city_code;
        }

        //设置城市名
        public void setCity_name(String city_name) {
            City_name = city_name;
        }

        @Override
        public String toString() {
            return "Citys{" +
                    "City_name='" + City_name + '\'' +
                    ", City_code='" + City_code + '\'' +
                    ", Abbr='" + Abbr + '\'' +
                    '}';
        }
    }
}
