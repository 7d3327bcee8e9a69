/*
 * Runs one deferred UI step chosen by type: types 0 and 1 hide the loading indicator of the
 * InputAccountActivity held by an ActivityApiCallback and then start registration, and any other
 * type scrolls a ScrollView with fullScroll.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.ScrollView;

/**
 * Runnable for InputAccountActivity and ScrollView UI actions
 */
public final class DelayedUiRunnable implements Runnable {

    public final Object target;
    public final int type;

    /**
     * The target's class must match the type, because run casts it unchecked: an
     * ActivityApiCallback for 0 or 1, a ScrollView otherwise, or a ClassCastException results.
     */
    public DelayedUiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ActivityApiCallback a = (ActivityApiCallback) target;
                ((InputAccountActivity) a.activity).dismissLoading();
                InputAccountActivity.startRegister((InputAccountActivity) a.activity);
                break;

            case 1:
                ActivityApiCallback a2 = (ActivityApiCallback) target;
                ((InputAccountActivity) a2.activity).dismissLoading();
                InputAccountActivity.startRegister((InputAccountActivity) a2.activity);
                break;

            default:
                ((ScrollView) target).fullScroll(130);
                break;
        }
    }
}
