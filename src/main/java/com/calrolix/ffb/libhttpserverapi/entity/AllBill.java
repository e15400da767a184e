/*
 * Wraps a response whose data is a list of Bill entries, each made of an amount, a content text
 * and a time value.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 财务账单数据
 */
public class AllBill extends BReqDataHttpResult<List<AllBill.Bill>> implements Serializable {


    public static class Bill implements Serializable {
        private String Amount;
        private String Content;
        /**
         * Time is a long while Amount is a string; no unit is given here, and Time is 0 until set.
         */
        private long Time;

        public String getAmount() {
            return Amount;
        }

        public String getContent() {
            return Content;
        }

        public long getTime() {
            return Time;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setTime(long time) {
            Time = time;
        }

        /**
         * Amount and Content are printed in quotes, and Time is printed unquoted as a plain
         * number.
         */
        @Override
        public String toString() {
            return "Bill{" +
                    "Amount='" + Amount + '\'' +
                    ", Content='" + Content + '\'' +
                    ", Time=" + Time +
                    '}';
        }
    }

}
