/*
 * Wraps a response whose data is a list of CarCondition entries, each a triple of Number, Key and
 * Value strings.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 车况数据
 */
public class AllCarCondition extends BReqDataHttpResult<List<AllCarCondition.CarCondition>> implements Serializable {


    public static class CarCondition implements Serializable {
        /**
         * All three fields start as empty strings, so the getters return "" until a setter runs; a
         * setter given null stores null.
         */
        private String Number = "";
        private String Key = "";
        private String Value = "";

        public String getKey() {
            return Key;
        }

        public String getNumber() {
            return Number;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public void setValue(String value) {
            Value = value;
        }

        /**
         * Prints all three fields in quotes, Number first, whatever order they were set in.
         */
        @Override
        public String toString() {
            return "CarCondition{" +
                    "Number='" + Number + '\'' +
                    ", Key='" + Key + '\'' +
                    ", Value='" + Value + '\'' +
                    '}';
        }
    }

}
