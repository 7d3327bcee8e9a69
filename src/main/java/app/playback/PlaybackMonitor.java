/*
 * Listens to local playback for a PlaybackPresenter and turns device events into handler messages.
 * Device parameter answers map to message 4208 and errors to 4209, unless the presenter is
 * finished. onCode handles stream codes only while the playback page is current. For the known
 * codes it posts UI messages, cancels or re-arms the presenter's pauseTask and resets
 * pendingSeekTime, then writes a test log entry.
 */
package app.playback;

import app.zaldavo.PlayerListener;

import app.callback13.IntCallback;

import app.dispatch6.DeviceController2;

public final class PlaybackMonitor implements app.callback.device.DeviceParamsCallback, IntCallback {
    public final PlaybackPresenter controller;

    public PlaybackMonitor(PlaybackPresenter presenter) {
        this.controller = presenter;
    }

    @Override
    public void onDeviceParams(com.fenrofen.sdk.bean.DeviceParams params) {
        if (controller.isFinished) {
            return;
        }
        if (controller.uiHandler != null) {
            controller.uiHandler.sendEmptyMessage(4208);
        }
    }

    @Override
    public void onError2(int code, java.lang.String message) {
        if (controller.isFinished) {
            return;
        }
        if (controller.uiHandler != null) {
            controller.uiHandler.sendEmptyMessage(4209);
        }
    }

    @Override
    public void onCode(int code) {
        DeviceController2 deviceController2 = controller.host;
        DeviceControllerTask controllerTask = controller.pauseTask;
        java.lang.String tag = controller.tag;
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(code, "deviceController-本地回放异常监听:", tag);
        // Without a handler nothing can be shown, so only the finished flag is logged and the test
        // log entry is skipped.
        if (controller.uiHandler == null) {
            app.devicesetup.adapter.CommonHelper.appendBoolAndSend(new java.lang.StringBuilder("deviceController-finished:"), controller.isFinished, tag);
            return;
        }
        PlayerListener player = controller.player;
        // Errors are only handled while the playback page is current
        if (player == null || player.getCurrentPosition() != 1) {
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(code, "deviceController-本地回放异常监听--当前不是回放不处理:", tag);
            return;
        }
        if (controller.uiHandler != null) {
            // Code 3 and codes 6 to 8 both cancel the pending pauseTask and reset the rate text to
            // "0KB/s" through message 4132; codes 6 to 8 also pass the code in arg1 of message
            // 4128.
            if (code == 3) {
                controller.uiHandler.sendEmptyMessage(4129);
                controller.uiHandler.removeCallbacks(controllerTask);
                controller.pendingSeekTime = "0KB/s";
                controller.uiHandler.sendEmptyMessage(4132);
            } else {
                switch (code) {
                    case 6:
                    case 7:
                    case 8:
                        // audioOn is cleared before the message is sent so the handler sees
                        // the stream as down.
                        deviceController2.audioOn = false;
                        android.os.Message message = android.os.Message.obtain();
                        message.what = 4128;
                        message.arg1 = code;
                        controller.uiHandler.sendMessage(message);
                        controller.uiHandler.removeCallbacks(controllerTask);
                        controller.pendingSeekTime = "0KB/s";
                        controller.uiHandler.sendEmptyMessage(4132);
                        break;
                    case 9:
                        controller.uiHandler.sendEmptyMessage(4131);
                        controller.uiHandler.removeCallbacks(controllerTask);
                        // Code 9 restarts the timer. Removing pauseTask first means a run of 9s
                        // leaves only one pending run, one second after the latest.
                        controller.uiHandler.postDelayed(controllerTask, 1000L);
                        break;
                    case 10:
                        controller.uiHandler.sendEmptyMessage(4130);
                        // Any code other than 3 and 6 to 10 sends nothing but still reaches the
                        // test log below.
                        break;
                }
            }
        }
        // This entry is written only when the handler exists and the playback page is current; the
        // earlier returns skip it.
        app.bravorio.TestCaseManager.Companion.getInstance().writeLog(deviceController2.cameraInfo2.getDeviceID(), deviceController2.testCaseType, deviceController2.caseCreateTime, "本地回放监听", com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(code, ""), java.lang.System.currentTimeMillis());
    }
}
