/*
 * Turns string callbacks into handler messages or a playback restart, for either a
 * DeviceController2 or a DeviceFragmentHost tile. When host is set, both callbacks ignore kind and
 * send 4105 (with the string) or 4112 to the host's handler unless the host is stopped. Otherwise
 * kind 0 sends the same 4105 and 4112, and kind 1 sends 4115 and 4114. Any other kind clears
 * playerController and calls startPlayback. Every DeviceController2 path is skipped while
 * dayChanging is set or the handler is null.
 */
package app.playback;

import app.zaldavo.PlaybackManager;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback13.StringCallback;

/**
 * Forwards camera string callbacks from DeviceController2 as handler messages; kind picks the
 * codes, and messages are dropped while dayChanging is set or without a handler.
 */
public final class CameraCallback implements StringCallback {
    // selects which response codes the callbacks forward
    public final int kind;
    /**
     * This is null when the callback is built for a host, and the host checks in both callbacks
     * return before this field is read.
     */
    public final DeviceController2 controller;
    /**
     * A multi-screen tile's controller (MultiVideoActivity's record start), when built with one;
     * null with a DeviceController2, whose controller is null here.
     */
    public final DeviceFragmentHost host;

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        if (host != null) {
            if (!host.stopped && host.handler != null) {
                // Message.obtain takes a pooled Message, and obj carries the callback string to
                // the receiver.
                Message message = Message.obtain();
                message.what = 4105;
                message.obj = str;
                host.handler.sendMessage(message);
            }
            return;
        }
        switch (this.kind) {
            case 0: {
                DeviceController2 deviceController = this.controller;
                boolean refresh = deviceController.dayChanging;
                Handler handler = deviceController.handler;
                if (!refresh && handler != null) {
                    Message message = Message.obtain();
                    message.what = 4105;
                    message.obj = str;
                    handler.sendMessage(message);
                }
                return;
            }
            case 1: {
                DeviceController2 deviceController = this.controller;
                Handler handler = deviceController.handler;
                if (handler != null && !deviceController.dayChanging) {
                    handler.sendEmptyMessage(4115);
                }
                return;
            }
            default: {
                DeviceController2 deviceController = this.controller;
                if (deviceController.handler != null && !deviceController.dayChanging) {
                    // The default kind restarts playback instead of sending a message:
                    // playerController is set to null, then startPlayback runs with the
                    // PlaybackManager view's cameraInfo, 0 and false; a view of another type
                    // throws ClassCastException at the cast.
                    deviceController.playerController = null;
                    CameraInfo info = ((PlaybackManager) deviceController.view).cameraInfo;
                    deviceController.startPlayback(info, 0, false);
                    return;
                }
                return;
            }
        }
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        // onSuccess mirrors onName with no payload: 4112 for the host and kind 0, 4114 for kind 1.
        if (host != null) {
            if (!host.stopped && host.handler != null) {
                host.handler.sendEmptyMessage(4112);
            }
            return;
        }
        switch (this.kind) {
            case 0: {
                DeviceController2 deviceController = this.controller;
                if (!deviceController.dayChanging) {
                    Handler handler = deviceController.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4112);
                    }
                }
                return;
            }
            case 1: {
                DeviceController2 deviceController = this.controller;
                Handler handler = deviceController.handler;
                if (handler != null && !deviceController.dayChanging) {
                    handler.sendEmptyMessage(4114);
                }
                return;
            }
            default: {
                DeviceController2 deviceController = this.controller;
                if (deviceController.handler != null && !deviceController.dayChanging) {
                    // This is the same restart as in onName, so a name result and a success result
                    // lead to the same outcome for this kind.
                    deviceController.playerController = null;
                    CameraInfo info = ((PlaybackManager) deviceController.view).cameraInfo;
                    deviceController.startPlayback(info, 0, false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Leaving host null routes both callbacks through the kind switch.
     */
    public CameraCallback(DeviceController2 deviceController, int kind) {
        this.kind = kind;
        this.controller = deviceController;
        this.host = null;
    }

    /** Kind 0 for a multi-screen tile: the same 4105 / 4112 on the tile's handler. */
    public CameraCallback(DeviceFragmentHost host, int kind) {
        // kind is stored, but the host branches return before the switch reads it.
        this.kind = kind;
        this.controller = null;
        this.host = host;
    }
}
