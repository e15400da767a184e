/*
 * Models a device-list response. The inherited result type is fixed to a list of DevicesRaw, and
 * each DevicesRaw holds one Key, a table of string rows in records, and its Groups entries. Gson
 * fills every field from the JSON member named in @SerializedName rather than from the Java field
 * name, so a field can be renamed without changing what is parsed. Groups also carries @Table and
 * @Column annotations with a table name and per-field column names. All four classes implement
 * Serializable, so a parsed tree can go through Java serialization as long as its list instances
 * are serializable.
 */
package com.calrolix.ffb.libcomentity;

import com.google.gson.annotations.SerializedName;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument sets BReqDataHttpResult's parameter to a list of DevicesRaw, so Gson, which
 * resolves generic supertypes, builds DevicesRaw elements for any inherited field typed by that
 * parameter.
 */
public class AllDevicesRaw extends BReqDataHttpResult<List<AllDevicesRaw.DevicesRaw>> implements Serializable{


    /**
     * One entry of the response list. It has no setters and no constructor, so its fields are
     * filled only reflectively, by Gson parsing or Java deserialization, and members absent from
     * the JSON stay null.
     */
    public static class DevicesRaw implements Serializable {

        @SerializedName("key")
        private Key key;
        /**
         * Rows of strings kept with their nesting; Gson reads numbers into String too, so a JSON
         * row ["a",1] becomes the two-element list "a", "1".
         */
        @SerializedName("records")
        private List<List<String>> records;
        @SerializedName("groups")
        private List<Groups> groups;

        /**
         * Returns the parsed list itself, not a copy, so changes made through it alter this
         * object.
         */
        public List<Groups> getGroups() {
            return groups;
        }

        /**
         * Returns null when the response had no key member.
         */
        public Key getKey() {
            return key;
        }

        /**
         * Like getGroups, hands out the live nested lists.
         */
        public List<List<String>> getRecords() {
            return records;
        }

        /**
         * Relies on the toString of Key, each Groups and the row lists, so the output nests
         * Key{...} and Groups{...} text; a null part prints as null.
         */
        @Override
        public String toString() {
            return "DevicesRaw{" +
                    "key=" + key +
                    ", records=" + records +
                    ", groups=" + groups +
                    '}';
        }
    }

    /**
     * Every field is an int bound to its JSON member name. Gson accepts a number or a numeric
     * string for each, fails the whole parse on other text, and leaves 0 when the member is
     * missing, so a stored 0 cannot be told apart from an absent member.
     */
    public static class Key implements Serializable{




        /**
         * sys_time	系统时间
         * user_name	用户名(设备名)
         * jingdu	经度
         * weidu	纬度
         * ljingdu	地址经度
         * lweidu	地址纬度
         * datetime	GPS时间
         * heart_time	心跳时间
         * su	速度
         * status	定位状态
         * hangxiang	航向
         * sim_id	APPSIMID
         * user_id	APPID
         * sale_type	销售类型
         * iconType	图标编号
         * server_time	服务器时间
         * product_type	设备类型值
         * expire_date	过期时间
         * group_id	所属分组
         * describe	描述
         * precision	精度
         * plateNumber  车牌号
         * isFollow 是否是关注设备1:是 0:否
         * authList 是否预警设备
         */

        @SerializedName("sys_time")
        private int sys_time;
        @SerializedName("user_name")
        private int user_name;
        @SerializedName("jingdu")
        private int jingdu;
        @SerializedName("weidu")
        private int weidu;
        @SerializedName("ljingdu")
        private int ljingdu;
        @SerializedName("lweidu")
        private int lweidu;
        @SerializedName("datetime")
        private int datetime;
        @SerializedName("heart_time")
        private int heart_time;
        @SerializedName("su")
        private int su;
        @SerializedName("status")
        private int status;
        @SerializedName("hangxiang")
        private int hangxiang;
        @SerializedName("sim_id")
        private int sim_id;
        @SerializedName("user_id")
        private int user_id;
        @SerializedName("sale_type")
        private int sale_type;
        @SerializedName("iconType")
        private int iconType;
        @SerializedName("server_time")
        private int server_time;
        @SerializedName("product_type")
        private int product_type;
        @SerializedName("expire_date")
        private int expire_date;
        @SerializedName("group_id")
        private int group_id;
        @SerializedName("statenumber")
        private int statenumber;
        @SerializedName("electric")
        private int electric;
        @SerializedName("describe")
        private int describe;
        @SerializedName("sim")
        private int sim;
        @SerializedName("precision")
        private int precision;
        @SerializedName("isFollow")
        private int isFollow;
        @SerializedName("plateNumber")
        private int plateNumber;
        @SerializedName("auth")
        private int auth;
        @SerializedName("authList")
        private int authList;

