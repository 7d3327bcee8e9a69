package app.wifi;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.util.ArrayList;

import app.device.FileLogger;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The geofence push of WifiChangeReceiver.changeWifi to the IoT cameras: each CameraIotsInfo
 * carries data point "120" (1 home, 0 away) and all of them are set through the SDK in one request.
 * It emits true once the cameras took the values (or when there was none to set), false when the
 * request failed, so the zip with the sleep-mode update can retry.
 */
public final class GeofenceIotTask implements ObservableOnSubscribe<Object> {
    public final WifiChangeReceiver receiver;
    public final ArrayList iotList;

    public GeofenceIotTask(WifiChangeReceiver receiver, ArrayList iotList) {
        this.receiver = receiver;
        this.iotList = iotList;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> emitter) {
        if (this.iotList == null || this.iotList.isEmpty()) {
            emitter.onNext(true);
            return;
        }
        FenrofenUser.getInstance().setCamerasIots(this.receiver, (ArrayList<CameraIotsInfo>) this.iotList, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                FileLogger.logWarn("GlobalPhoneReceiver", "--->changeWifi--setCamerasIots success: " + result);
                emitter.onNext(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                FileLogger.logWarn("GlobalPhoneReceiver", "--->changeWifi--setCamerasIots fail: " + errorCode + " " + errorMsg);
                emitter.onNext(false);
            }
        });
    }
}
