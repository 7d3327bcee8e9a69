/*
 * Receives the outcome of a photo pick for a BaseUpIconActivity. Picked files go to
 * uploadFirstImage, cancellation is ignored, and a failure shows its message as a toast.
 */
package com.dormelin.weeye.view.activity.user;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.callback.device.ErrorCallback;
import app.util.CommonUtils2;

public final class PhotoResultCallback implements OnResultCallbackListener, ErrorCallback {

    /**
     * Decides which loading indicator onFailure closes.
     */
    public final int mode;
    public final BaseUpIconActivity activity;

    public PhotoResultCallback(BaseUpIconActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList arrayList) {
        activity.uploadFirstImage(arrayList);
    }

    @Override
    public void onFailure(int i, String str) {
        // Mode 1 closes the TakePhoto progress dialog; any other mode closes the activity's
        // general loading indicator.
        if (mode == 1) {
            CommonUtils2.showToast(str, true);
            activity.getTakePhoto().getProgressDialog().dismiss();
            return;
        }
        activity.dismissLoading();
        CommonUtils2.showToast(str, true);
    }
}
