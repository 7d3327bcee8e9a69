/*
 * Holds the three lists of scene looks, null until set. The setters store and the getters return
 * the same list object without copying it, and the object serializes only if the lists it holds
 * do.
 */
package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The looks a scene can take: colours (six hex digits RGB, without '#'), cover pictures and icons.
 */
public class SceneAppearance implements Serializable {
    private List<String> coverColors;
    private List<String> coverPics;
    private List<String> coverIconList;

    /**
     * The caller gets the stored list itself, so changing it changes this object.
     */
    public List<String> getCoverColors() {
        return coverColors;
    }

    public void setCoverColors(List<String> coverColors) {
        this.coverColors = coverColors;
    }

    public List<String> getCoverPics() {
        return coverPics;
    }

    public void setCoverPics(List<String> coverPics) {
        this.coverPics = coverPics;
    }

    public List<String> getCoverIconList() {
        return coverIconList;
    }

    public void setCoverIconList(List<String> coverIconList) {
        this.coverIconList = coverIconList;
    }
}
