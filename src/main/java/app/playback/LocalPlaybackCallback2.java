/*
 * Turns StringCallback and IntCallback results into messages for the DeviceFragmentHost's handler.
 * A success sends 4103 and a name result sends 4104, each with arg1 0. An integer code is only
 * logged, with a note that it is not handled.
 */
package app.playback;

import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callback13.IntCallback;
import app.callback13.StringCallback;

import app.device.FileLogger;

public final class LocalPlaybackCallback2 implements StringCallback, IntCallback {
    public final DeviceFragmentHost controller;

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        Message obtain = Message.obtain();
        obtain.what = 4104;
        DeviceFragmentHost playbackController = this.controller;
        // getClass() dereferences deviceState, so a null deviceState throws NullPointerException
        // here; the result is discarded.
        playbackController.deviceState.getClass();
        obtain.arg1 = 0;
        playbackController.handler.sendMessage(obtain);
    }

    @Override // app.callback13.IntCallback
    public void onCode(int i) {
        DeviceFragmentHost playbackController = this.controller;
        String str = playbackController.tag;
        OooO00o_2.OooOOOo(i, "deviceController-本地回放异常监听:", str);
        // The code is logged twice: once through the helper call above and once here with its own
        // prefix.
        playbackController.deviceState.getClass();
        FileLogger.logWarn(str, "deviceController-本地回放异常监听--当前不是回放不处理:" + i);
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        Message obtain = Message.obtain();
        obtain.what = 4103;
        DeviceFragmentHost playbackController = this.controller;
        playbackController.deviceState.getClass();
        obtain.arg1 = 0;
        playbackController.handler.sendMessage(obtain);
    }

    public LocalPlaybackCallback2(DeviceFragmentHost playbackController) {
        this.controller = playbackController;
    }
}
