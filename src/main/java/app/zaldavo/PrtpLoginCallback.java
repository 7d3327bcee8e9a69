/*
 * Handles the results of a device login for a HuntingRecorder. On success it logs the code, asks
 * the shared camera controller's player for the device capabilities through a listener chain built
 * around this instance, and posts 4103. onName logs the message and posts 4104. onFinish calls
 * stopRecording unless recordingMp4 is set or the recorder's handler is null.
 */
package app.zaldavo;

import com.dormelin.ppsplayer.PrtpCameraPlayer;

import app.callback11.CameraController;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.callback11.MultiResultListener;

import app.callback13.ActionCallback;
import app.callback13.StringCallback;

import app.device.FileLogger;

public final class PrtpLoginCallback implements ActionCallback, StringCallback {
    public final HuntingRecorder controller;

    public PrtpLoginCallback(HuntingRecorder controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(String code) {
        FileLogger.logWarn("PrtpDeviceController loginDevice:", code);

        // The controller comes from the shared DeviceManager instance, not from the recorder this
        // callback holds.
        CameraController cameraController = DeviceManager.getInstance().cameraController;

        MultiCallback2 callback = new MultiCallback2(this, 25);

        PrtpCameraPlayer player = cameraController.cameraPlayer;
        // Without a player the capability query is skipped with only a warning, yet 4103 is still
        // posted below.
        if (player == null) {
            FileLogger.logWarn(cameraController.tag,
                    "--->getCapabilityImpl--CameraPlayer is null");
        } else {
            player.getDeviceCapability(
                    new MultiResultListener(12, cameraController, callback));
        }
        this.controller.handler.sendEmptyMessage(4103);
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn("PrtpDeviceController loginDevice failed:", message);
        this.controller.handler.sendEmptyMessage(4104);
    }

    @Override
    public void onFinish() {
        HuntingRecorder controller = this.controller;
        if (!controller.recordingMp4 && controller.handler != null) {
            controller.stopRecording();
        }
    }
}
