/*
 * Translates events from a live preview on a DeviceController into handler messages. String
 * results map to 4163 from onName and 4164 from onSuccess. Integer codes from onCode drive the
 * connection state: they set flags on the controller, stop or restart its secondTimerTask, and
 * reset the rate text.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.hunting.listener.TaskRunnable;

import app.callback13.IntCallback;
import app.callback13.StringCallback;

public final class PreviewListener implements StringCallback, IntCallback {

    public final DeviceController preview;

    public PreviewListener(DeviceController ctrl) {
        this.preview = ctrl;
    }

    @Override
    public void onName(String result) {
        this.preview.handler.sendEmptyMessage(4163);
    }

    @Override
    public void onSuccess(String result) {
        this.preview.handler.sendEmptyMessage(4164);
    }

    /**
     * Nothing happens if the controller has no handler, and codes not listed are ignored.
     */
    @Override
    public void onCode(final int code) {
        final DeviceController pc = this.preview;
        final DeviceTimerTask listenTask = pc.secondTimerTask;

        OooO00o_2.OooOOOo(code, "deviceController-预览异常监听:", pc.tag);
        final Handler h = pc.handler;
        if (h != null) {
            switch (code) {
                case 3:
                    // Code 3 stops the per-second task and stores "0 KB/s" in pendingSnNum before
                    // 4132 is sent.
                    h.sendEmptyMessage(4129);
                    pc.handler.removeCallbacks(listenTask);
                    pc.pendingSnNum = "0 KB/s";
                    pc.handler.sendEmptyMessage(4132);
                    break;
                case 6:
                case 7:
                case 8:
                    // Codes 6 to 8 mark the camera disconnected, send 4128 with the code, stop the
                    // timer and schedule a TaskRunnable with this listener after 1 second.
                    pc.cameraHolder.connected = false;
                    pc.isStarted = true;
                    final Message msg = Message.obtain();
                    msg.what = 4128;
                    msg.arg1 = code;
                    pc.handler.sendMessage(msg);
                    pc.handler.removeCallbacks(listenTask);
                    pc.pendingSnNum = "0 KB/s";
                    pc.handler.sendEmptyMessage(4132);
                    pc.handler.postDelayed(new TaskRunnable(this, 20), 1000);
                    break;
                case 9:
                    pc.isStarted = false;
                    h.sendEmptyMessage(4131);
                    // Removing the task before reposting keeps one pending copy, which restarts
                    // the per-second timer after 1 second.
                    h.removeCallbacks(listenTask);
                    h.postDelayed(listenTask, 1000);
                    break;
                case 10:
                    h.sendEmptyMessage(4130);
                    break;
                case 11:
                    h.sendEmptyMessage(8194);
                    break;
                default:
                    break;
            }
        }
    }

}
