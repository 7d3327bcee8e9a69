/*
 * Runs a request for device params from the shared DeviceManager camera controller on behalf of a
 * FragmentHolder host. Before asking, it checks that the host still has a handler and that its
 * activity is not finishing or destroyed, so a task posted late, after the screen closes, sends
 * nothing.
 */
package app.hunt.sdcard;

import android.os.Handler;

import com.fenrofen.device.hunting.view.HuntSdCardActivity;

import app.camera.dispatch.CallbackDispatcher;

import app.bridge.AlarmModeCallback;

import app.callback11.DeviceManager;

import app.customer.FragmentHolder;

/**
 * Asks the camera controller for device params with one of two callbacks, chosen by mode: 0 uses
 * CallbackDispatcher with code 5, others use AlarmModeCallback with code 6.
 */
public final class SdCardCheckTask implements Runnable {
    public final int mode;
    public final FragmentHolder host;

    public SdCardCheckTask(FragmentHolder holder, int mode) {
        this.mode = mode;
        this.host = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // host.activity is cast to HuntSdCardActivity, so this task fits only hosts whose
                // activity has that type; any other type throws ClassCastException.
                if ((Handler) host.handler != null) {
                    if (!((HuntSdCardActivity) host.activity).isFinishingOrDestroyed()) {
                        DeviceManager.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(host, 5));
                    }
                }
                break;
            }
            default: {
                if ((Handler) host.handler != null) {
                    if (!((HuntSdCardActivity) host.activity).isFinishingOrDestroyed()) {
                        DeviceManager.getInstance().cameraController.getDeviceParams(new AlarmModeCallback(host, 6));
                    }
                }
                break;
            }
        }
    }
}
