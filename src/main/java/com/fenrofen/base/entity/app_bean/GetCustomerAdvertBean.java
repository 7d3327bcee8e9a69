package com.fenrofen.base.entity.app_bean;

/**
 * The advert that customer service shows on the main screen: whether to show it (state 1), its
 * id, title, text and picture.
 */
public class GetCustomerAdvertBean {
    private int state;
    private String advertId;
    private String advertTitle;
    private String advertText;
    private String advertImage;

    public int getState() {
        return state;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getAdvertText() {
        return advertText;
    }

    public String getAdvertImage() {
        return advertImage;
    }
}
