/*
 * One CountDownTimer subclass serves many unrelated screens and presenters. The constructor stores
 * a numeric type and a target object, and onTick and onFinish switch on that type, cast the target
 * to the class that type expects, and then update its views, post values or send handler messages.
 * The chosen constructor fixes the duration and tick interval: 60 s with 1 s ticks for the
 * activity constructor, 3 s for the splash, caller-given values for the generic, voice mail and
 * first upgrade variants, and 120 s with 4 s ticks for the second upgrade variant. The type must
 * match the target's runtime class, or the cast in a callback throws ClassCastException. Any type
 * outside 0 to 12 falls to the default branch, which treats the target as a ConnectHelper.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.CountDownTimer;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.user.PasswordActivity;
import com.dormelin.weeye.view.activity.user.EmailViewModel;

import java.util.Random;

import app.util.ToastLogUploader;

import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.VoiceMailHolder;
import app.dispatch6.DeviceUpgradePresenter2;

import app.device.CameraSearcher;
import app.device.FileLogger;

import app.devicecontrol.ConnectHelper;
import app.callback13.CameraCallback;
import app.adddevice.QRCodePresenter;
import app.devicesetup.adapter.CommonHelper;
import app.customer.PageState;
import app.customer.RegisterContext;
import com.tencent.mm.opensdk.channel.OooO00o_2;

public final class CollectCountDownTimer extends CountDownTimer {
    // Selects which target object this timer drives and how it reacts
    public final int type;
    /**
     * Held as Object and cast inside each callback according to type, so a wrong pairing only
     * fails when a tick or the finish arrives.
     */
    public final Object target;

    /**
     * Fixed 60 s run with 1 s ticks; for types 0 and 1, onFinish reports the end of this run as a
     * BLE connect timeout.
     */
    public CollectCountDownTimer(BaseActivity baseActivity, int i) {
        super(60000L, 1000L);
        this.type = i;
        this.target = baseActivity;
    }

    private final void ignoreTick(long millisUntilFinished) {}

    /**
     * Runs once, when the full duration elapses without cancel; each case carries out the timeout
     * action for its own target.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                FingerprintCollectPrepareActivity fingerprintCollectPrepareActivity = (FingerprintCollectPrepareActivity) obj;
                fingerprintCollectPrepareActivity.dismissLoading();
                ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_timeout_tip, fingerprintCollectPrepareActivity.getString(R.string.com_ble_connect_timeout));
                // Resets the device client's net configuration first, then restarts the BLE scan
                // with 0, so the timed-out connection attempt starts over.
                fingerprintCollectPrepareActivity.deviceClient.resetNetConfig();
                fingerprintCollectPrepareActivity.startBleScan(0);
                break;
            case 1:
                PalmVeinCollectPrepareActivity palmVeinCollectPrepareActivity = (PalmVeinCollectPrepareActivity) obj;
                palmVeinCollectPrepareActivity.dismissLoading();
                ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_timeout_tip, palmVeinCollectPrepareActivity.getString(R.string.com_ble_connect_timeout));
                // Same retry shape as type 0, but it resets through bleManager and resends the
                // collect command instead of rescanning.
                palmVeinCollectPrepareActivity.bleManager.resetNetConfig();
                palmVeinCollectPrepareActivity.sendCollectCommand(0);
                break;
            // -1 marks the end; ticks post whole seconds left on the same LiveData, and those are
            // never negative, so observers can tell the two apart.
            case 2:
                ((EmailViewModel) obj).getErrorResult().postValue(-1);
                break;
            case 3:
                QRCodePresenter qRCodePresenter = (QRCodePresenter) obj;
                // The QR code is shown again before the camera search is torn down below.
                qRCodePresenter.showQrCode();
                ConnectHelper connectHelper = qRCodePresenter.qrGenerator;
                if (connectHelper != null) {
                    // Clears the shared searcher instance, then stops both the player's IPC search
                    // and its monitor.
                    CameraSearcher.sharedInstance = null;
                    CameraPlayer cameraPlayer = (CameraPlayer) ((CameraSearcher) connectHelper.session).player;
                    cameraPlayer.stopsearchIPC2();
                    cameraPlayer.stopmonitor();
                    // The helper keeps another timer in strokeColor, and that timer is cancelled
                    // when present.
                    CollectCountDownTimer collectCountDownTimer = (CollectCountDownTimer) connectHelper.strokeColor;
                    if (collectCountDownTimer != null) {
                        collectCountDownTimer.cancel();
                        break;
                    }
                }
                break;
            case 4:
                SirenView sirenView = (SirenView) obj;
                // Returns the siren view to idle: the countdown text is disabled, the play control
                // becomes visible (0 is VISIBLE), the countdown layout is hidden (8 is GONE), and
                // the control is re-enabled.
                sirenView.sirenTimeText.setEnabled(false);
                sirenView.tvPlayControl.setVisibility(0);
                sirenView.sirenTimeLayout.setVisibility(8);
                sirenView.tvPlayControl.setEnabled(true);
                break;
            case 5:
                PairSirenView pairSirenView = (PairSirenView) obj;
                pairSirenView.sirenTimeText.setEnabled(false);
                pairSirenView.tvPlayControl.setVisibility(0);
                pairSirenView.sirenTimeLayout.setVisibility(8);
                pairSirenView.tvPlayControl.setEnabled(true);
                break;
            case 6:
                // Same idle reset as types 4 and 5; this view also calls setSirenView(true) before
                // the control is enabled.
                LockSirenView lockSirenView = (LockSirenView) obj;
                lockSirenView.sirenTimeView.setEnabled(false);
                lockSirenView.tvPlayControl.setVisibility(0);
                lockSirenView.sirenTimeLayout.setVisibility(8);
                lockSirenView.setSirenView(true);
                lockSirenView.tvPlayControl.setEnabled(true);
                break;
            case 7:
                FileLogger.logWarn("tag", "countDownTimer--onFinish: ");
                SplashActivity splashActivity = (SplashActivity) obj;
                int initialState = SplashActivity.DEFAULT_NOTIFY_MSG;
                // Cancels the activity's own timer and drops its reference before navigating, so
                // the activity no longer holds a finished timer.
                CountDownTimer countDownTimer = splashActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    splashActivity.countDownTimer = null;
                }
                splashActivity.navigateToMainOrLogin();
                break;
            case 8:
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) obj;
                FileLogger.logWarn(deviceUpgradePresenter.tag, "--->upgrade-reboot timer done!");
                // timerStarted is cleared whatever happens next; 3003 goes out only while the
                // activity is alive and no upgrade is running.
                deviceUpgradePresenter.timerStarted = false;
                if (!deviceUpgradePresenter.activity.isFinishingOrDestroyed() && !deviceUpgradePresenter.upgrading) {
                    deviceUpgradePresenter.handler.sendEmptyMessage(3003);
                    break;
                }
                break;
            case 9:
                ((VoiceMailHolder) obj).finishRecording();
                break;
            case 10:
                DeviceUpgradePresenter2 deviceUpgradePresenter22 = (DeviceUpgradePresenter2) obj;
                FileLogger.logWarn(deviceUpgradePresenter22.tag, "reboot timer done!");
                // Logs the final progress and the isUpgrading flag before the same alive-and-idle
                // guard that type 8 uses.
                CommonHelper.appendBoolAndSend(new StringBuilder("upgrade startQueryReboot onFinish:").append(deviceUpgradePresenter22.progress).append(" "), deviceUpgradePresenter22.isUpgrading, deviceUpgradePresenter22.tag);
                if (!deviceUpgradePresenter22.activity.isFinishingOrDestroyed() && !deviceUpgradePresenter22.isUpgrading) {
                    deviceUpgradePresenter22.handler.sendEmptyMessage(3003);
                    break;
                }
                break;
            // Zero tells the password screen that the countdown has ended.
            case 11:
                ((PasswordActivity) ((PageState) obj).view).updateCountdown(0);
                break;
            // Zero tells the register screen that the countdown has ended.
            case 12:
                ((RegisterContext) obj).registerActivity.updateCountdown(0);
                break;
            default:
                // Reports 0 seconds left to the helper's callback, then completion.
                ConnectHelper connectHelper2 = (ConnectHelper) obj;
                ((CameraCallback) connectHelper2.rect).onStatusChanged(0);
                ((CameraCallback) connectHelper2.rect).onComplete();
                break;
        }
    }

    /**
     * Receives the milliseconds left on each tick; most cases convert them to whole seconds with j
     * / 1000, which truncates, e.g. 59400 ms gives 59.
     */
    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                FingerprintCollectPrepareActivity fingerprintCollectPrepareActivity = (FingerprintCollectPrepareActivity) obj;
                FileLogger.logError(fingerprintCollectPrepareActivity.className, "startCountDownTimer onTick = " + (j / 1000));
                break;
            case 1:
                PalmVeinCollectPrepareActivity palmVeinCollectPrepareActivity = (PalmVeinCollectPrepareActivity) obj;
                FileLogger.logError(palmVeinCollectPrepareActivity.className, "startCountDownTimer onTick = " + (j / 1000));
                break;
            case 2:
                ((EmailViewModel) obj).getErrorResult().postValue((int) (j / 1000));
                break;
            case 3:
                break;
            case 4:
                SirenView sirenView = (SirenView) obj;
                // Keeps the countdown text disabled while it shows the seconds left, e.g. 4500 ms
                // shows 4.
                sirenView.sirenTimeText.setEnabled(false);
                sirenView.sirenTimeText.setText(String.valueOf((int) (j / 1000)));
                break;
            case 5:
                PairSirenView pairSirenView = (PairSirenView) obj;
                pairSirenView.sirenTimeText.setEnabled(false);
                pairSirenView.sirenTimeText.setText(String.valueOf((int) (j / 1000)));
                break;
            case 6:
                LockSirenView lockSirenView = (LockSirenView) obj;
                lockSirenView.sirenTimeView.setEnabled(false);
                lockSirenView.sirenTimeView.setText(String.valueOf((int) (j / 1000)));
                break;
            case 7:
                FileLogger.logWarn("tag", "countDownTimer--onTick: " + j);
                SplashActivity splash = (SplashActivity) obj;
                // The skip label shows the whole seconds left of the advertisement.
                splash.runOnUiThread(() -> splash.countDownText.setText(splash.getString(R.string.com_skip) + " " + (j / 1000)));
                break;
            case 8:
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) obj;
                Handler handler = deviceUpgradePresenter.handler;
                OooO00o_2.OooOo0o(new StringBuilder("--->upgrade-reboot timer remaining: "), deviceUpgradePresenter.tag, deviceUpgradePresenter.statusCheckCount);
                // Ticks after the activity finishes, or during an active upgrade, change nothing.
                if (!deviceUpgradePresenter.activity.isFinishingOrDestroyed() && !deviceUpgradePresenter.upgrading) {
                    // upgradeStep rises by maxRetries on each tick and is capped at 33, and
                    // statusCheckCount is then upgradeStep + 66, so it tops out at 99. Example:
                    // step 30 with maxRetries 5 gives 35, which is capped to 33, giving a count of
                    // 99.
                    int step = deviceUpgradePresenter.upgradeStep + deviceUpgradePresenter.maxRetries;
                    deviceUpgradePresenter.upgradeStep = step;
                    if (step >= 33) {
                        deviceUpgradePresenter.upgradeStep = 33;
                    }
                    deviceUpgradePresenter.statusCheckCount = deviceUpgradePresenter.upgradeStep + 66;
                    OooO00o_2.OooOo0o(new StringBuilder("--->upgrade-reboot timer remaining: "), deviceUpgradePresenter.tag, deviceUpgradePresenter.upgradeStep);
                    if (deviceUpgradePresenter.upgradeStep >= 100) {
                        handler.sendEmptyMessage(3003);
                        break;
                    } else {
                        // Because upgradeStep was capped at 33 just above, every tick that passes
                        // the guard takes this branch and sends 3001.
                        handler.sendEmptyMessage(3001);
                        break;
                    }
                }
                break;
            case 9:
                VoiceMailHolder voiceMailHolder = (VoiceMailHolder) obj;
                int newCount = voiceMailHolder.elapsedSeconds + 1;
                voiceMailHolder.elapsedSeconds = newCount;
                // Ticks arrive every 100 ms, so timeoutSeconds times ten ticks is timeoutSeconds
                // seconds. Example: timeoutSeconds 3 allows 30 ticks before finishRecording.
                if (newCount <= voiceMailHolder.timeoutSeconds * 10) {
                    // 1005 is sent on every tick that is still within the limit.
                    voiceMailHolder.handler.sendEmptyMessage(1005);
                    break;
                } else {
                    voiceMailHolder.finishRecording();
                    break;
                }
            case 10:
                DeviceUpgradePresenter2 deviceUpgradePresenter2 = (DeviceUpgradePresenter2) obj;
                String tag = deviceUpgradePresenter2.tag;
                Handler handler2 = deviceUpgradePresenter2.handler;
                FileLogger.logWarn(tag, "reboot timer remaining: " + (j / 1000));
                // Returns instead of breaking; nothing follows the switch, so the effect is the
                // same.
                if (deviceUpgradePresenter2.activity.isFinishingOrDestroyed() || deviceUpgradePresenter2.isUpgrading) {
                    return;
                }
                // nextInt(2) yields 0 or 1, so progress grows by 1 or 2 per 4 s tick. Starting
                // from 0, it needs at least 50 ticks to reach 100, while a 120 s run gives about
                // 30 ticks.
                deviceUpgradePresenter2.progress = new Random().nextInt(2) + deviceUpgradePresenter2.progress + 1;
                OooO00o_2.OooOo0o(new StringBuilder("upgrade startQueryReboot onTick:"), deviceUpgradePresenter2.tag, deviceUpgradePresenter2.progress);
                // 3002 is sent at 100 or more, 3001 otherwise.
                if (deviceUpgradePresenter2.progress >= 100) {
                    handler2.sendEmptyMessage(3002);
                    return;
                } else {
                    handler2.sendEmptyMessage(3001);
                    return;
                }
            // The password screen receives the whole seconds left on each tick.
            case 11:
                ((PasswordActivity) ((PageState) obj).view).updateCountdown((int) (j / 1000));
                break;
            // The register screen receives the whole seconds left on each tick.
            case 12:
                ((RegisterContext) obj).registerActivity.updateCountdown((int) (j / 1000));
                break;
            default:
                CameraCallback cameraCallback = (CameraCallback) ((ConnectHelper) obj).rect;
                // When rect is null the tick is skipped; otherwise the callback gets the whole
                // seconds left.
                if (cameraCallback != null) {
                    cameraCallback.onStatusChanged((int) (j / 1000));
                    break;
                }
                break;
        }
    }

    /**
     * Generic form with a caller-chosen duration and 1 s ticks; the caller supplies both the type
     * and a target of the class that type expects.
     */
    public CollectCountDownTimer(Object obj, int i, long j) {
        super(j, 1000L);
        this.type = i;
        this.target = obj;
    }

    /**
     * Fixed 3 s splash countdown with 1 s ticks, always type 7.
     */
    public CollectCountDownTimer(SplashActivity splashActivity) {
        super(3000L, 1000L);
        this.type = 7;
        this.target = splashActivity;
    }

    public CollectCountDownTimer(VoiceMailHolder voiceMailHolder, long j) {
        // Ticks every 100 ms, which is what the timeoutSeconds times ten check in onTick relies on.
        super(j, 100L);
        this.type = 9;
        this.target = voiceMailHolder;
    }

    /**
     * Type 8 takes both the duration and the tick interval from the caller; the per-tick step
     * increase in onTick does not depend on that interval.
     */
    public CollectCountDownTimer(DeviceUpgradePresenter deviceUpgradePresenter, long j, long j2) {
        super(j, j2);
        this.type = 8;
        this.target = deviceUpgradePresenter;
    }

    /**
     * Fixed 120 s at 4 s ticks, which gives about 30 progress updates, always type 10.
     */
    public CollectCountDownTimer(DeviceUpgradePresenter2 deviceUpgradePresenter2) {
        super(120000L, 4000L);
        this.type = 10;
        this.target = deviceUpgradePresenter2;
    }
}
