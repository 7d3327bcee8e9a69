/*
 * Callback taking one int whenever a progress value changes.
 */
package com.fenrofen.base.view.widget;

public interface OnProgressListener {
    void onProgressChanged(int i);
}
