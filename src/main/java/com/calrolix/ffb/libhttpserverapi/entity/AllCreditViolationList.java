/*
 * Wraps a response whose data is a list of CreditViolation entries. Each entry carries an error
 * code, a message and a QueryResult list whose elements are
 * AllViolationDetail.ViolationDetailData, so this type depends on that nested class from another
 * entity.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息查询记录
 */
public class AllCreditViolationList extends BReqDataHttpResult<List<AllCreditViolationList.CreditViolation>> implements Serializable {
    public static class CreditViolation implements Serializable {
        private String ErrorCode = "";
        private String Resmsg = "";
        /**
         * Starts as an empty list. getQueryResult returns this list itself, and setQueryResult
         * stores the caller's list without copying, so changes made on either side are shared.
         */
        private List<AllViolationDetail.ViolationDetailData> QueryResult = new ArrayList<>();

        public String getErrorCode() {
            return ErrorCode;
        }

        public List<AllViolationDetail.ViolationDetailData> getQueryResult() {
            return QueryResult;
        }

        public String getResmsg() {
            return Resmsg;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }

        public void setQueryResult(List<AllViolationDetail.ViolationDetailData> queryResult) {
            QueryResult = queryResult;
        }

        public void setResmsg(String resmsg) {
            Resmsg = resmsg;
        }

        @Override
        public String toString() {
            return "CreditViolation{" +
                    "ErrorCode='" + ErrorCode + '\'' +
                    ", Resmsg='" + Resmsg + '\'' +
                    ", QueryResult=" + QueryResult +
                    '}';
        }
    }
}
