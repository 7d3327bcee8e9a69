/*
 * Wraps the list of map signs of a hunting camera; each ListDTO keeps one sign's fields as strings
 * with plain getters and setters. Nothing is parsed or checked here: position, date, time, type
 * and colour are stored as the text given, and a fresh sign has every field null. The nested class
 * is static, so a sign can be built and serialized without an enclosing list object.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sign list of a hunting camera.
 */
public class HuntSignLIstBean implements Serializable {
    /**
     * Null until set; getList returns this same list, so edits made through it change the bean.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /** One sign on the map: its id, name and remark, date and time, position (lon/lat), kind and colour. */
    public static class ListDTO implements Serializable {
        private String id;
        private String name;
        private String remark;
        private String date;
        private String time;
        /**
         * lon and lat are strings: Double.parseDouble throws NullPointerException on a null and
         * NumberFormatException on non-numeric text, so callers needing numbers must handle both.
         */
        private String lon;
        private String lat;
        private String type;
        private String color;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
