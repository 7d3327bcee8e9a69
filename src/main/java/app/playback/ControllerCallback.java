/*
 * Turns asynchronous preview, command and stream results into messages posted to the playback
 * controller's handler, with type choosing between two message sets for the shared onError2 and
 * no-argument onSuccess callbacks. onName and onSuccess(String) first report the preview outcome
 * through EventReporter and log it, then post. onStreamChange forwards the new stream value to the
 * controller's listener. The type 1 branches post only while the controller is not released and
 * has a handler; the default branches post without checking, so the handler must already be set.
 */
package app.playback;

import android.os.Message;

import com.dormelin.ppsplayer.CameraPlayerAutoStreamChangeListener;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.devicesetup.adapter.CommonHelper;

import app.cache2.EventReporter;

import app.util.SettingsStore;

import app.callback11.DeviceManager;

import app.callback.device.ResultCallback;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.zaldavo.PlayerListener;

import app.flags.FlagValueProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControllerCallback implements StringCallback, ResultCallback, CameraPlayerAutoStreamChangeListener {
    public final PlaybackController2 controller;
    public final int type;

    public ControllerCallback(PlaybackController2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public void onError2(int errorType, String error) {
        switch (type) {
            case 1: {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = 4176;
                // For type 1, an error posts 4176 with arg1 set to 1, but only while the
                // controller is live.
                if (!controller.released && controller.handler != null) {
                    controller.handler.sendMessage(msg);
                }
                break;
            }
            // Other types post 4201 with no null check, so controller.handler must be non-null
            // when this runs.
            default: {
                Message msg = Message.obtain();
                msg.what = 4201;
                controller.handler.sendMessage(msg);
                break;
            }
        }
    }

    @Override
    public void onName(String error) {
        PlaybackController2 c = controller;
        // The device id is read before the handler check, so deviceHolder and its camera info must
        // be non-null here.
        String did = c.deviceHolder.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceStatusC(PlaybackController2.resolveEventType(c, 2), did, error, 0);
        CommonHelper.sendConcat("deviceController-预览失败:", error, c.logTag);
        if (c.handler == null) return;
        try {
            // Error text that is not valid JSON falls into the catch, which posts the same 4100 as
            // any code other than -10.
            JSONObject json = new SafeJsonObject(error, 0);
            // code -10: show the login state, then retry after a second
            if (json.has("code") && json.optInt("code") == -10) {
                c.handler.sendEmptyMessage(4099);
                c.handler.sendEmptyMessageDelayed(4130, 1000);
            } else {
                c.handler.sendEmptyMessage(4100);
            }
        } catch (JSONException e) {
            c.handler.sendEmptyMessage(4100);
        }
    }

    @Override
    public void onStreamChange(int ff) {
        OooO00o_2.OooOOOo(ff, "onStreamChange=", "autoStreamChanged");
        // The stream value reaches onMenuItemSelected only when a listener is attached; otherwise
        // it is only logged.
        PlayerListener l = controller.listener;
        if(l != null){
            l.onMenuItemSelected(ff);
        }
    }

    @Override
    public void onSuccess(String s) {
        PlaybackController2 c = controller;
        String did = c.deviceHolder.getCameraInfo().getDeviceID();
        // Success is reported with an empty message and status 1, while the failure report in
        // onName uses status 0.
        EventReporter.reportDeviceStatusC(PlaybackController2.resolveEventType(c, 2), did, "", 1);
        CommonHelper.sendConcat("deviceController-预览成功:", s, c.logTag);
        // An empty result is still reported and logged, but previewState stays unchanged and no
        // message is posted.
        if (c.handler == null || s.length() == 0) return;
        c.previewState = 1;
        c.handler.sendEmptyMessage(4099);
        // Fetches the settings cache before the stored preview count is incremented.
        SettingsStore.getCacheInstance();
        SettingsStore.incrementPreviewCount();
        // The previewing account is sent to the device only when a video control exists to give its camera.
        if (c.videoControl != null) {
            DeviceManager.getInstance().setPreviewUserAccount(c.videoControl.getCameraInfo(),
                    new FlagValueProvider(28));
        }
    }

    @Override
    public void onSuccess() {
        // Type 1 posts 4177 only while the controller is live; other types post 4200 without
        // checking.
        switch (type) {
            case 1: {
                PlaybackController2 c = controller;
                if (!c.released && c.handler != null) {
                    c.handler.sendEmptyMessage(4177);
                }
                break;
            }
            default: {
                Message msg = Message.obtain();
                msg.what = 4200;
                controller.handler.sendMessage(msg);
                break;
            }
        }
    }
}
