/*
 * Carries the server-list reply. BReqRowHttpResult is reused with ServerAndVer as its row type,
 * and each ServerAndVer pairs a version string with a list of AListOfServer entries, both mapped
 * as columns of the ServerAndVer table.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqRowHttpResult;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器相关数据的返回
 */
public class ServerInfo extends BReqRowHttpResult<ServerInfo.ServerAndVer> {

    @Table("ServerAndVer")
    public static class ServerAndVer implements Serializable {
        @Column(columnName = "version", type = "varchar")
        private String version = "";
        // 列表对象整体转换后存入该列
        @Column(columnName = "data", type = "text", toBytes = 1)
        private List<AListOfServer> data = new ArrayList<>();

        /**
         * Returns the list itself, not a copy. With no setter for data, callers fill or change the
         * list through this reference.
         */
        public List<AListOfServer> getData() {
            return data;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "ServerInfo{" +
                    "version='" + version + '\'' +
                    ", data=" + data +
                    '}';
        }
    }
}
