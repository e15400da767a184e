/*
 * Wraps a response whose data is a list of CmdResults, each pairing a command number with a status
 * flag and a response message.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 命令响应数据
 */
public class AllCmdResults extends BReqDataHttpResult<List<AllCmdResults.CmdResults>> implements Serializable {


    public static class CmdResults implements Serializable {
        private String CmdNo = "";
        /**
         * Status starts false and is read through getStatus, not isStatus, so code reading it by
         * accessor must use that name.
         */
        private boolean Status = false;
        private String ResponseMsg = "";

        public String getCmdNo() {
            return CmdNo;
        }

        public String getResponseMsg() {
            return ResponseMsg;
        }

        public boolean getStatus() {
            return Status;
        }

        public void setCmdNo(String cmdNo) {
            CmdNo = cmdNo;
        }

        public void setResponseMsg(String responseMsg) {
            ResponseMsg = responseMsg;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        /**
         * Status is wrapped in quotes although it is a boolean, so it prints as Status='true' or
         * Status='false'.
         */
        @Override
        public String toString() {
            return "CmdResults{" +
                    "CmdNo='" + CmdNo + '\'' +
                    ", Status='" + Status + '\'' +
                    ", ResponseMsg='" + ResponseMsg + '\'' +
                    '}';
        }
    }

}
