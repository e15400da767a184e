/*
 * Unlike the list-based responses, the data payload here is a single EquipmentAccessSaoeWare item
 * with an id, theme, name, price, categories and a list of SpecificItem lines. All of these are
 * public fields with non-null defaults.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备入网测试数据
 */
public class AllEquipmentAccessSaoeWare extends BReqDataHttpResult<AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare> implements Serializable {
    public static class EquipmentAccessSaoeWare  implements Serializable {
        public String Id = "";
        public String Theme = "";
        public String Name = "";
        public String Price = "";
        /**
         * A raw List, so its elements are not type-checked and readers must cast them; Displays in
         * SpecificItem is raw in the same way.
         */
        public List Categories = new ArrayList<>();
        public boolean IsSpecification = false;
        public List<SpecificItem>  Lines = new ArrayList<>();

        @Override
        public String toString() {
            return "EquipmentAccessSaoeWare{" +
                    "Id='" + Id + '\'' +
                    ", Theme='" + Theme + '\'' +
                    ", Name='" + Name + '\'' +
                    ", Price='" + Price + '\'' +
                    ", Categories=" + Categories +
                    ", IsSpecification=" + IsSpecification +
                    ", Lines=" + Lines +
                    '}';
        }
    }

    /**
     * Declared without static, so each SpecificItem belongs to an enclosing
     * AllEquipmentAccessSaoeWare instance, and a plain new SpecificItem() compiles only inside an
     * instance of that class.
     */
    public class SpecificItem  implements Serializable {
        public String Index = "";
        public String Price = "";
        public String Data = "";
        public String priTip = "";
        public List Displays = new ArrayList<>();

        @Override
        public String toString() {
            return "SpecificItem{" +
                    "Index='" + Index + '\'' +
                    ", Price='" + Price + '\'' +
                    ", Data='" + Data + '\'' +
                    ", priTip='" + priTip + '\'' +
                    ", Displays=" + Displays +
                    '}';
        }
    }
}
