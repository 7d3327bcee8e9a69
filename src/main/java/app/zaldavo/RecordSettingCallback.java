package app.zaldavo;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import app.callback.device.DeviceParamsCallback;
import app.device.FileLogger;

/**
 * The event video screen's device params query (EventVideoPresenter, when no params of its camera
 * are cached): the answer's SD record setting and the record options built from the camera's esd
 * bits go to the presenter.
 */
public final class RecordSettingCallback implements DeviceParamsCallback {
    public final EventVideoPresenter presenter;
    public final ArrayList<String> names;
    public final ArrayList<Integer> values;

    public RecordSettingCallback(EventVideoPresenter presenter, ArrayList<String> names, ArrayList<Integer> values) {
        this.presenter = presenter;
        this.names = names;
        this.values = values;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        presenter.applyRecordSetting(deviceParams, names, values);
    }

    /** Without the params the record setting keeps its defaults; the failure is logged. */
    @Override
    public void onError2(int code, String message) {
        FileLogger.logWarn("EventVideoPresenter", "--->queryDeviceState failed: " + code + " " + message);
    }
}
