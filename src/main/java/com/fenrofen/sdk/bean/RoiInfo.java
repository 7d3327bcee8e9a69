package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The region of interest of a camera: whether it is on, the grid size (width x height cells)
 * and the bitmap string that marks the selected cells.
 */
public class RoiInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int enable;
    private int width;
    private int height;
    private String bitmap;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
