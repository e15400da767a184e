/*
 * Holds the shape of a tree-menu response. AllTreeGroup itself only sets the generic parameter of
 * BReqDataHttpResult to a list of TreeGroup nodes, and each TreeGroup is one flat node. Nodes link
 * to each other only through id and pId, so a tree is rebuilt by matching each node's pId to
 * another node's id. Each TreeGroup field carries a Gson @SerializedName that gives its JSON key,
 * plus one marker annotation from the tree package.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;
import com.calrolix.ffb.libhttpserverapi.tree.ExtraField;
import com.calrolix.ffb.libhttpserverapi.tree.IdField;
import com.calrolix.ffb.libhttpserverapi.tree.NameField;
import com.calrolix.ffb.libhttpserverapi.tree.ParentIdField;
import com.calrolix.ffb.libhttpserverapi.tree.TypeField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * : 所有的树形菜单数据
 */
@SuppressWarnings("ALL")
public class AllTreeGroup extends BReqDataHttpResult<List<AllTreeGroup.TreeGroup>> implements Serializable {
    /**
     * A flat node with a full constructor and plain accessors; no field is checked or defaulted,
     * so any of the strings may be null.
     */
    public static class TreeGroup implements Serializable {
        @IdField
        @SerializedName("id")
        private String id;

        @ParentIdField
        @SerializedName("pId")
        private String pId;

        /**
         * Gson reads and writes this field under the JSON key deptName, so code that calls
         * getLabel sees that value even though the field name differs.
         */
        @NameField
        @SerializedName("deptName")
        private String label;

        @TypeField
        @SerializedName("isParent")
        private int isParent;

        @ExtraField
        @SerializedName("deviceCount")
        private String deviceCount;

        public TreeGroup(String id, String pId, String label, int isParent, String deviceCount) {
            this.id = id;
            this.pId = pId;
            this.label = label;
            this.isParent = isParent;
            this.deviceCount = deviceCount;
        }

        public String getDeviceCount() {
            return deviceCount;
        }

        public String getId() {
            return id;
        }

        public int getIsParent() {
            return isParent;
        }

        public String getLabel() {
            return label;
        }

        public String getpId() {
            return pId;
        }

        public void setDeviceCount(String deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsParent(int isParent) {
            this.isParent = isParent;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        @Override
        public String toString() {
            return "TreeGroup{" +
                    "id='" + id + '\'' +
                    ", pId='" + pId + '\'' +
                    ", label='" + label + '\'' +
                    ", isParent=" + isParent +
                    ", deviceCount='" + deviceCount + '\'' +
                    '}';
        }
    }
}
