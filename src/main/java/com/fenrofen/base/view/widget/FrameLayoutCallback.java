/*
 * Single-method callback that is handed a MultiFrameLayout through onLayoutUpdated.
 */
package com.fenrofen.base.view.widget;

public interface FrameLayoutCallback {
    void onLayoutUpdated(MultiFrameLayout container);
}
