/*
 * Holds the AI tag settings read from JSON: a purchase flag from the key "isBuyService", a list of
 * tag objects from "tags", and a list of plain tag strings from "recommendTags". @Keep stops code
 * shrinking from removing or renaming the class, so reflection-based JSON mapping still finds its
 * fields. Both lists start empty, so a payload that lacks those keys leaves empty lists rather
 * than null.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CustomAiInfo implements Serializable {

    /**
     * The Java field name differs from the JSON key, so renaming the field is harmless but
     * changing the annotation value changes which key is read.
     */
    @SerializedName("isBuyService")
    private boolean needBuyService;

    /**
     * One tag entry, mapped by plain field names because it has no annotations; isSelected is read
     * from JSON only if a key of that exact name is present.
     */
    @Keep
    public static class CustomAiBean implements Serializable {
        private String id;
        private String name;
        private boolean isSelected;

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Anything passed to the setter replaces this initial list, possibly with null.
     */
    @SerializedName("tags")
    private List<CustomAiBean> customAiList = new ArrayList<>(); //自定义标签列表

    @SerializedName("recommendTags")
    private List<String> predefineAiList = new ArrayList<>(); //预定义标签列表

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
    public List<CustomAiBean> getCustomAiList() {
        return customAiList;
    }

    public List<String> getPredefineAiList() {
        return predefineAiList;
    }

    public boolean isNeedBuyService() {
        return needBuyService;
    }

    public void setCustomAiList(List<CustomAiBean> customAiList) {
        this.customAiList = customAiList;
    }

    public void setNeedBuyService(boolean needBuyService) {
        this.needBuyService = needBuyService;
    }

    public void setPredefineAiList(List<String> predefineAiList) {
        this.predefineAiList = predefineAiList;
    }
}
