/*
 * Models a user-type configuration response whose data is a list of ShowParameterConfig entries.
 * Each entry is filled by Gson from JSON, with keys given by the SerializedName annotations. It is
 * also a database row, with its columns given by the Column annotations and its table by Table.
 * The JSON keys and column names often differ in case, so each must be kept in step with its own
 * side only.
 */
package com.calrolix.ffb.libcomentity;

import com.google.gson.annotations.SerializedName;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class UserTypeConfig extends BReqDataHttpResult<List<UserTypeConfig.ShowParameterConfig>> implements Serializable {

    /**
     * Field initialisers give the defaults; the class has the implicit no-argument constructor, so
     * Gson runs them, and a key missing from the JSON leaves its field at 0, false or the empty
     * string.
     */
    @Table("ShowParameterConfig")
    public static class ShowParameterConfig implements Serializable {

        /**
         * name uses the same lower-case key in JSON and as its column, unlike most fields below.
         */
        @SerializedName("name")
        @Column(columnName = "name", type = "varchar")
        public String name = "";
        /**
         * From here most JSON keys are capitalised (WeightNumber) while the column takes the
         * field's lower camel case (weightNumber); renaming the Java field changes neither, but
         * editing either annotation string changes parsing or the stored schema.
         */
        @SerializedName("WeightNumber")
        @Column(columnName = "weightNumber", type = "varchar")
        public int weightNumber = 0;
        @SerializedName("MilNumber")
        @Column(columnName = "milNumber", type = "varchar")
        public int milNumber = 0;
        @SerializedName("LatlngNumber")
        @Column(columnName = "latlngNumber", type = "varchar")
        public int latlngNumber = 0;
        @SerializedName("OilNumber")
        @Column(columnName = "oilNumber", type = "varchar")
        public int oilNumber = 0;
        @SerializedName("TempcNumber")
        @Column(columnName = "tempcNumber", type = "varchar")
        public int tempcNumber = 0;
        /**
         * The column lower-cases the C of the JSON key GpsCountNumber, so it matches the field
         * name gpscountNumber rather than the key.
         */
        @SerializedName("GpsCountNumber")
        @Column(columnName = "gpscountNumber", type = "varchar")
        public int gpscountNumber = 0;
        @SerializedName("PowerVNumber")
        @Column(columnName = "powerVNumber", type = "varchar")
        public int powerVNumber = 0;
        @SerializedName("BetteryVNumber")
        @Column(columnName = "betteryVNumber", type = "varchar")
        public int betteryVNumber = 0;
        @SerializedName("GsmLevelNumber")
        @Column(columnName = "gsmlevelNumber", type = "varchar")
        public int gsmlevelNumber = 0;
        @SerializedName("Door")
        @Column(columnName = "door", type = "varchar")
        public int door = 0;
        @SerializedName("Acc")
        @Column(columnName = "acc", type = "varchar")
        public int acc = 0;
        @SerializedName("Sim")
        @Column(columnName = "sim", type = "varchar")
        public int sim = 0;
        @SerializedName("Guard")
        @Column(columnName = "guard", type = "varchar")
        public int guard = 0;
        @SerializedName("OilElec")
        @Column(columnName = "oilElec", type = "varchar")
        public int oilElec = 0;
        @SerializedName("Charger")
        @Column(columnName = "charger", type = "varchar")
        public int charger = 0;
        /**
         * Clockwise keeps its capital letter in field, key and column alike, as Photo, Video,
         * SignalType and all the later capitalised fields do.
         */
        @SerializedName("Clockwise")
        @Column(columnName = "Clockwise", type = "varchar")
        public int Clockwise = 0;
        @SerializedName("Vehicle")
        @Column(columnName = "vehicle", type = "varchar")
        public int vehicle = 0;
        @SerializedName("Lockcnt")
        @Column(columnName = "lockcnt", type = "varchar")
        public int lockcnt = 0;
        @SerializedName("Photo")
        @Column(columnName = "Photo", type = "varchar")
        public int Photo = 0;
        @SerializedName("Video")
        @Column(columnName = "Video", type = "varchar")
        public int Video = 0;
        @SerializedName("Cmd")
        @Column(columnName = "cmd", type = "varchar")
        public int cmd = 0;
        /**
         * mactype is read as an int, while mactypeId below is read as a String defaulting to the
         * empty string.
         */
        @SerializedName("MacType")
        @Column(columnName = "mactype", type = "varchar")
        public int mactype = 0;
        @SerializedName("type")
        @Column(columnName = "type", type = "varchar")
        public String type = "";
        @SerializedName("TimeZone")
        @Column(columnName = "timeZone", type = "varchar")
        public int timeZone = 0;
        @SerializedName("HeightNumber")
        @Column(columnName = "heightNumber", type = "varchar")
        public int heightNumber = 0;
        /**
         * isOBDDevice is an int in both JSON and storage, not a boolean.
         */
        @SerializedName("IsOBDDevice")
        @Column(columnName = "isOBDDevice", type = "varchar")
        public int isOBDDevice = 0;
        @SerializedName("Stroke")
        @Column(columnName = "stroke", type = "varchar")
        public int stroke = 0;
        @SerializedName("Money")
        @Column(columnName = "money", type = "varchar")
        public int money = 0;
        @SerializedName("SignalType")
        @Column(columnName = "SignalType", type = "varchar")
        public int SignalType = 0;
        @SerializedName("MacTypeId")
        @Column(columnName = "mactypeId", type = "varchar")
        public String mactypeId = "";
        @SerializedName("SaveWifiData")
        @Column(columnName = "SaveWifiData", type = "varchar")
        public boolean SaveWifiData = false;
        @SerializedName("SaveLbsData")
        @Column(columnName = "SaveLbsData", type = "varchar")
        public boolean SaveLbsData = false;
        @SerializedName("CanFilter")
        @Column(columnName = "CanFilter", type = "varchar")
        public boolean CanFilter = false;
        /**
         * CanExplainLBS and CanSaveHisState are ints while the neighbouring Save and Can fields
         * are booleans, so these two are parsed and stored as numbers, not flags.
         */
        @SerializedName("CanExplainLBS")
        @Column(columnName = "CanExplainLBS", type = "varchar")
        public int CanExplainLBS = 0;
        @SerializedName("Rental")
        @Column(columnName = "Rental", type = "varchar")
        public boolean Rental = false;
        @SerializedName("CanSaveHisState")
        @Column(columnName = "CanSaveHisState", type = "varchar")
        public int CanSaveHisState = 0;
        @SerializedName("MactypeSecond")
        @Column(columnName = "MactypeSecond", type = "varchar")
        public int MactypeSecond = 0;
        @SerializedName("MactypeDefaultPic")
        @Column(columnName = "MactypeDefaultPic", type = "varchar")
        public int MactypeDefaultPic = 0;
        @SerializedName("Pressure")
        @Column(columnName = "Pressure", type = "varchar")
        public int Pressure = 0;
        /**
         * ExtData is the only column of type text and the only one with toBytes = 1; its raw
         * HashMap takes any JSON object, and with no declared value type Gson gives JSON numbers
         * inside it as Double.
         */
        @SerializedName("ExtData")
        @Column(columnName = "ExtData", type = "text", toBytes = 1)
        public HashMap ExtData = new HashMap();

        /**
         * Lists all the fields in declaration order and quotes only the three String ones, name,
         * type and mactypeId; a new field must be added here by hand to appear.
         */
        @Override
        public String toString() {
            return "ShowParameterConfig{" +
                    "name='" + name + '\'' +
                    ", weightNumber=" + weightNumber +
                    ", milNumber=" + milNumber +
                    ", latlngNumber=" + latlngNumber +
                    ", oilNumber=" + oilNumber +
                    ", tempcNumber=" + tempcNumber +
                    ", gpscountNumber=" + gpscountNumber +
                    ", powerVNumber=" + powerVNumber +
                    ", betteryVNumber=" + betteryVNumber +
                    ", gsmlevelNumber=" + gsmlevelNumber +
                    ", door=" + door +
                    ", acc=" + acc +
                    ", sim=" + sim +
                    ", guard=" + guard +
                    ", oilElec=" + oilElec +
                    ", charger=" + charger +
                    ", Clockwise=" + Clockwise +
                    ", vehicle=" + vehicle +
                    ", lockcnt=" + lockcnt +
                    ", Photo=" + Photo +
                    ", Video=" + Video +
                    ", cmd=" + cmd +
                    ", mactype=" + mactype +
                    ", type='" + type + '\'' +
                    ", timeZone=" + timeZone +
                    ", heightNumber=" + heightNumber +
                    ", isOBDDevice=" + isOBDDevice +
                    ", stroke=" + stroke +
                    ", money=" + money +
                    ", SignalType=" + SignalType +
                    ", mactypeId='" + mactypeId + '\'' +
                    ", SaveWifiData=" + SaveWifiData +
                    ", SaveLbsData=" + SaveLbsData +
                    ", CanFilter=" + CanFilter +
                    ", CanExplainLBS=" + CanExplainLBS +
                    ", Rental=" + Rental +
                    ", CanSaveHisState=" + CanSaveHisState +
                    ", MactypeSecond=" + MactypeSecond +
                    ", MactypeDefaultPic=" + MactypeDefaultPic +
                    ", Pressure=" + Pressure +
                    ", ExtData=" + ExtData +
                    '}';
        }
    }
}
