/*
 * Relays device-parameter, command and SD-card results to the playback controller's handler as
 * messages, with type choosing the error branch. The success callbacks each post a single message,
 * but only while the controller is not released and has a handler. SD-card outcomes post message
 * 4181, carrying the status and error count on success or -1 on failure. They also report the
 * device serial through EventReporter, prefixed with ok- or e-.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;

import app.cache2.EventReporter;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;

import app.zaldavo.PlayVideoControlMode;

public final class ControllerStateCallback implements DeviceParamsCallback, ResultCallback, SdCardCallback {


    public final PlaybackController2 controller;
    public final int type;

    public ControllerStateCallback(PlaybackController2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override public final void onError2(int errorType, String errorMsg) {
        switch (type) {
            case 0: {

                PlaybackController2 c = controller;
                // A type 0 error posts 4209, the counterpart of the 4208 that onDeviceParams
                // posts.
                if (!c.released && c.handler != null) {
                    Handler handler = c.handler;
                    handler.sendEmptyMessage(4209);
                }
                break;
            }
            case 1: {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = 4176;
                PlaybackController2 c = controller;
                if (!c.released && c.handler != null) {
                    c.handler.sendMessage(msg);
                }
                break;
            }
            // Any type other than 0 or 1 treats the error as an SD-card failure. Unlike the other
            // branches it ignores released, and it posts nothing when playControl is null.
            default: {
                PlaybackController2 c = controller;
                if (c.handler != null) {
                    PlayVideoControlMode controlMode = c.playControl;
                    if (controlMode != null) {
                        BaseDeviceInfo baseDeviceInfo = controlMode.getCameraInfo();
                        // A missing camera info reports a null serial, not an empty one.
                        EventReporter.reportSn(baseDeviceInfo == null ? null : baseDeviceInfo.getSnNum(), "e-" + errorMsg);
                        Message msg = Message.obtain();
                        msg.what = 4181;
                        msg.arg1 = -1;
                        c.handler.sendMessage(msg);
                    }
                }
                break;
            }
        }
    }

    @Override public final void onDeviceParams(DeviceParams params) {
        PlaybackController2 c = controller;
        if (!c.released && c.handler != null) {
            c.handler.sendEmptyMessage(4208);
        }
    }

    @Override public final void onSuccess() {
        PlaybackController2 c = controller;
        if (!c.released && c.handler != null) {
            c.handler.sendEmptyMessage(4179);
        }
    }

    @Override public final void onSdCard(SDCardInfo sdCardInfo) {
        PlaybackController2 c = controller;
        if (c.handler != null && !c.released) {
            Message msg = Message.obtain();
            msg.what = 4181;
            // arg1 carries the SD status and arg2 the error number, the same layout
            // PlayerEventHandler uses for 4181.
            msg.arg1 = sdCardInfo.getSdStatus();
            msg.arg2 = sdCardInfo.getErrorNum();
            c.handler.sendMessage(msg);
            // Unlike the error branch, playControl is not null-checked here, so it must be set
            // before SD info arrives.
            BaseDeviceInfo baseDeviceInfo = c.playControl.getCameraInfo();
            EventReporter.reportSn(baseDeviceInfo == null ? null : baseDeviceInfo.getSnNum(), "ok-state=" + sdCardInfo.getSdStatus());
        }
    }
}
