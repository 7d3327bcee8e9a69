/*
 * Callback interface whose only required method, onStateChanged, takes two flags. The other
 * methods have empty defaults, so implementers override only what they use.
 */
package com.dormelin.weeye.view.fragment;

import app.alarm.ui.BoolResultCallback;
import app.alarm.ui.ResultCallback;

public interface ViewStateCallbacks {
    void onStateChanged(boolean z, boolean z2);


    default void addResultCallback(ResultCallback resultCallback2) {
    }

    default void addBoolResultCallback(BoolResultCallback booleanResultCallback) {
    }

    default void onFlagChanged(boolean z) {
    }

    default void onReset() {
    }

    default void read() {
    }
}
