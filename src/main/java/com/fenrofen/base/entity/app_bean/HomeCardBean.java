/*
 * Pairs an int card ID with a checked flag. Both are set in the only constructor, which takes both
 * values, and both can be changed through setters.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class HomeCardBean implements Serializable {
    private int cardId;
    private boolean isChecked;

    public HomeCardBean(int cardId, boolean isChecked) {
        this.cardId = cardId;
        this.isChecked = isChecked;
    }

    public int getCardId() {
        return this.cardId;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
