/*
 * Callback interface with a single no-argument onClick method.
 */
package com.fenrofen.base.view.widget;

public interface ClickCallback {
    void onClick();
}
