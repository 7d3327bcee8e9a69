/*
 * Callback pair that reports whether a permission request was granted or denied.
 */
package com.fenrofen.base.common;

public interface PermissionCallBack {
    /**
     * 已授权
     */
    void permissionGranted();

    /**
     * 已拒绝
     */
    void permissionDenied();
}
