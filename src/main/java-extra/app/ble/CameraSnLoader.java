package app.ble;

import io.reactivex.ObservableEmitter;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback11.CameraCallbackRouter;
import app.callback11.UserRequestManager;

import app.device.DeviceState;

import io.reactivex.ObservableOnSubscribe;

import app.ResultCallback;

/**
 * Second copy (outside the build): CameraSnLoader's role as an ObservableOnSubscribe that requests
 * IoT info for every camera serial known to DeviceState, which nothing subscribes (the app only
 * uses the class as the holder of a packet's chunks), answered by an
 * app.callback11.CameraCallbackRouter that exists nowhere; moved unchanged from
 * src/main/java/app/ble/CameraSnLoader.java.
 */
public final class CameraSnLoader implements ObservableOnSubscribe {
    public List snList;

    @Override
    public void subscribe(ObservableEmitter callback) {
        ArrayList arrayList = new ArrayList();

        DeviceState state = DeviceState.INSTANCE;
        // With no cameras the request is still sent, with an empty serial list.
        if (state.items.size() > 0) {
            for (CameraInfo info : (ArrayList<CameraInfo>) state.items) {
                arrayList.add(info.getSnNum());
            }
        }
        // These property identifiers are sent as strings, in this order.
        ArrayList properties = new ArrayList();
        properties.add("213");
        properties.add("1015");
        properties.add("67");
        UserRequestManager.requestIotInfoBatch(arrayList, properties, new CameraCallbackRouter(14, this, callback), this);
    }
}
