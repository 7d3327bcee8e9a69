/*
 * Routes permission and range results into NoSenseApConnectActivity. A permission result calls the
 * activity directly. A range result stores its payload as the shared session key and then posts
 * 4097 to the activity handler, and a failure posts 4098 and shows the error text as a toast.
 */
package com.elvifen.module_add_device.view;

import app.callback.device.RangeCallback;

import app.AppSession;
import permission.PermissionCallback;

public final class ApConnectCallback implements PermissionCallback, RangeCallback {
    public final NoSenseApConnectActivity activity;

    public ApConnectCallback(NoSenseApConnectActivity noSenseApConnectActivity) {
        this.activity = noSenseApConnectActivity;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        NoSenseApConnectActivity activity = this.activity;
        activity.handler.sendEmptyMessage(4098);
        activity.showToastMessage(errorMsg);
    }

    @Override
    public void onRange(int min, int max, String payload) {
        // The key is stored before the message is posted, so whatever handles 4097 finds it
        // already set.
        AppSession.getInstance().sessionKey = payload;
        this.activity.handler.sendEmptyMessage(4097);
    }

    @Override
    public void onPermissionDenied() {
        this.activity.showPermissionDialog();
    }

    @Override
    public void onPermissionGranted() {
        this.activity.permissionGranted();
    }
}
