package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import java.util.ArrayList;
import java.util.List;

import app.async.source.ResultCallback;
import app.ble.BlePacketData;
import app.callback.device.ItemListCallback;
import app.customer.FragmentHolder;
import app.devicesetup.adapter.CommonHelper;
import maps.delegate.CallbackDispatcher;

/**
 * Second copy (outside the build): DisconnectCallback's parts that no file of the app constructs or
 * hands over and that can't compile: the ItemListCallback supertype and its answers (over a BLE
 * packet and a result callback that exist nowhere), type 2 (the flight schedule's P2P answer to a
 * FragmentHolder without onSuccess/onError2), and the ready paths of types 0, 6 and the default
 * (controller setters that exist nowhere); moved unchanged from
 * src/main/java/app/callback11/DisconnectCallback.java.
 */
public final class DisconnectCallback implements ItemListCallback {

    public final int type;
    public final Object source;
    public final Object target;

    public DisconnectCallback(int type, Object source, Object target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Ignores the error code and message and reports the packet type from the BlePacketData
        // source, the same result onSuccess(List) reports.
        ResultCallback resultCallback = (ResultCallback) this.target;
        resultCallback.onResult(((BlePacketData) source).type);
    }

    public void PPFailureError(String msg) {
        switch (this.type) {
        case 2:
            CommonHelper.sendConcat("--->setFlightSchedule--P2P--errorMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((FragmentHolder) this.target).onError2(-1, msg);
            return;
        }
    }

    public void onSuccess(String msg) {
        // Success of the first step hands the same target on to the matching FenrofenDeviceController
        // setter, so the real request starts only after this callback succeeds.
        switch (this.type) {
        case 0:
            ((FenrofenDeviceController) this.source).setMapCallback((CallbackDispatcher) this.target);
            return;
        case 6:
            ((FenrofenDeviceController) this.source).setDeviceParamsCallback((app.callback.device.DeviceParamsCallback) this.target);
            return;
        default:
            ((FenrofenDeviceController) this.source).setCallback((DelegatingCallback) this.target);
            return;
        }
    }

    @Override
    public void onSuccess(List list) {
        ArrayList deviceItemList = (ArrayList) list;
        // The NVR channels are bound to the list before the result is reported.
        app.device.JsonListParser.bindNvrChannels(deviceItemList);
        ResultCallback resultCallback = (ResultCallback) this.target;
        resultCallback.onResult(((BlePacketData) source).type);
    }

    public void PPSuccessHandler(String msg) {
        switch (this.type) {
        case 2:
            CommonHelper.sendConcat("--->setFlightSchedule--P2P--successMsg: ", msg, ((FenrofenDeviceController) this.source).tag);
            ((FragmentHolder) this.target).onSuccess();
            return;
        }
    }
}
