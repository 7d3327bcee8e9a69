/*
 * Turns a host's preview replies into handler messages. A success posts 4103 and a name reply
 * 4104, both with arg1 0. onCode maps preview exception codes to UI messages and stops or
 * reschedules the host's refreshTask, which runs on the same handler.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callback13.IntCallback;
import app.callback13.StringCallback;

/**
 * Receives preview start results and preview exception codes for a DeviceFragmentHost.
 */
public final class PreviewCallback3 implements StringCallback, IntCallback {
    public final DeviceFragmentHost controller;

    public PreviewCallback3(DeviceFragmentHost deviceController2) {
        this.controller = deviceController2;
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        Message obtain = Message.obtain();
        obtain.what = 4104;
        DeviceFragmentHost deviceController2 = this.controller;
        deviceController2.deviceState.getClass();
        obtain.arg1 = 0;
        // The handler is used without a null check, so this reply has to arrive while the host
        // still holds one.
        deviceController2.handler.sendMessage(obtain);
    }

    @Override // app.callback13.IntCallback
    public void onCode(int i) {
        DeviceFragmentHost deviceController2 = this.controller;
        LocalPlaybackTask localPlaybackTask = deviceController2.refreshTask;
        OooO00o_2.OooOOOo(i, "deviceController-预览异常监听:", deviceController2.tag);
        PreviewController deviceState = deviceController2.deviceState;
        deviceState.getClass();
        Handler handler = deviceController2.handler;
        if (handler != null) {
            // Code 3 skips the switch and reaches 4129. Codes 6 to 8 post 4128 with the code in
            // arg1, e.g. 7 gives arg1 7. Both of these cases stop refreshTask, reset the shown
            // rate to 0KB/s and post 4132. Code 9 posts 4131 and reruns the task one second later,
            // removing any pending copy first so only one is queued. Code 10 posts 4130, and every
            // other code does nothing.
            if (i != 3) {
                switch (i) {
                    case 6:
                    case 7:
                    case 8:
                        // isPending is cleared only for codes 6 to 8.
                        deviceState.isPending = false;
                        Message obtain = Message.obtain();
                        obtain.what = 4128;
                        obtain.arg1 = i;
                        handler.sendMessage(obtain);
                        handler.removeCallbacks(localPlaybackTask);
                        deviceController2.playbackDate = "0KB/s";
                        handler.sendEmptyMessage(4132);
                        return;
                    case 9:
                        handler.sendEmptyMessage(4131);
                        handler.removeCallbacks(localPlaybackTask);
                        handler.postDelayed(localPlaybackTask, 1000L);
                        return;
                    case 10:
                        handler.sendEmptyMessage(4130);
                        return;
                    default:
                        return;
                }
            }
            handler.sendEmptyMessage(4129);
            handler.removeCallbacks(localPlaybackTask);
            deviceController2.playbackDate = "0KB/s";
            handler.sendEmptyMessage(4132);
        }
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        Message obtain = Message.obtain();
        obtain.what = 4103;
        DeviceFragmentHost deviceController2 = this.controller;
        deviceController2.deviceState.getClass();
        obtain.arg1 = 0;
        deviceController2.handler.sendMessage(obtain);
    }
}
