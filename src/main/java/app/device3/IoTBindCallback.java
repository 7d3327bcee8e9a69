/*
 * Receives the text result of a request for an IoTBindPresenter, with type choosing the follow-up.
 * For type 0, success ends loading, shows a success toast and clears the pending-bind flag. It
 * then makes the bind target the selected device and, when the session entry for the presenter's
 * device is a NewIoTDeviceInfo, records the bind id there and posts a result through the event
 * bus. Any other type treats success as the trigger to call bindDevice. Errors of every type hide
 * loading and show the returned message.
 */
package app.device3;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;

import app.AppSession;
import app.EventBus;
import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.ui.MessageViewModel;

public final class IoTBindCallback implements TextCallback {

    public final int type;
    public final IoTBindPresenter target;

    public IoTBindCallback(IoTBindPresenter gPresenter, int i) {
        this.type = i;
        this.target = gPresenter;
    }

    @Override
    public void onSuccess(String str) {
        switch (this.type) {
            case 0:
                IoTBindPresenter iotbindpresenter = this.target;
                iotbindpresenter.hideLoading();
                iotbindpresenter.showMessage(FenrofenApplication.getInstance().getString(R.string.toast_operation_success));
                // False means the selection now matches what is bound, the same state a tap on the
                // already bound device produces.
                iotbindpresenter.getBindState().setValue(Boolean.valueOf(false));
                iotbindpresenter.setSelectedDeviceId(iotbindpresenter.getBindDeviceId());
                // Looks up the presenter's own device (getDeviceId), not the bind target; a
                // missing entry gives null and skips the update and the notification.
                CameraInfo deviceInfoByDeviceId = (CameraInfo) AppSession.getInstance().deviceMap.get(iotbindpresenter.getDeviceId());
                if (deviceInfoByDeviceId instanceof NewIoTDeviceInfo) {
                    ((NewIoTDeviceInfo) deviceInfoByDeviceId).setBindDeviceID(iotbindpresenter.getBindDeviceId());
                    CommonHelper.notifyResult(false, EventBus.getInstance());
                    return;
                }
                return;
            default:
                IoTBindPresenter iotbindpresenter2 = this.target;
                // The success text is ignored here; only the follow-up bind is started.
                iotbindpresenter2.bindDevice();
        }

    }

    @Override
    public void onError(int i, String str) {
        switch (this.type) {
            case 0:
                // Assigning the presenter to a MessageViewModel compiles only because
                // IoTBindPresenter is a subtype of it.
                MessageViewModel messageViewModel2 = this.target;
                messageViewModel2.hideLoading();
                messageViewModel2.showMessage(str);
                return;
            default:
                MessageViewModel messageViewModel = this.target;
                messageViewModel.hideLoading();
                messageViewModel.showMessage(str);
                return;
        }
    }

}
