/*
 * Confirm and cancel hooks that DialogActionClickListener calls on dialog buttons.
 */
package com.fenrofen.base.view.widget;

public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
