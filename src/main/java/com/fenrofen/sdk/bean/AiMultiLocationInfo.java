/*
 * Holds one detection read from JSON: a name, an event string and a nested box whose left, top,
 * width, height and score all arrive as strings. Gson fills the private fields by their
 * @SerializedName keys, and the setters let code build or edit an entry by hand. No getter parses
 * numbers, so a caller must convert each string itself and expect null when a key was absent.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Each detection entry is read from JSON via its @SerializedName names (Gson); Serializable lets it
 * travel inside AiMultiVideoInfo, which is also Serializable.
 */
public class AiMultiLocationInfo implements Serializable {

    @SerializedName("location")
    private LocationDTO location;
    @SerializedName("name")
    private String name;
    @SerializedName("event")
    private String event;

    public String getEvent() {
        return event;
    }

    public LocationDTO getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLocation(LocationDTO location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Must stay Serializable: the outer class is Serializable and holds a LocationDTO, so a
     * non-null box here would otherwise make Java serialization throw NotSerializableException.
     */
    public static class LocationDTO implements Serializable {

        @SerializedName("left")
        private String left;
        @SerializedName("width")
        private String width;
        @SerializedName("score")
        private String score;
        @SerializedName("top")
        private String top;
        @SerializedName("height")
        private String height;

        public String getHeight() {
            return height;
        }

        public String getLeft() {
            return left;
        }

        public String getScore() {
            return score;
        }

        public String getTop() {
            return top;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
