/*
 * No-argument click callback that the Ijk surface listeners call on full and vertical clicks.
 */
package com.fenrofen.base.view.widget;

public interface FullClickCallback {
    void onClick();
}
