/*
 * Result callback bound to a UserRequestManager; both handlers have empty bodies, so neither
 * success nor error triggers any further step.
 */
package com.fenrofen.sdk;

import com.fenrofen.sdk.callback.IResultCallback;

class UserRequestManager$5 implements IResultCallback {
    final UserRequestManager manager;

    UserRequestManager$5(UserRequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onSuccess() {
    }
}
