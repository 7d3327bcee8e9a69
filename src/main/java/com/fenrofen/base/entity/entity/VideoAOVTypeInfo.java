/*
 * Serializable pairing of an int id with a name string, both replaceable after construction.
 */
package com.fenrofen.base.entity.entity;

import java.io.Serializable;

public class VideoAOVTypeInfo implements Serializable {
    /**
     * The only constructor, so every instance starts with both values; the field differs from the
     * parameter only by case, so no this is needed.
     */
    public VideoAOVTypeInfo(int id, String videoAOVTypeName){
        this.id = id;
        VideoAOVTypeName = videoAOVTypeName;
    }

    public int getId() {
        return id;
    }

    public String getVideoAOVTypeName() {
        return VideoAOVTypeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoAOVTypeName(String videoAOVTypeName) {
        VideoAOVTypeName = videoAOVTypeName;
    }

    private int id;
    private String VideoAOVTypeName;

}
