/*
 * Single-method callback that receives a changed value as a double.
 */
package com.dormelin.weeye.view.pop;

public interface ValueCallback2 {
    void onValueChanged(double value);
}
