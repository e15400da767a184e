/*
 * Wraps a response whose data is a list of Version records describing the app's latest release: a
 * latest flag, download and share links, a share code, and download links for commands and a
 * command plugin. The nested Version class carries @Table and @Column annotations that name a
 * table and a column for each field, while the outer class only fixes the generic payload type.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * app最新版本响应数据
 */
public class AllLastAppVersionData extends BReqDataHttpResult<List<AllLastAppVersionData.Version>> implements Serializable{

    @Table("Version")
    public static class Version implements Serializable{
        /** 是否最新版本 */
        @Column(columnName = "isLastest", type = "text")
        private int isLastest;
        /** 下载地址  */
        @Column(columnName = "downloadUrl", type = "text")
        private String downloadUrl;
        /** app分享地址  */
        @Column(columnName = "shareLink", type = "text")
        private String shareLink;
        /** app分享二维码 */
        @Column(columnName = "shareQcode", type = "text")
        private String shareQcode;
        /** 命令的下载地址 */
        @Column(columnName = "command_downloadUrl", type = "text")
        private String command_downloadUrl;
        /** 命令插件的下载地址 */
        @Column(columnName = "cmdPluginDownloadUrl", type = "text")
        private String cmdPluginDownloadUrl;

        /**
         * Returns the int as stored, although its column is declared with type text. It is 0 until
         * set, and a caller cannot tell that apart from a 0 that was actually sent.
         */
        public int getIsLastest() {
            return isLastest;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getShareQcode() {
            return shareQcode;
        }

        /**
         * The accessor names keep the underscore from command_downloadUrl, so this property is
         * kept apart from cmdPluginDownloadUrl, which has its own pair of accessors.
         */
        public String getCommand_downloadUrl() {
            return command_downloadUrl;
        }

        public String getCmdPluginDownloadUrl() {
            return cmdPluginDownloadUrl;
        }

        public void setIsLastest(int isLastest) {
            this.isLastest = isLastest;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public void setShareQcode(String shareQcode) {
            this.shareQcode = shareQcode;
        }

        public void setCommand_downloadUrl(String command_downloadUrl) {
            this.command_downloadUrl = command_downloadUrl;
        }

        public void setCmdPluginDownloadUrl(String cmdPluginDownloadUrl) {
            this.cmdPluginDownloadUrl = cmdPluginDownloadUrl;
        }

        @Override
        public String toString() {
            // The output is labelled IsLastAppVersion rather than Version, so log lines show that
            // name for this class.
            return "IsLastAppVersion{" +
                    "isLastest=" + isLastest +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", shareLink='" + shareLink + '\'' +
                    ", shareQcode='" + shareQcode + '\'' +
                    ", command_downloadUrl='" + command_downloadUrl + '\'' +
                    ", cmdPluginDownloadUrl='" + cmdPluginDownloadUrl + '\'' +
                    '}';
        }
    }
}
