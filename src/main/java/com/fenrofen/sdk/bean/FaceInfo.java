/*
 * Holds one face for recognition: its id, picture URL, user name, a selection flag and a Bitmap
 * kept in memory.
 */
package com.fenrofen.sdk.bean;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * A face registered for recognition: id, picture, name, and whether selected.
 */
public class FaceInfo implements Serializable {
    /**
     * Marked transient because Android's Bitmap is not Serializable. After deserializing, the
     * Bitmap is null and must be set again.
     */
    private transient Bitmap bitmap;
    private String faceID;
    private String faceUrl;
    private String userName;
    /**
     * A plain flag, false until set, and unlike the Bitmap it is serialized with the other fields.
     */
    private boolean select;

    public String getFaceID() {
        return faceID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
