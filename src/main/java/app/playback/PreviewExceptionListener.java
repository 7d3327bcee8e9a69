/*
 * Watches preview stream codes for a PlaybackPresenter while the preview page is current, and
 * turns them into handler messages, pauseTask timing and a test log entry. Unlike
 * PlaybackMonitor.onCode it has no finished check, it follows codes 6 to 8 with a delayed
 * TaskRunnable, and it handles code 11. onCode3 handles the answer to a property query on its own,
 * reporting any positive value as a code-8 stream failure.
 */
package app.playback;

import app.zaldavo.PlayerListener;

import app.callback.device.ModeCallback;

import app.callback13.IntCallback;

import app.dispatch6.DeviceController2;

public final class PreviewExceptionListener implements ModeCallback, IntCallback {
    public final PlaybackPresenter controller;

    public PreviewExceptionListener(PlaybackPresenter presenter) {
        this.controller = presenter;
    }

    @Override
    public void onFailure(int code, java.lang.String message) {
    }

    @Override
    public void onCode(int code) {
        DeviceController2 deviceController2 = controller.host;
        DeviceControllerTask controllerTask = controller.pauseTask;
        java.lang.String tag = controller.tag;
        // Logging comes first, so codes that are ignored below still leave a trace.
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(code, "deviceController-预览异常监听:", tag);
        PlayerListener player = controller.player;
        // Errors are only handled while the preview page is current
        if (player == null || player.getCurrentPosition() != 0) {
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(code, "deviceController-预览异常监听--当前不是预览不处理:", tag);
            return;
        }
        // If the handler is null, no message is sent, but the test log entry below is still
        // written.
        if (controller.uiHandler != null) {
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
                        // Codes 6 to 8 mark the stream as not ready before the UI message goes
                        // out, so any handler reading audioOn sees false.
                        deviceController2.audioOn = false;
                        android.os.Message message = android.os.Message.obtain();
                        message.what = 4128;
                        message.arg1 = code;
                        controller.uiHandler.sendMessage(message);
                        controller.uiHandler.removeCallbacks(controllerTask);
                        controller.pendingSeekTime = "0KB/s";
                        controller.uiHandler.sendEmptyMessage(4132);
                        // One second later a TaskRunnable built from this listener and 18 runs on
                        // the same handler; it is a separate runnable from pauseTask, so the
                        // removal above does not cancel it.
                        controller.uiHandler.postDelayed(new app.hunting.listener.TaskRunnable(this, 18), 1000L);
                        break;
                    case 9:
                        controller.uiHandler.sendEmptyMessage(4131);
                        controller.uiHandler.removeCallbacks(controllerTask);
                        // Removing before posting keeps a single pending pauseTask, due one second
                        // after the latest code 9.
                        controller.uiHandler.postDelayed(controllerTask, 1000L);
                        break;
                    case 10:
                        controller.uiHandler.sendEmptyMessage(4130);
                        break;
                    case 11:
                        // Code 11 only sends message 8194; the timer and the rate text are left as
                        // they are.
                        controller.uiHandler.sendEmptyMessage(8194);
                        break;
                }
            }
        }
        app.bravorio.TestCaseManager.Companion.getInstance().writeLog(deviceController2.cameraInfo2.getDeviceID(), deviceController2.testCaseType, deviceController2.caseCreateTime, "预览回调", com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(code, ""), System.currentTimeMillis());
    }

    // The NVR property "1020" answer (PlaybackPresenter.startPreview's DeviceManager.queryProperty)
    public void onCode3(int code) {
        // Zero and negative answers are ignored. A positive answer clears audioOn and sends
        // message 4128 with arg1 8, the same as stream code 8, but without touching pauseTask.
        if (code > 0) {
            controller.host.audioOn = false;
            android.os.Message message = android.os.Message.obtain();
            message.what = 4128;
            message.arg1 = 8;
            if (controller.uiHandler != null) {
                controller.uiHandler.sendMessage(message);
            }
        }
    }
}
