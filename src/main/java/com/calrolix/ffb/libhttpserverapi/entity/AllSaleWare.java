/*
 * Describes one item for sale, held as the single SaleWare payload of BReqDataHttpResult. The item
 * has identifiers and text, a price string, a categories string, a specification flag, a lines
 * string, an untyped content list and an off flag. Strings start empty, booleans false and Content
 * as an empty list, so a new item has no null field until a setter stores one.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllSaleWare extends BReqDataHttpResult<AllSaleWare.SaleWare> implements Serializable {

    public static class SaleWare implements Serializable  {
        private String Id = "";
        private String Theme = "";
        private String Name = "";
        /**
         * Price is text, so it must be parsed before any arithmetic.
         */
        private String Price = "";
        /**
         * Categories is public as well as having accessors, so code can read or write it without
         * going through getCategories or setCategories.
         */
        public  String Categories = "";

        private  boolean IsSpecification = false;
        private  String  Lines = "";
        /**
         * Content is a raw List with no element type, so readers must cast its elements and the
         * compiler cannot check them.
         */
        private List Content = new ArrayList();

        private boolean IsOff = false;

        public String getCategories() {
            return Categories;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it alter this item.
         */
        public List getContent() {
            return Content;
        }

        public String getId() {
            return Id;
        }

        public String getLines() {
            return Lines;
        }

        public String getName() {
            return Name;
        }

        public String getPrice() {
            return Price;
        }

        public String getTheme() {
            return Theme;
        }

        public boolean isOff() {
            return IsOff;
        }

        /**
         * isSpecification and isOff give bean-style properties named specification and off.
         */
        public boolean isSpecification() {
            return IsSpecification;
        }

        public void setCategories(String categories) {
            Categories = categories;
        }

        public void setContent(List content) {
            Content = content;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLines(String lines) {
            Lines = lines;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOff(boolean off) {
            IsOff = off;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setSpecification(boolean specification) {
            IsSpecification = specification;
        }

        public void setTheme(String theme) {
            Theme = theme;
        }

        /**
         * Prints Content through the list's own toString, so every element appears in the text.
         */
        @Override
        public String toString() {
            return "SaleWare{" +
                    "Id='" + Id + '\'' +
                    ", Theme='" + Theme + '\'' +
                    ", Name='" + Name + '\'' +
                    ", Price='" + Price + '\'' +
                    ", Categories='" + Categories + '\'' +
                    ", IsSpecification=" + IsSpecification +
                    ", Lines='" + Lines + '\'' +
                    ", Content=" + Content +
                    ", IsOff=" + IsOff +
                    '}';
        }
    }


}
