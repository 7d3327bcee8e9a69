/*
 * Keeps a final reference to a ValviViaSoundActivity, set once by the constructor.
 */
package com.dormelin.weeye.view.activity.setting;

public final class ValviViaSoundHolder {
    public final ValviViaSoundActivity activity;

    public ValviViaSoundHolder(ValviViaSoundActivity activity) {
        this.activity = activity;
    }
}
