/*
 * Relays the results of playback and recording requests to a DeviceFragmentHost's handler. Type 1
 * handles the start of local SD playback: a success with a non-empty reply posts 4099 and then
 * 4148 and marks the host busy, and a failure clears busy and posts 4149. Any other type handles
 * recording, posting 4102 on failure and 4101 on success while the host is not stopped. onFinish
 * reacts to the device's stop-recording signal whatever the type.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.text.DecimalFormat;

import app.callback13.ActionCallback;
import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;

public final class PlaybackCallback3 implements ActionCallback, StringCallback {
    public final int type;
    public final DeviceFragmentHost controller;

    public PlaybackCallback3(DeviceFragmentHost deviceController2, int i) {
        this.type = i;
        this.controller = deviceController2;
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        switch (this.type) {
            case 1:
                DeviceFragmentHost deviceController2 = this.controller;
                // The type 1 failure path runs whether or not stopped is set, unlike the recording
                // branch below.
                FileLogger.logWarn(deviceController2.tag, "deviceController-本地回放失败:" + str);
                // The elapsed-seconds string since seekStartTime is built and then discarded; it
                // has no effect.
                new DecimalFormat("0.00").format(((float) (System.currentTimeMillis() - deviceController2.seekStartTime)) / 1000.0f);
                // busy is cleared before the failure is posted, so handlers for 4149
                // see playback as stopped.
                deviceController2.busy = false;
                Handler handler = deviceController2.handler;
                if (handler != null) {
                    Message obtain = Message.obtain();
                    obtain.what = 4149;
                    obtain.obj = str;
                    handler.sendMessage(obtain);
                    return;
                }
                return;
            default:
                DeviceFragmentHost deviceController22 = this.controller;
                if (!deviceController22.stopped) {
                    Handler handler2 = deviceController22.handler;
                    // A null reply is dropped rather than posted.
                    if (handler2 != null && str != null) {
                        Message obtain2 = Message.obtain();
                        obtain2.what = 4102;
                        obtain2.obj = str;
                        handler2.sendMessage(obtain2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // app.callback13.ActionCallback
    public void onFinish() {
        DeviceFragmentHost deviceController2 = this.controller;
        FileLogger.logWarn(deviceController2.tag, "receive signal. [record need stop]!");
        if (!deviceController2.stopped && deviceController2.handler != null) {
            // The stop request is honoured only while no refresh is pending and the handler is
            // still attached. refreshSecureStatus stops the recording (as MultiVideoActivity's
            // record button does).
            deviceController2.refreshSecureStatus();
        }
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        switch (this.type) {
            case 1:
                DeviceFragmentHost deviceController2 = this.controller;
                CommonHelper.sendConcat("deviceController-本地回放成功:", str, deviceController2.tag);
                // An empty or null reply counts as no result: nothing is posted and busy keeps its
                // old value.
                if (deviceController2.handler != null && !TextUtils.isEmpty(str)) {
                    new DecimalFormat("0.00").format(((float) (System.currentTimeMillis() - deviceController2.seekStartTime)) / 1000.0f);
                    deviceController2.handler.sendEmptyMessage(4099);
                    deviceController2.busy = true;
                    deviceController2.getClass();
                    FileLogger.logWarn(deviceController2.tag, "startPlaybackSd3成功");
                    deviceController2.handler.sendEmptyMessage(4148);
                    return;
                }
                return;
            default:
                DeviceFragmentHost deviceController22 = this.controller;
                if (!deviceController22.stopped) {
                    Message obtain = Message.obtain();
                    obtain.what = 4101;
                    obtain.obj = str;
                    // arg1 is always 0 here, while RecordCallback's type 0 puts its channel in
                    // arg1 for the same 4101 code.
                    obtain.arg1 = 0;
                    // The handler is not null-checked here; this relies on it being set whenever
                    // stopped is false.
                    deviceController22.handler.sendMessage(obtain);
                    return;
                }
                return;
        }
    }
}
