/*
 * Carries one SellBatchExtensionResult as the payload of BReqDataHttpResult: a raw result list, a
 * status string, an error message string, a success flag and an order id. Each field starts empty
 * or false, and every accessor is plain field access.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllSellBatchExtensionResult  extends BReqDataHttpResult<AllSellBatchExtensionResult.SellBatchExtensionResult> implements Serializable {
    public static class SellBatchExtensionResult implements Serializable{
        /**
         * result is a raw List that starts empty; its elements are untyped, so readers must cast
         * them.
         */
        private List result = new ArrayList();
        private String status= "";
        private String errMag= "";
        /**
         * success starts false and is not tied to status or errMag; this class never sets one from
         * another, so each must be read on its own.
         */
        private boolean success = false;
        private String OrderId= "";

        public String getErrMag() {
            return errMag;
        }

        public String getOrderId() {
            return OrderId;
        }

        /**
         * Hands out the stored list itself, so a caller's changes to it are seen by this object.
         */
        public List getResult() {
            return result;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setErrMag(String errMag) {
            this.errMag = errMag;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public void setResult(List result) {
            this.result = result;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        @Override
        public String toString() {
            return "SellBatchExtensionResult{" +
                    "result=" + result +
                    ", status='" + status + '\'' +
                    ", errMag='" + errMag + '\'' +
                    ", success=" + success +
                    ", OrderId='" + OrderId + '\'' +
                    '}';
        }
    }
}
