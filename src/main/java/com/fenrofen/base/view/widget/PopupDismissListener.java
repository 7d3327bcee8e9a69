package com.fenrofen.base.view.widget;

/**
 * Told when a popup closes.
 */
public interface PopupDismissListener {
    void onDismiss();
}