        /**
         * The getters from here on return the parsed ints as they are, with no conversion or
         * lookup.
         */
        public int getAuth() {
            return auth;
        }

        public int getAuthList() {
            return authList;
        }

        public int getDatetime() {
            return datetime;
        }

        public int getDescribe() {
            return describe;
        }

        public int getElectric() {
            return electric;
        }

        public int getExpire_date() {
            return expire_date;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getHangxiang() {
            return hangxiang;
        }

        public int getHeart_time() {
            return heart_time;
        }

        public int getIconType() {
            return iconType;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getJingdu() {
            return jingdu;
        }

        public int getLjingdu() {
            return ljingdu;
        }

        public int getLweidu() {
            return lweidu;
        }

        public int getPlateNumber() {
            return plateNumber;
        }

        public int getPrecision() {
            return precision;
        }

        public int getProduct_type() {
            return product_type;
        }

        public int getSale_type() {
            return sale_type;
        }

        public int getServer_time() {
            return server_time;
        }

        public int getSim() {
            return sim;
        }

        public int getSim_id() {
            return sim_id;
        }

        public int getStatenumber() {
            return statenumber;
        }

        public int getStatus() {
            return status;
        }

        public int getSu() {
            return su;
        }

        public int getSys_time() {
            return sys_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_name() {
            return user_name;
        }

        public int getWeidu() {
            return weidu;
        }

        /**
         * The setters overwrite a field without any range check, so any int, negative ones
         * included, is kept and later printed by toString.
         */
        public void setAuth(int auth) {
            this.auth = auth;
        }

        public void setAuthList(int authList) {
            this.authList = authList;
        }

        public void setDatetime(int datetime) {
            this.datetime = datetime;
        }

        public void setDescribe(int describe) {
            this.describe = describe;
        }

        public void setElectric(int electric) {
            this.electric = electric;
        }

        public void setExpire_date(int expire_date) {
            this.expire_date = expire_date;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setHangxiang(int hangxiang) {
            this.hangxiang = hangxiang;
        }

        public void setHeart_time(int heart_time) {
            this.heart_time = heart_time;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setJingdu(int jingdu) {
            this.jingdu = jingdu;
        }

        public void setLjingdu(int ljingdu) {
            this.ljingdu = ljingdu;
        }

        public void setLweidu(int lweidu) {
            this.lweidu = lweidu;
        }

        public void setPlateNumber(int plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public void setSale_type(int sale_type) {
            this.sale_type = sale_type;
        }

        public void setServer_time(int server_time) {
            this.server_time = server_time;
        }

        public void setSim(int sim) {
            this.sim = sim;
        }

        public void setSim_id(int sim_id) {
            this.sim_id = sim_id;
        }

        public void setStatenumber(int statenumber) {
            this.statenumber = statenumber;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSu(int su) {
            this.su = su;
        }

        public void setSys_time(int sys_time) {
            this.sys_time = sys_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(int user_name) {
            this.user_name = user_name;
        }

        public void setWeidu(int weidu) {
            this.weidu = weidu;
        }

        /**
         * Prints the fields in declaration order, not in the alphabetical order of the accessors
         * above.
         */
        @Override
        public String toString() {
            return "Key{" +
                    "sys_time=" + sys_time +
                    ", user_name=" + user_name +
                    ", jingdu=" + jingdu +
                    ", weidu=" + weidu +
                    ", ljingdu=" + ljingdu +
                    ", lweidu=" + lweidu +
                    ", datetime=" + datetime +
                    ", heart_time=" + heart_time +
                    ", su=" + su +
                    ", status=" + status +
                    ", hangxiang=" + hangxiang +
                    ", sim_id=" + sim_id +
                    ", user_id=" + user_id +
                    ", sale_type=" + sale_type +
                    ", iconType=" + iconType +
                    ", server_time=" + server_time +
                    ", product_type=" + product_type +
                    ", expire_date=" + expire_date +
                    ", group_id=" + group_id +
                    ", statenumber=" + statenumber +
                    ", electric=" + electric +
                    ", describe=" + describe +
                    ", sim=" + sim +
                    ", precision=" + precision +
                    ", isFollow=" + isFollow +
                    ", plateNumber=" + plateNumber +
                    ", auth=" + auth +
                    ", authList=" + authList +
                    '}';
        }
    }

    @Table("Groups")
    public static class Groups implements Serializable{

        /**
         * id	String	分组id
         * name	String	分组名
         */
        @SerializedName("id")
        @Column(columnName = "groupId", type = "text")
        private String id;
        @SerializedName("name")
        @Column(columnName = "groupName", type = "text")
        private String name;

        /**
         * Returns null when the JSON carried no id and setId was never called.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints id bare and name in single quotes although both are strings, so a missing name
         * shows as 'null'.
         */
        @Override
        public String toString() {
            return "Groups{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
