/*
 * Holds an order result as public fields that callers read and write directly: an order id, a data
 * string and a nested Payment made of seven String fields that all default to empty.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

public class DataAndPlaceOrder implements Serializable {
    /**
     * Unlike the String fields, payment has no initializer and stays null until assigned, so
     * toString then prints payment=null and callers must check it before reading its fields.
     */
    public Payment payment;
    public String OrderId = "";
    public String Data = "";


    public static class Payment implements Serializable {
        public String appid = "";
        public String partnerid = "";
        public String prepayid = "";
        public String packages = "";
        public String noncestr = "";
        public String timestamp = "";
        public String sign = "";

        @Override
        public String toString() {
            return "Payment{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packages='" + packages + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "DataAndPlaceOrder{" +
                "payment=" + payment +
                ", OrderId='" + OrderId + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}
