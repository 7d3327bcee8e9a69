package com.elvifen.module_add_device.view;

import android.os.Handler;
import android.os.Message;

/**
 * The room page's handler. Message 200 comes 100 ms after the device's new name was stored on the
 * device info (TaskDispatcher kind 8, the rename's answer): the name row shows it. Kind 0 is the
 * room page's; it is the only one built.
 */
public final class SetRoomHandlerCallback implements Handler.Callback {
    public final AddDeviceSetRoomActivity activity;
    public final int kind;

    public SetRoomHandlerCallback(AddDeviceSetRoomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        AddDeviceSetRoomActivity page = this.activity;
        // Nothing is drawn once the page is closing.
        if (page.isFinishingOrDestroyed()) {
            return false;
        }
        if (message.what == 200 && page.deviceNameView != null && page.cameraInfo != null) {
            page.deviceNameView.setText(page.cameraInfo.getDeviceName());
            return true;
        }
        return false;
    }
}
