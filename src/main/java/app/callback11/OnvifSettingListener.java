/*
 * Sends an enable value and a password to controller.setOnvif and reports the outcome through a
 * RequestTask. A StringCallback success starts that call, while an onName failure ends at once
 * with code 102. The P2P reply then comes back through the CameraPlayerListener methods, which log
 * the enable value with a masked password and the controller's tag, and finish with onSuccess or
 * onError2(-1).
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.messaging.RequestTask;

import app.callback13.StringCallback;

public final class OnvifSettingListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    public final int enabled;
    /**
     * Held as given until onSuccess passes it to setOnvif; only the log lines replace it.
     */
    public final String password;
    public final RequestTask callback;

    public OnvifSettingListener(FenrofenDeviceController controller, int enable, String password, RequestTask callback) {
        this.controller = controller;
        this.enabled = enable;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        RequestTask requestTask = this.callback;
        // the password itself is kept out of the log
        MessageLogHelper.logWithText(new StringBuilder("--->setOnvif--P2P: enable: ").append(this.enabled).append("; password: "),
                "***", "; errorMsg: ", errorMsg, this.controller.tag);
        requestTask.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        RequestTask requestTask = this.callback;
        // the password itself is kept out of the log
        MessageLogHelper.logWithText(new StringBuilder("--->setOnvif--P2P: enable: ").append(this.enabled).append("; password: "),
                "***", "; successMsg: ", successMsg, this.controller.tag);
        requestTask.onSuccess();
    }

    @Override
    public void onSuccess(String successMsg) {
        controller.setOnvif(this.enabled, this.password, this.callback);
    }
}
