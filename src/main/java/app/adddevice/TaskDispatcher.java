/*
 * Runs one small action chosen by an integer kind against a payload object, so that many unrelated
 * jobs can share a single Runnable type and be posted to views, executors or callbacks. Each
 * branch casts the payload to the type it expects, then acts on that object's fields: it sends an
 * access-point request through a device controller, drains one task from a serial worker queue,
 * cancels or times out pending requests, drives ruler auto-scroll and chronometer ticks, refreshes
 * a battery icon and firmware prompt, or restores a settings switch. Two branches repost this same
 * instance, so one object can drive a repeating loop until a field on its payload stops it.
 */
package app.adddevice;

import app.dispatch.ActionDispatcher2;
import app.dispatch.ApiCallback;


import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.o000OOo0_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.ruler.VerticalRulerView;
import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.device.common.view.Chronometer;
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity;
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;



import app.encoding.StringFormatter;

import app.util.CommonUtils2;

import app.guide.GuidePage;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.device.CloudTracker;
import app.device.Logger2;


import app.AppSession;

import app.camera.dispatch.CallbackDispatcher;


import executor.SerialExecutor;

import logging.Log2;


import com.facebook.fresco.animation.drawable.AnimatedDrawable2;


import tasks.ListenerForwarder;
import tasks.OnCanceledListener;
import tasks.ResultCallback;






import app.text2.MiscUtils;



