/*
 * Describes one home card with two int image values, an int type, an opened flag and a name. All
 * five are passed to the only constructor and can be changed afterwards.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class HomeCardBabyBean implements Serializable {
    /**
     * Its accessors are isOpened and setOpened, which drop the is prefix that the field name
     * carries.
     */
    private boolean isOpened;
    private String name;
    private int picImage;
    private int picImage2;
    private int type;

    /**
     * The argument order is both images, then type, then opened, then name. Swapping any two of
     * the three int arguments still compiles, so check the order at each call site.
     */
    public HomeCardBabyBean(int picImage, int picImage2, int type, boolean isOpened, String name) {
        this.picImage = picImage;
        this.picImage2 = picImage2;
        this.type = type;
        this.isOpened = isOpened;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getPicImage() {
        return this.picImage;
    }

    public int getPicImage2() {
        return this.picImage2;
    }

    public int getType() {
        return this.type;
    }

    public boolean isOpened() {
        return this.isOpened;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public void setPicImage(int picImage) {
        this.picImage = picImage;
    }

    public void setPicImage2(int picImage2) {
        this.picImage2 = picImage2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
