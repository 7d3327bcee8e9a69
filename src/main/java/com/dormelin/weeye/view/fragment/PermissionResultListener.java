package com.dormelin.weeye.view.fragment;

import io.reactivex.functions.Consumer;

import permission.PermissionCallback;

/**
 * Hands the answer of a runtime-permission request to a PermissionCallback: granted or denied.
 * Kind 8 is the home device list's location request, whose callback goes on to connect the
 * chosen device.
 */
public final class PermissionResultListener implements Consumer<Boolean> {
    public final PermissionCallback callback;
    public final int kind;

    public PermissionResultListener(PermissionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Boolean granted) {
        if (granted) {
            this.callback.onPermissionGranted();
        } else {
            this.callback.onPermissionDenied();
        }
    }
}
