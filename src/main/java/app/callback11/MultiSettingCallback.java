/*
 * Drives several device settings through one callback object. onSuccess calls the controller
 * setter chosen by type, passing the stored value and listener. The CameraPlayerListener hooks
 * pick their log text by type and then notify the same listener. Every error path ends in
 * listener.onError2, with 102 from onName and -1 from PPFailureError. Every PPSuccessHandler call
 * ends in listener.onSuccess.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;

// One class serves several settings; type picks which one this instance handles.
public final class MultiSettingCallback implements StringCallback, CameraPlayerListener {
    /**
     * Chooses the branch in each handler. onName and onSuccess test 0 and 2, while the P2P hooks
     * test 1 and 3. Any other value falls to the default branch.
     */
    public final int type;
    public final FenrofenDeviceController controller;
    /**
     * Handed unchanged to the chosen setter and written into the P2P log lines; no range check is
     * made here.
     */
    public final int value;
    public final ResultCallback listener;

    public MultiSettingCallback(FenrofenDeviceController controller, int value, ResultCallback listener, int type) {
        this.type = type;
        this.controller = controller;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void onName(String message) {
        // All three branches make the same call, so type has no effect on this result.
        switch (type) {
            case 0:
                listener.onError2(102, message);
                break;
            case 2:
                listener.onError2(102, message);
                break;
            default:
                listener.onError2(102, message);
                break;
        }
    }

    @Override
    public void PPFailureError(String message) {
        // Only the logged text depends on type. Each branch then reports code -1 with the message.
        switch (type) {
            case 1:
                LogHelper.logWithValue(new StringBuilder("--->setDayNightMode--P2P: dayNightMode: "), value,
                        "; errorMsg: ", message, controller.tag);
                listener.onError2(-1, message);
                break;
            case 3:
                CommonHelper.concatAndLog("--->setFlightLinkSirenEnable--P2P: ; errorMsg: ", message, controller.tag);
                listener.onError2(-1, message);
                break;
            default:
                CommonHelper.concatAndLog("--->getMusicVolume--P2P: ", message, controller.tag);
                listener.onError2(-1, message);
                break;
        }
    }

    @Override
    public void PPSuccessHandler(String message) {
        // Log text is chosen by type. Type 1 or 3 adds the value to its own label, and any other
        // type uses the music volume label. Every branch then calls listener.onSuccess.
        switch (type) {
            case 1:
                LogHelper.logWithValue(new StringBuilder("--->setDayNightMode--P2P: dayNightMode: "), value,
                        "; successMsg: ", message, controller.tag);
                listener.onSuccess();
                break;
            case 3:
                LogHelper.logWithValue(new StringBuilder("--->setFlightLinkSirenEnable--P2P--enable: "), value,
                        "; successMsg: ", message, controller.tag);
                listener.onSuccess();
                break;
            default:
                LogHelper.logWithValue(new StringBuilder("--->setMusicVolume--P2P-volume: "), value,
                        "; successMsg: ", message, controller.tag);
                listener.onSuccess();
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        // Worked cases: type 0 with value 1 calls setFullColorMode(1, listener). Type 1 or 3
        // matches no case, so it goes to default and calls setMusicVolume with the stored value.
        switch (type) {
            case 0:
                controller.setFullColorMode(value, listener);
                break;
            case 2:
                controller.setFlightLinkSirenEnable(value, listener);
                break;
            default:
                controller.setMusicVolume(value, listener);
                break;
        }
    }
}
