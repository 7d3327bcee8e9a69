/*
 * Single-method callback that receives one boolean, the editable flag.
 */
package com.dormelin.weeye.view;

public interface EditableCallback {
    void callback(boolean editable);
}
