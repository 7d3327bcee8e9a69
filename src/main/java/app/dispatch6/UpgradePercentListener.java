/*
 * Turns upgrade progress and errors into handler messages for DeviceUpgradePresenter, and only
 * while the handler exists and the activity is alive. retryMode 0 reports progress changes only.
 * Any other mode also polls again on errors and sends a message on every progress report.
 * onProgress writes lastCheckTime, startTime, pendingCount, errorCode and statusCheckCount on the
 * presenter. onError reads statusCheckCount and progressMaxValue to decide whether to finish, fail
 * or retry.
 */
package app.dispatch6;

import android.os.Handler;
import android.os.Message;

import androidx.camera.camera2.internal.StringBuilderUtil;

import logging.LogUtil;

import app.devicesetup.adapter.CommonHelper;

import app.callback.device.ProgressCallback;

public final class UpgradePercentListener implements ProgressCallback {
    public final DeviceUpgradePresenter upgrader;
    public final int retryMode;

    public UpgradePercentListener(DeviceUpgradePresenter deviceUpgradePresenter, int i) {
        this.upgrader = deviceUpgradePresenter;
        this.retryMode = i;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        DeviceUpgradePresenter presenter = this.upgrader;
        String tag = presenter.tag;
        CommonHelper.sendWithLabel("--->upgrade-Percent-errorCode : ", "; errorMsg: ", errorCode, errorMsg, tag);
        Handler handler = presenter.handler;
        if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
            // Codes 3–5 post 1006 and code 6 posts 1011, independently of the retry logic below.
            if (errorCode > 2 && errorCode < 6) {
                handler.sendEmptyMessage(1006);
            } else if (errorCode == 6) {
                handler.sendEmptyMessage(1011);
            }
            if (this.retryMode != 0) {
                // statusCheckCount is set in onProgress to two thirds of the first value, so a
                // first value of 135 or more gives 90 and makes an error count as completion at
                // 100.
                if (presenter.statusCheckCount >= 90) {
                    Message obtain = Message.obtain();
                    obtain.what = 1005;
                    obtain.obj = Integer.valueOf(100);
                    handler.sendMessage(obtain);
                } else if (presenter.progressMaxValue < 0) {
                    handler.sendEmptyMessage(1006);
                } else {
                    // progressMaxValue counts the remaining retries. At 2, retries run at 2, 1 and
                    // 0, and the next error with it at -1 posts 1006.
                    LogUtil.appendAndLog(presenter.progressMaxValue, tag, new StringBuilder("------>upgrade percent failed:重新获取进度：mFailedCount"));
                    presenter.progressMaxValue--;
                    handler.sendEmptyMessageDelayed(1007, 1000L);
                }
            }
        }
    }


    @Override
    public final void onProgress(int i, int i2, int i3) {
        DeviceUpgradePresenter deviceUpgradePresenter = this.upgrader;
        String str = deviceUpgradePresenter.tag;

        LogUtil.appendAndLog(i3, str, StringBuilderUtil.buildProgressMessage(i, "--->upgrade-Percent : ", i2, "; ", "; "));
        Handler handler = deviceUpgradePresenter.handler;
        if (handler != null) {
            if (!deviceUpgradePresenter.activity.isFinishingOrDestroyed()) {
                Message message;
                Message obtain = Message.obtain();
                long currentTimeMillis = System.currentTimeMillis();
                long j = deviceUpgradePresenter.lastCheckTime;
                // startTime accumulates whole seconds while the first value stays the same. For
                // example, 2500 ms since the last call adds 2, and a change in the value resets it
                // to 0.
                if (j <= 0 || i != deviceUpgradePresenter.errorCode) {
                    deviceUpgradePresenter.startTime = 0L;
                    } else {
                    deviceUpgradePresenter.startTime = (currentTimeMillis - j) / 1000L + deviceUpgradePresenter.startTime;
                    }
                if (deviceUpgradePresenter.startTime >= deviceUpgradePresenter.maxWaitSeconds) {
                    obtain.obj = 100;
                    obtain.what = 1009;
                    }
                deviceUpgradePresenter.lastCheckTime = currentTimeMillis;
                deviceUpgradePresenter.pendingCount = i2;
                deviceUpgradePresenter.errorCode = i;
                // Integer division, so 90 gives 60.
                deviceUpgradePresenter.statusCheckCount = (i * 2) / 3;
                // Later branches overwrite what and obj, so the last matching case wins. If none
                // matches, what stays 0 from Message.obtain.
                if (i2 < 100 && i3 <= 0) {
                    obtain.obj = Integer.valueOf(i2);
                    obtain.what = 1008;
                    }

                    if (i2 == 100) {
                    if (i3 <= 100) {
                        // Capped so that 95 shows 100, while 80 shows 80.
                        if (i3 > 90) {
                            obtain.obj = 100;
                            message = obtain;
                        } else {
                            obtain.obj = Integer.valueOf(i3);
                            message = obtain;
                        }
                        message.what = 1009;
                        }
                    }
                // In mode 0, the message is sent only when some value lies strictly between 0 and
                // 100, and its what becomes 1010.
                if (this.retryMode != 0 || ((i > 0 && i < 100) || ((i2 > 0 && i2 < 100) || (i3 > 0 && i3 < 100)))) {
                    if (this.retryMode == 0) {
                        obtain.what = 1010;
                    }
                    // When all three values are equal, the range is split into halves: 75 gives
                    // 1009 with 50, and 30 gives 1008 with 60.
                    if (i2 > 0 && i2 == i3 && i2 == i) {
                        if (i2 > 50) {
                            obtain.obj = Integer.valueOf((i2 - 50) * 2);
                            message = obtain;
                            message.what = 1009;
                            } else {
                            obtain.obj = Integer.valueOf(i2 * 2);
                            message = obtain;
                            message.what = 1008;
                            }
                        }
                    handler.sendMessage(obtain);
                }
            }
        }
    }
    }
