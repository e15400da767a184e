/*
 * Describes a user-list response whose base class is parameterized with a list of UnitInfo
 * records, each holding four String fields with paired getters and setters.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：所有用户
 */
@SuppressWarnings("ALL")
public class AllUnitInfo extends BReqDataHttpResult<List<AllUnitInfo.UnitInfo>> implements Serializable {
    /**
     * Every field starts as an empty string, so a new UnitInfo returns "" rather than null until a
     * value is set; the setters accept null and store it, which ends that guarantee.
     */
    public static class UnitInfo implements Serializable {
        private String Id = "";
        private String Account = "";
        private String HeadPortrait = "";
        private String Tel = "";


        public String getAccount() {
            return Account;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getId() {
            return Id;
        }

        public String getTel() {
            return Tel;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        /**
         * Wraps each value in single quotes so empty strings still show in the output as ''.
         */
        @Override
        public String toString() {
            return "UnitInfo{" +
                    "Id='" + Id + '\'' +
                    ", Account='" + Account + '\'' +
                    ", HeadPortrait='" + HeadPortrait + '\'' +
                    ", Tel='" + Tel + '\'' +
                    '}';
        }
    }
}
