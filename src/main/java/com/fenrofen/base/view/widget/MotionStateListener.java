/*
 * Motion callbacks; only onStateChanged has a default empty body.
 */
package com.fenrofen.base.view.widget;

public interface MotionStateListener {


    default void onStateChanged(int state) {}

    void onStart2();

    void onStop3();

    void onProgress(int progress);
}
