/*
 * Models a vehicle detection result. The inherited data payload is a list of Obdcode fault codes,
 * and this class adds a health score, a status message, an error text and an obdSys list of
 * ObdTitle summaries. Obdcode and ObdTitle both carry a sysId string, which is the only field
 * shared between them, and nothing here checks that the values match. All fields start null.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 检测记录
 */
public class AllDetectionInfo extends BReqDataHttpResult<List<AllDetectionInfo.Obdcode>> implements Serializable {
    /** 健康系数 */
    private String fraction;
    /** 车辆检测状态播报 */
    private String info;
    /** error  错误 */
    private String err;

    /**
     * Has no default, so getObdSys returns null until setObdSys runs, and callers that iterate it
     * need a null check.
     */
    private List<ObdTitle> obdSys;

    public String getErr() {
        return err;
    }

    /**
     * The score comes back as a string, so any comparison or threshold test needs parsing first.
     */
    public String getFraction() {
        return fraction;
    }

    public String getInfo() {
        return info;
    }

    public List<ObdTitle> getObdSys() {
        return obdSys;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setObdSys(List<ObdTitle> obdSys) {
        this.obdSys = obdSys;
    }

    /**
     * One fault code entry. It is linked to an ObdTitle only through equal sysId strings, and any
     * grouping by system is left to the caller.
     */
    public static class Obdcode  implements Serializable {
        /** 故障码唯一ID */
        private String id;
        /** 故障码 */
        private String obdcode;
        /** 故障码中文描述 */
        private String obdcodestr;
        /** 故障码英文描述 */
        private String obddescription;
        /** 故障码所在的系统ID */
        private String sysId;

        public String getId() {
            return id;
        }

        public String getObdcode() {
            return obdcode;
        }

        public String getObdcodestr() {
            return obdcodestr;
        }

        public String getObddescription() {
            return obddescription;
        }

        public String getSysId() {
            return sysId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setObdcode(String obdcode) {
            this.obdcode = obdcode;
        }

        public void setObdcodestr(String obdcodestr) {
            this.obdcodestr = obdcodestr;
        }

        public void setObddescription(String obddescription) {
            this.obddescription = obddescription;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        /**
         * All five fields are printed in quotes, so a missing value shows as 'null'.
         */
        @Override
        public String toString() {
            return "Obdcode{" +
                    "id='" + id + '\'' +
                    ", obdcode='" + obdcode + '\'' +
                    ", obdcodestr='" + obdcodestr + '\'' +
                    ", obddescription='" + obddescription + '\'' +
                    ", sysId='" + sysId + '\'' +
                    '}';
        }
    }

    /**
     * One summary per system. obdCount is a string, so counting or sorting by it needs parsing;
     * obd and obddescription are free text linked to the Obdcode list only through sysId.
     */
    public static class ObdTitle implements Serializable {
        private String sysId;
        private String obdTitle;
        private String obdCount;
        private String obddescription;
        private String obd;

        public String getObd() {
            return obd;
        }

        public String getObdCount() {
            return obdCount;
        }

        public String getObdTitle() {
            return obdTitle;
        }

        public String getObddescription() {
            return obddescription;
        }

        public String getSysId() {
            return sysId;
        }

        public void setObd(String obd) {
            this.obd = obd;
        }

        public void setObdCount(String obdCount) {
            this.obdCount = obdCount;
        }

        public void setObdTitle(String obdTitle) {
            this.obdTitle = obdTitle;
        }

        public void setObddescription(String obddescription) {
            this.obddescription = obddescription;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        @Override
        public String toString() {
            return "ObdTitle{" +
                    "sysId='" + sysId + '\'' +
                    ", obdTitle='" + obdTitle + '\'' +
                    ", obdCount='" + obdCount + '\'' +
                    ", obddescription='" + obddescription + '\'' +
                    ", obd='" + obd + '\'' +
                    '}';
        }
    }
}
