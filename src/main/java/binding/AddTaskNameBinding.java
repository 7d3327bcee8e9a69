package binding;

import com.elvifen.module_add_device.view.BleScanWifiActivity;

import app.AppSession;
import app.callback.device.RangeCallback;

/**
 * Kind 5 (the only one built): the network token asked for by the Bluetooth Wi-Fi page's password
 * dialog (WifiConnectDialogListener) when the session had none. The token becomes the session key
 * and the page goes on with the network and password the user entered, as the dialog does when a
 * key is already there; a failure closes the loading and shows why.
 */
public final class AddTaskNameBinding implements RangeCallback {
    public final BleScanWifiActivity activity;
    public final String name;
    public final String password;
    public final int kind;

    public AddTaskNameBinding(BleScanWifiActivity activity, String name, String password, int kind) {
        this.activity = activity;
        this.name = name;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public void onRange(int first, int second, String token) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.dismissLoading();
        AppSession.getInstance().sessionKey = token;
        activity.popupWindow.dismiss();
        activity.wifiName = name;
        activity.wifiPassword = password;
        activity.setState(4);
    }

    @Override
    public void onFailure(int code, String message) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.dismissLoading();
        activity.showToastMessage(message);
    }
}
