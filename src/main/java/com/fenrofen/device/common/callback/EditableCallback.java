/*
 * Declares one callback that reports whether something is now editable.
 */
package com.fenrofen.device.common.callback;

public interface EditableCallback {

    void callback(boolean editable);
}
