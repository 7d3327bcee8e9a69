/*
 * Runs as a TimerTask, so run() executes on the timer's thread. The kind chosen at construction
 * decides whether it asks the IoT cloud manager for a config value or asks DeviceManager for a
 * device parameter. Both requests are asynchronous, and their results arrive later through the
 * handler objects created here.
 */
package app.callback11;

import java.util.ArrayList;
import java.util.TimerTask;

import app.callback8.CallbackAdapter;
import app.nvr.settings.PresetCallback;
import app.devicesetup.adapter.CommonHelper;

/**
 * A timer job with two behaviours. Kind 0 queries IoT config key "1019" and answers through a
 * PresetCallback. Any other kind requests device parameter "836".
 */
public final class IotQueryTask extends TimerTask {
    public final int kind;
    public final DeviceManager context;
    /**
     * Read only when kind is 0, where it must be a PresetCallback. Other kinds never read it.
     */
    public final Object callback;

    public IotQueryTask(DeviceManager deviceManager, Object callback, int i) {
        this.kind = i;
        this.context = deviceManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int iotType = this.context.cameraInfo.getIotType();
                String snNum = this.context.cameraInfo.getSnNum();
                PresetCallback configCallback = (PresetCallback) this.callback;
                UserRequestManager manager = UserRequestManager.getInstance();
                manager.getClass();
                // A device whose IoT type is not 3 gets no request, so the PresetCallback is never
                // answered for it.
                if (iotType == 3) {
                    ArrayList arrayList = CommonHelper.wrapInList("1019");
                    IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, arrayList, false, new ResponseHandler2(configCallback, 10));
                }
                return;
            default:
                // The adapter receives this task itself and selector 14, not the stored callback.
                CallbackAdapter callbackAdapter = new CallbackAdapter(this, 14);
                DeviceManager deviceManager = this.context;
                deviceManager.requestDeviceConfig(deviceManager.cameraInfo, "836", callbackAdapter);
                return;
        }
    }
}
