/*
 * Reacts to upgrade-progress queries for DeviceUpgradePresenter2 and logs each result. While the
 * presenter's Handler exists and its activity is alive, it posts 1005 with a progress value, 1007
 * after a one-second delay, or 1006.
 */
package app.dispatch6;

import android.os.Message;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callback.device.CodeCallback;

public final class UpgradePercentCallback implements CodeCallback {
    public final DeviceUpgradePresenter2 owner;
    public final int mode;

    public UpgradePercentCallback(DeviceUpgradePresenter2 presenter, int mode) {
        this.owner = presenter;
        this.mode = mode;
    }

    @Override
    public final void onError(int code, String error) {
        DeviceUpgradePresenter2 presenter = owner;
        StringBuilder sb = new StringBuilder();
        sb.append("upgrade getDeviceUpgradePercent failed:");
        sb.append(code);
        sb.append(" ");
        sb.append(error);
        sb.append(" ");
        OooO00o_2.OooOo0o(sb, presenter.tag, presenter.progress);
        android.os.Handler handler = presenter.handler;
        // In mode 0, errors are only logged. A progress already at 90 or more is reported as 100
        // instead of failing.
        if (handler != null && !presenter.activity.isFinishingOrDestroyed() && mode != 0) {
            if (presenter.progress >= 90) {
                Message message = Message.obtain();
                message.what = 1005;
                message.obj = 100;
                handler.sendMessage(message);
                return;
            }
            // Counts down to -1. With retryCount 2 and failures that keep arriving, three delayed
            // 1007 messages are sent, and the next failure posts 1006.
            if (presenter.retryCount >= 0) {
                StringBuilder retrySb = new StringBuilder();
                retrySb.append("------>upgrade percent failed:重新获取进度：mFailedCount");
                OooO00o_2.OooOo0o(retrySb, presenter.tag, presenter.retryCount);
                presenter.retryCount--;
                handler.sendEmptyMessageDelayed(1007, 1000L);
                return;
            }
            handler.sendEmptyMessage(1006);
        }
    }

    @Override
    public final void onCode(int progressValue) {
        DeviceUpgradePresenter2 presenter = owner;
        OooO00o_2.OooOOOo(progressValue, "upgrade getDeviceUpgradePercent success:", presenter.tag);
        android.os.Handler handler = presenter.handler;
        if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
            // Mode 0 forwards only values strictly between 0 and 100: for example, 55 is posted
            // while 0 and 100 are dropped. Other modes post every value. presenter.progress is not
            // updated here.
            if (mode == 0) {
                if (progressValue <= 0 || progressValue >= 100) {
                    return;
                }
                Message message = Message.obtain();
                message.what = 1005;
                message.obj = progressValue;
                handler.sendMessage(message);
                return;
            }
            Message message = Message.obtain();
            message.what = 1005;
            message.obj = progressValue;
            handler.sendMessage(message);
        }
    }
}
