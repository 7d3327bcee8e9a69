/*
 * Passes camera-player replies on to a ScanSearchFailedCallback view. Failures and any reply that
 * cannot be used go to onName with their text, and a JSON reply whose rsp is 200 sends its err
 * code to onSuccess.
 */
package app.util;

import android.text.TextUtils;

import com.elvifen.module_add_device.view.ScanSearchFailedCallback;
import com.fenrofen.base.entity.add_device.ApConnectGetFailBean;
import com.dormelin.ppsplayer.CameraPlayerListener;

import app.device.FileLogger;

public final class ApConnectListener implements CameraPlayerListener {
    public final ScanSearchFailedCallback view;

    public ApConnectListener(ScanSearchFailedCallback scanSearchFailedCallback) {
        this.view = scanSearchFailedCallback;
    }

    @Override
    public final void PPFailureError(String str) {
        this.view.onName(str);
    }

    @Override
    public final void PPSuccessHandler(String str) {
        if (!TextUtils.isEmpty(str)) {
            FileLogger.logWarn("TAG", "APConnect--setApRunnable--setAp--start" + str);
            ApConnectGetFailBean androidNetworkBean = (ApConnectGetFailBean) CommonUtils.fromJsonSafe(ApConnectGetFailBean.class, str);
            // A failed parse or any rsp other than 200 counts as failure. For example, rsp 500
            // sends the whole JSON string to onName.
            if (androidNetworkBean == null || androidNetworkBean.getRsp() != 200) {
                this.view.onName(str);
            } else {
                this.view.onSuccess(androidNetworkBean.getErr().getCode());
            }
        } else {
            // A null or empty reply has no text to forward, so the literal "error" is reported
            // instead.
            this.view.onName("error");
        }
    }
}
