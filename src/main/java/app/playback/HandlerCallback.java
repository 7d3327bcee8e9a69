/*
 * Turns string replies from record requests into handler messages, either for a DeviceController2
 * or for a multi-screen DeviceFragmentHost tile. Which target is set depends on the constructor
 * used. The host path ignores type and checks the host's stopped flag, while the controller path
 * branches on type and checks dayChanging. With type 0, onName posts 4105 with the reply and
 * onSuccess posts an empty 4112. Other types post 4102 and 4101 carrying the string.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import app.callback13.StringCallback;

public final class HandlerCallback implements StringCallback {
    public final int type;
    public final DeviceController2 controller;
    /**
     * A multi-screen tile's controller (MultiVideoActivity's record start), when built with one;
     * null with a DeviceController2, whose controller is null here.
     */
    public final DeviceFragmentHost host;

    public HandlerCallback(DeviceController2 deviceController2, int i) {
        this.type = i;
        this.controller = deviceController2;
        this.host = null;
    }

    /** Kind 0 for a multi-screen tile: the same 4105 / 4112 on the tile's handler. */
    public HandlerCallback(DeviceFragmentHost host, int i) {
        this.type = i;
        this.controller = null;
        this.host = host;
    }

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        // The host branch returns before the switch, so type has no effect for a tile, and
        // dayChanging is never read on this path.
        if (host != null) {
            if (!host.stopped && host.handler != null) {
                Message message = Message.obtain();
                message.what = 4105;
                message.obj = str;
                host.handler.sendMessage(message);
            }
            return;
        }
        // Every branch is skipped while the controller's dayChanging is set, so results that
        // arrive mid-refresh are dropped.
        switch (this.type) {
            case 0:
                DeviceController2 deviceController2 = this.controller;
                if (!deviceController2.dayChanging) {
                    Handler handler = deviceController2.handler;
                    if (handler != null) {
                        Message obtain = Message.obtain();
                        obtain.what = 4105;
                        obtain.obj = str;
                        handler.sendMessage(obtain);
                    }
                    break;
                }
                break;
            default:
                DeviceController2 deviceController22 = this.controller;
                if (!deviceController22.dayChanging) {
                    Handler handler2 = deviceController22.handler;
                    // Unlike type 0, a null string is dropped here rather than sent as a null obj.
                    if (handler2 != null && str != null) {
                        Message obtain2 = Message.obtain();
                        obtain2.what = 4102;
                        obtain2.obj = str;
                        handler2.sendMessage(obtain2);
                        break;
                    }
                }
                break;
        }
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        if (host != null) {
            if (!host.stopped && host.handler != null) {
                host.handler.sendEmptyMessage(4112);
            }
            return;
        }
        // This mirrors onName. Type 0 sends an empty 4112, and any other type sends 4101 with the
        // string in obj.
        switch (this.type) {
            case 0:
                DeviceController2 deviceController2 = this.controller;
                if (!deviceController2.dayChanging) {
                    Handler handler = deviceController2.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4112);
                        return;
                    }
                    return;
                }
                return;
            default:
                DeviceController2 deviceController22 = this.controller;
                // The handler is not null-checked here, unlike the type 0 path, so it must be set
                // whenever dayChanging is false.
                if (!deviceController22.dayChanging) {
                    Message obtain = Message.obtain();
                    obtain.what = 4101;
                    obtain.obj = str;
                    deviceController22.handler.sendMessage(obtain);
                    return;
                }
                return;
        }
    }
}