public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch run() takes; it is final, so one instance always performs the same action
     * each time it runs.
     */
    public final int kind;
    /**
     * Is cast inside run() to whatever type the kind's branch expects, so a mismatched kind and
     * payload pair fails with ClassCastException only when run() executes, not at construction.
     */
    public final Object payload;

    /**
     * Kind values 0 to 28 have their own branch; any other value falls to the default branch,
     * which expects an ApiCallback payload. The branches that no file constructs and that can't
     * compile here (2, 4, 6, 7, 8, 10 to 14, 16 and 25) stand in the second copy under
     * src/main/java-extra.
     */
    public TaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every branch ends in return or break, so exactly one action runs per call and none falls
        // through into the next case.
        switch (kind) {
            case 0:
                ChimeApConnectPresenter presenter = (ChimeApConnectPresenter) payload;

                // The controller is created lazily and stored on the presenter, so later runs
                // reuse the same instance.
                if (presenter.helper == null) {
                    presenter.helper = new FenrofenDeviceController();
                }

                // The token is refreshed from the current session before each setAp call, so a
                // controller built in an earlier run still sends the latest session key.
                presenter.helper.updateToken(AppSession.getInstance().sessionKey);
                Logger2.logWarn(presenter.tag, "APConnect--setApRunnable--setAp--start");
                // The ActionDispatcher2 built here carries kind 18 and this dispatcher as its
                // payload, so the result of setAp is routed back through this same class.
                presenter.helper.setAp("null#relay", "null", new ActionDispatcher2(this, 18));
                return;
            case 1:
                // One worker pass: it runs at most one queued task, then gives up its worker slot.
                SerialExecutor queueWorker = (SerialExecutor) payload;
                AtomicInteger activeWorkers = queueWorker.activeWorkers;
                String workerThreadName = queueWorker.name;
                LinkedBlockingQueue<Runnable> tasks = queueWorker.tasks;

                try {
                    // poll() does not block and returns null when the queue is already empty; that
                    // case only logs a warning.
                    Runnable next = tasks.poll();

                    if (next != null) {
                        next.run();
                    } else {
                        Log2.warn(SerialExecutor.class, "%s: Worker has nothing to run", workerThreadName);
                    }
                } finally {
                    // This sits in finally, so a task that throws still decrements the
                    // active-worker count and still triggers the restart check below; the
                    // exception then propagates after this block.
                    int workers = activeWorkers.decrementAndGet();

                    // The queue is checked after the decrement, so a task added while this one ran
                    // gets another worker started instead of waiting in the queue.
                    if (!tasks.isEmpty()) {
                        queueWorker.startWorkerIfNeeded();
                    } else {
                        Log2.debug(SerialExecutor.class, "%s: worker finished; %d workers left", workerThreadName, workers);
                    }
                }

                return;

            case 3:
                ((AnimatedDrawable2) payload).unscheduleSelf(this);
                ((AnimatedDrawable2) payload).invalidateSelf();
                return;
            case 5:
                // Reports a timeout as an IOException; the warning is logged only when
                // trySetException returns true.
                IOException e = new IOException("TIMEOUT");
                if (((ResultCallback) payload).trySetException(e)) {
                    Log.w("Rpc", "No response");
                }
                return;

            case 9:
                // The listener is read and called while holding the forwarder's lock, so code that
                // synchronizes on the same lock can't swap or clear it during the call; a null
                // listener means nothing is called.
                synchronized (((ListenerForwarder) payload).lock) {
                    ListenerForwarder cancelableRequest = (ListenerForwarder) payload;
                    if (cancelableRequest.listener != null) {
                        ((OnCanceledListener) cancelableRequest.listener).onCanceled();
                    }
                }
                return;
            case 15:
                PTZRoundView ptzRoundView = (PTZRoundView) payload;
                // A null segment list is logged as null rather than by its size.
                Logger2.logWarn("initPtzControlView", "300+----" + ptzRoundView.selectedIndex + "----" + (ptzRoundView.segments == null ? "null" : String.valueOf(ptzRoundView.segments.size())));
                // The index must lie in 0 to size minus 1: with three segments, a selectedIndex of
                // 3 or -1 skips the call. The element found is cast to GuidePage, and its
                // callback's onFinish runs.
                if (ptzRoundView.segments != null && ptzRoundView.segments.size() > ptzRoundView.selectedIndex && ptzRoundView.selectedIndex >= 0) {
                    ((GuidePage) ptzRoundView.segments.get(ptzRoundView.selectedIndex)).callback.onFinish();
                }
                break;
            case 17:
                ((PullToRefreshBase) payload).requestLayout();
                break;
            case 18:
                // The ruler is reached through the DeferredActionTask's target, cast to
                // o000OOo0_2, via its OoooOOO field, and then has scroll-bar movement re-enabled;
                // case 20 does the same for the vertical ruler.
                RulerView rulerView = (RulerView) ((o000OOo0_2) ((DeferredActionTask) payload).target).OoooOOO;
                rulerView.setIsCanScrollBar(true);
                break;
            case 19:
                // 自动移动
                RulerView rulerView1 = (RulerView) payload;

                // lastDx works as a direction: -1 scrolls by +9 on x, 1 scrolls by -9, and 0 ends
                // the loop. Each pass reposts this same instance 10 ms later, so at nominal timing
                // that is about 900 px per second until lastDx is set to 0; any other nonzero
                // value keeps reposting without moving.
                if (rulerView1.lastDx != 0) {
                    if (rulerView1.lastDx == -1) {
                        rulerView1.scrollBy(9, 0);
                    } else if (rulerView1.lastDx == 1) {
                        rulerView1.scrollBy(-9, 0);
                    }
                    rulerView1.postDelayed(this, 10);
                }
                break;
            case 20:
                VerticalRulerView rulerView2 = (VerticalRulerView) ((o000OOo0_2) ((DeferredActionTask) payload).target).OoooOOO;
                rulerView2.setIsCanScrollBar(true);
                break;
            case 21:
                // 自动移动
                VerticalRulerView rulerView11 = (VerticalRulerView) payload;

                // Same 9 px every 10 ms auto-scroll, keyed on activePointerId and scrolling
                // along y; 0 stops the loop.
                if (rulerView11.activePointerId != 0) {
                    if (rulerView11.activePointerId == -1) {
                        rulerView11.scrollBy(0, 9);
                    } else if (rulerView11.activePointerId == 1) {
                        rulerView11.scrollBy(0, -9);
                    }
                    rulerView11.postDelayed(this, 10);
                }
                break;
            case 22:
                WheelView wheelView = (WheelView) payload;
                // The listener is dereferenced without a null check, so it must be set before this
                // runs; it receives the wheel's current item index.
                wheelView.listener.onItemSelected(wheelView.getCurrentItem());
                break;
            case 23:
                Chronometer chronometer = (Chronometer) payload;
                // Ticks only while running, reposting its own tick once a second; each tick sets the
                // time shown for (setBaseTime sets "now", not base) to now, so the text counts up.
                if (chronometer.running) {
                    chronometer.setBaseTime(SystemClock.elapsedRealtime());
                    chronometer.updateText();
                    chronometer.postDelayed(chronometer.tickRunnable, 1000L);
                }
                break;
            case 24:
                // The activity comes from the CallbackDispatcher's target. The icon is hidden
                // first and shown again only when device params exist, so null params leave it
                // hidden and skip the firmware steps.
                HuntCameraSettingActivity huntCameraSettingActivity = (HuntCameraSettingActivity) ((CallbackDispatcher) payload).target;

                huntCameraSettingActivity.batteryIcon.setVisibility(View.GONE);
                DeviceParams deviceParams = huntCameraSettingActivity.deviceParams;
                if (deviceParams != null) {
                    int batteryPercent = deviceParams.getBatteryPercent();
                    int chargeStatus = huntCameraSettingActivity.deviceParams.getChargeStatus();
                    // Only a charge status of exactly 1 counts as charging; every other value
                    // picks the plain icon set.
                    boolean charging = chargeStatus == 1;
                    huntCameraSettingActivity.batteryIcon.setVisibility(View.VISIBLE);

                    if (charging) {
                        // The first band whose upper bound exceeds the percentage wins. For
                        // example, 44 gives the 40 icon, 45 gives 60, 89 gives 80, and 90 or more
                        // gives 100; any value below 10, negatives included, gives 10.
                        if (batteryPercent < 10) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercent < 20) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercent < 45) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercent < 70) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercent < 90) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (batteryPercent < 10) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_10);
                        } else if (batteryPercent < 20) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_20);
                        } else if (batteryPercent < 45) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_40);
                        } else if (batteryPercent < 70) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_60);
                        } else if (batteryPercent < 90) {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            huntCameraSettingActivity.batteryIcon.setImageResource(R.drawable.battery_ico_100);
                        }
                    }

                    String tempFirmwareVersion = huntCameraSettingActivity.deviceParams.getFirmwareVersion();
                    // The firmware version is cached through saveSerial, keyed with the camera
                    // info and the given prefix, only when the reported string is non-empty.
                    if (!TextUtils.isEmpty(tempFirmwareVersion)) {
                        StringFormatter.saveSerial(huntCameraSettingActivity.cameraInfo, new StringBuilder(
                                "CACHE_FIRMWARE_VERSION_"), tempFirmwareVersion);
                    }
                    // A local update record for this serial shows the red dot; without one the dot
                    // is hidden.
                    if (CommonUtils2.getLocalFirmwareUpdate(huntCameraSettingActivity.cameraInfo.getSnNum()) != null) {
                        huntCameraSettingActivity.findViewById(R.id.iv_update_red_dot).setVisibility(View.VISIBLE);
                        if (!CloudTracker.getBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + huntCameraSettingActivity.cameraInfo.getSnNum())) {
                            // The flag is written before the dialog is created, so the prompt
                            // appears once per serial number, even if the user cancels it.
                            CloudTracker.putBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + huntCameraSettingActivity.cameraInfo.getSnNum(), true);
                            CommonUtils2.createMessageDialog(huntCameraSettingActivity, huntCameraSettingActivity.getString(R.string.alert_tips),
                                    huntCameraSettingActivity.getString(R.string.alert_device_version_low),
                                    huntCameraSettingActivity.getString(R.string.device_update), huntCameraSettingActivity.dialogListener,
                                    huntCameraSettingActivity.getString(R.string.com_cancel), huntCameraSettingActivity.dismissDialogListener, true);
                        }
                    } else {
                        huntCameraSettingActivity.findViewById(R.id.iv_update_red_dot).setVisibility(View.GONE);
                    }
                }
                break;

            case 26:
                // Cases 26 and 28 and the default branch reach the activity through the target
                // cast to OooO00o_2 and its OooO0O0 field, while case 27 uses the target directly.
                // Each one sets the switch from the callback's flag through the activity's silent
                // setter.
                ApiCallback apiCallback2 = (ApiCallback) payload;
                HuntImageSetupActivity huntImageSetupActivity = (HuntImageSetupActivity) ((androidx.preference.OooO00o_2) apiCallback2.target).OooO0O0;
                huntImageSetupActivity.setSwitchStateSilentlyCompat(huntImageSetupActivity.pictureReverseSwitch, apiCallback2.flag);
                break;
            case 27:
                // This reuses the apiCallback2 variable declared under case 26, because all cases
                // share one switch scope; it must be assigned here, since that declaration's
                // initializer runs only when case 26 runs.
                apiCallback2 = (ApiCallback) payload;
                HuntSoundSetActivity huntSoundSetActivity = (HuntSoundSetActivity) apiCallback2.target;
                huntSoundSetActivity.setSwitchStateSilently(huntSoundSetActivity.microphoneSwitch, apiCallback2.flag);
                break;
            case 28:
                apiCallback2 = (ApiCallback) payload;
                HuntSoundSetActivity huntSoundSetActivity2 = (HuntSoundSetActivity) ((androidx.preference.OooO00o_2) apiCallback2.target).OooO0O0;
                huntSoundSetActivity2.setSwitchStateSilently(huntSoundSetActivity2.speakerSwitch, apiCallback2.flag);
                break;
            default:
                // The default branch handles every kind without its own case, so any such kind
                // needs an ApiCallback payload whose target casts to OooO00o_2, or the cast
                // throws.
                ApiCallback apiCallback3 = (ApiCallback) payload;
                HuntTimeLapseActivity huntTimeLapseActivity = (HuntTimeLapseActivity) ((androidx.preference.OooO00o_2) apiCallback3.target).OooO0O0;
                huntTimeLapseActivity.setSwitchStateSilentlyCompat(huntTimeLapseActivity.timeLapseSwitch, apiCallback3.flag);
                break;
        }
    }

}
