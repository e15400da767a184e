/*
 * Wraps a response whose data is a list of Balance records, each holding a deposit and pricing
 * figures in public string fields that are read and written directly, with no accessors. All
 * fields start null.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户预存款
 */
public class AllBalance extends BReqDataHttpResult<List<AllBalance.Balance>> implements Serializable {

    /**
     * Every amount is kept as a string, so arithmetic on these values needs parsing by the caller.
     */
    public static class Balance  implements Serializable {
        /** 预存款 */
        public String Balance;
        /** 提成比例 */
        public String Proportion;
        /** 电话单价 */
        public String PhoneUnitPrice;
        /** 短信单价 */
        public String SMSUnitPrice;
        /** 服务费 */
        public String ServicePrice;

        @Override
        public String toString() {
            return "Balance{" +
                    "Balance='" + Balance + '\'' +
                    ", Proportion='" + Proportion + '\'' +
                    ", PhoneUnitPrice='" + PhoneUnitPrice + '\'' +
                    ", SMSUnitPrice='" + SMSUnitPrice + '\'' +
                    ", ServicePrice='" + ServicePrice + '\'' +
                    '}';
        }
    }
}
