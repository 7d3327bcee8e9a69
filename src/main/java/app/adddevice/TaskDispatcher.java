package app.adddevice;

import app.dispatch.ActionDispatcher2;
import app.dispatch.ApiCallback;

import app.anim.ValueUpdateTask;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.o000OOo0_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.google.android.gms.common.ConnectionResult;
import com.kongzue.dialogx.impl.DialogFragmentImpl;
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
import java.lang.ref.Reference;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.ble.ConnectionListener;
import api.signin.SignInCallbacks;

import app.callback5.MultiListener;

import app.encoding.StringFormatter;

import app.util.CommonUtils2;

import app.guide.GuidePage;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.device.CloudTracker;
import app.device.Logger2;

import app.callback16.CallbackAdapter;

import app.AppSession;

import app.camera.dispatch.CallbackDispatcher;

import app.tasks.DispatchRunnable;

import executor.SerialExecutor;

import logging.Log2;

import app.stop.StopState;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import gesture.GestureDragHelper;

import maps.delegate.CancelListener;
import tasks.ListenerForwarder;
import tasks.OnCanceledListener;
import tasks.ResultCallback;

import app.action.ActionHolder;

import app.dialog.AnimCallback;
import app.dialog.DialogDismissTask;
import app.dialog.DialogHolder;
import app.dialog.DialogHost;
import app.dialog.DialogShowCallback;

import app.dialog.anim.AnimatorCallback;

import app.dialog.base.DialogTag;

import app.animation.AnimatedValue;

import app.text2.MiscUtils;

import app.scene.SceneViewHolder;

import app.hunting.SettingActivityHolder;

/**
 * One Runnable that multiplexes many small jobs: kind selects the branch in run() and payload is
 * cast to the type that branch expects, so a kind paired with the wrong payload type fails with
 * ClassCastException at run time, not at construction.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Kind values 0 to 28 have their own branch; any other value falls to the default branch,
     * which expects an ApiCallback payload.
     */
    public TaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChimeApConnectPresenter presenter = (ChimeApConnectPresenter) payload;

                // The controller is created lazily and kept on the presenter, so repeated runs
                // reuse one instance and only refresh its session key.
                if (presenter.helper == null) {
                    presenter.helper = new FenrofenDeviceController();
                }

                presenter.helper.updateToken(AppSession.getInstance().sessionKey);
                Logger2.logWarn(presenter.tag, "APConnect--setApRunnable--setAp--start");
                // The ActionDispatcher2 built here carries kind 18 and this dispatcher as its
                // payload, so the result of setAp is routed back through this same class.
                presenter.helper.setAp("null#relay", "null", new ActionDispatcher2(this, 18));
                return;
            case 1:
                SerialExecutor queueWorker = (SerialExecutor) payload;
                AtomicInteger activeWorkers = queueWorker.activeWorkers;
                String workerThreadName = queueWorker.name;
                LinkedBlockingQueue<Runnable> tasks = queueWorker.tasks;

                try {
                    // poll never blocks; an empty queue at this point means another worker already
                    // took the task, which is logged rather than treated as an error.
                    Runnable next = tasks.poll();

                    if (next != null) {
                        next.run();
                    } else {
                        Log2.warn(SerialExecutor.class, "%s: Worker has nothing to run", workerThreadName);
                    }
                } finally {
                    // The finally block keeps the active-worker count right even when the task
                    // throws, and decrements before checking the queue so the count seen by
                    // scheduleNext already excludes this worker.
                    int workers = activeWorkers.decrementAndGet();

                    // A task added after poll but before this check is picked up here by
                    // scheduling another worker, so no queued task is left without one.
                    if (!tasks.isEmpty()) {
                        queueWorker.startWorkerIfNeeded();
                    } else {
                        Log2.debug(SerialExecutor.class, "%s: worker finished; %d workers left", workerThreadName, workers);
                    }
                }

                return;

            case 2:
                // All reads and writes of the stop state happen under the payload's monitor, so
                // the flag reset and the timing check cannot interleave with a touch from another
                // thread.
                synchronized (payload) {
                    StopState state = (StopState) payload;
                    // Cleared first so that scheduleStop below is free to schedule again.
                    state.scheduled = false;
                    // Stops only after more than 2000 ms without a touch; a touch 1500 ms ago
                    // reschedules instead, so each new touch pushes the stop back.
                    if (state.clock.now() - state.lastTouchMillis > 2000L) {
                        // A running holder is told through its listener instead of being stopped
                        // directly; an idle one is stopped at once.
                        if (((StopState) payload).holder.running) {
                            if (((StopState) payload).holder.stopListener != null) {
                                ((StopState) payload).holder.stopListener.onStop();
                            }
                        } else {
                            ((StopState) payload).holder.stopNow();
                        }
                    } else {
                        ((StopState) payload).scheduleStop();
                    }
                }
                return;
            // Removes this pending frame callback before invalidating, so the drawable does not
            // keep a stale scheduled tick while redrawing.
            case 3:
                ((AnimatedDrawable2) payload).unscheduleSelf(this);
                ((AnimatedDrawable2) payload).invalidateSelf();
                return;
            case 4:
                ((GestureDragHelper) payload).setDragState(0);
                return;
            case 5:
                // Reports a timeout as an IOException; the warning is logged only when
                // trySetException returns true.
                IOException e = new IOException("TIMEOUT");
                if (((ResultCallback) payload).trySetException(e)) {
                    Log.w("Rpc", "No response");
                }
                return;

            case 6:
                ((ConnectionListener) payload).handleConnected();
                return;
            case 7:
                ConnectionListener connectionListener = (ConnectionListener) ((CallbackAdapter) payload).payload;
                String name = connectionListener.client.getClass().getName();
                ((com.google.android.gms.common.api.Api.Client) connectionListener.client).disconnect(
                        name.concat(" disconnecting because it was signed out."));
                return;
            case 8:
                // Error code 4 is passed to the connection listener as a failed ConnectionResult
                // with no resolution and no message.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                ((SignInCallbacks) payload).connectionListener.notifyConnectionResult(connectionResult);
                return;

            case 9:
                // The listener check and the onCanceled call share the request's lock, so the
                // listener cannot be swapped or cleared between the two.
                synchronized (((ListenerForwarder) payload).lock) {
                    ListenerForwarder cancelableRequest = (ListenerForwarder) payload;
                    if (cancelableRequest.listener != null) {
                        ((OnCanceledListener) cancelableRequest.listener).onCanceled();
                    }
                }
                return;
            case 10:
                ((ActionHolder) payload).action.execute();
                break;
            case 11:
                MultiListener multiListener = (MultiListener) payload;

                DialogHost dialogHost = (DialogHost) multiListener.target;
                DialogHost multiListener2 = (DialogHost) multiListener.target;
                // A dialog whose tag has no context any more is skipped, since the enter animation
                // below needs a context to load its resources.
                if (dialogHost.tagInfo.getContext() == null) {
                    return;
                }
                // The animator callback is created once and cached on the tag, so later shows
                // reuse the same instance.
                AnimatorCallback animatorCallback = multiListener2.tagInfo.animatorCallback;
                if (multiListener2.tagInfo.animatorCallback == null) {
                    animatorCallback = new AnimatorCallback(multiListener2, 3);
                    multiListener2.tagInfo.animatorCallback = animatorCallback;
                }
                AnimatorCallback enterCallback;
                enterCallback = animatorCallback;

                DialogHost dialogHost2 = (DialogHost) enterCallback.target;
                DialogTag dialogTag = dialogHost2.tagInfo;
                Animation enterAnimation = AnimationUtils.loadAnimation(dialogTag.getContext(), R.anim.anim_dialogx_default_enter);

                // the duration falls back to the content view's running animation
                Animation timingAnimation = enterAnimation;
                if (enterAnimation == null && dialogHost2.contentView.getAnimation() != null) {
                    timingAnimation = dialogHost2.contentView.getAnimation();
                }
                // Duration order: 300 ms by default, then the loaded animation's own non-zero
                // duration, then overrideDuration when it is 0 or more, which wins even over a
                // longer animation; for example an override of 0 shows the dialog at once.
                long animTime = 300;
                if (timingAnimation != null && timingAnimation.getDuration() != 0) {
                    animTime = timingAnimation.getDuration();
                }
                if (dialogTag.overrideDuration >= 0) {
                    animTime = dialogTag.overrideDuration;
                }
                // The interpolator and duration are set on the loaded animation itself; a null
                // from loadAnimation would throw here even though the fallback above tolerated it.
                enterAnimation.setInterpolator(new DecelerateInterpolator());
                enterAnimation.setDuration(animTime);
                dialogHost2.contentView.startAnimation(enterAnimation);
                // Runs a 0 to 1 progress value alongside the view animation and the alpha fade,
                // all three sharing animTime so they finish together.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(animTime);
                valueAnimator.addUpdateListener(new AnimCallback(0, enterCallback));
                valueAnimator.start();
                dialogHost2.layout.animate().setDuration(animTime).alpha(1).setInterpolator(new DecelerateInterpolator()).setListener(null);
                new DialogShowCallback().onShow();
                // Moves the dialog's lifecycle to RESUMED after it is shown; failures here are
                // swallowed so they cannot break the show.
                androidx.lifecycle.oo0o0Oo_2 lifecycleRegistry = multiListener2.tagInfo.lifecycleRegistry;
                androidx.lifecycle.o000oOoO_2 resumedState = androidx.lifecycle.o000oOoO_2.RESUMED;
                if (lifecycleRegistry != null) {
                    try {
                        lifecycleRegistry.OooO0Oo("setCurrentState");
                        lifecycleRegistry.OooO0o(resumedState);
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 12:
                DialogHost dialogHost4 = ((DialogDismissTask) payload).host;
                // Hides the layout at once, before the owning window or fragment is torn down
                // below.
                if (dialogHost4.layout != null) {
                    dialogHost4.layout.setVisibility(8);
                }
                Reference<View> dialogDismissTask4 = dialogHost4.tagInfo.anchor;
                View view = dialogDismissTask4 == null ? null : dialogDismissTask4.get();
                View view2 = view;
                if (view2 != null) {
                    DialogTag dialogTag2 = (DialogTag) view2.getTag();
                    StringBuilder sb = new StringBuilder();
                    sb.append(dialogTag2.getDialogId());
                    sb.append(".dismiss");
                    Log.i(">>>", sb.toString());
                    // The tag is taken out of the active list and its view reference cleared
                    // before the dismissal, so it is no longer counted as showing.
                    CopyOnWriteArrayList<DialogTag> copyOnWriteArrayList = DialogTag.activeTags;
                    if (copyOnWriteArrayList != null) {
                        copyOnWriteArrayList.remove(dialogTag2);
                    }
                    Reference<View> reference10 = dialogTag2.viewRef;
                    if (reference10 != null) {
                        reference10.clear();
                    }
                    // The mapped view type picks how the dialog is removed: 1 removes its window
                    // view directly, 2 dismisses the dialog fragment, 3 does nothing here, and any
                    // other value posts the removal to the main handler.
                    int kindOf = androidx.camera.camera2.internal.o00O0O_2.OooOOO0(dialogTag2.viewType);
                    if (kindOf != 1) {
                        if (kindOf != 2) {
                            if (kindOf != 3) {
                                DispatchRunnable dispatchRunnable = new DispatchRunnable(24, view2, dialogTag2);
                                DialogTag.mainHandler().post(dispatchRunnable);
                            }
                        } else if (dialogTag2.dialogRef != null && dialogTag2.dialogRef.get() != null) {
                            ((DialogFragmentImpl) dialogTag2.dialogRef.get()).dismissAllowingStateLoss();
                        }
                    } else {
                        // Removes the parent of the anchor view from the window manager, because
                        // that parent is the view that was added as the window.
                        DialogTag dialogTag3 = (DialogTag) view2.getTag();
                        if (dialogTag3 != null && dialogTag3.getContext() != null) {
                            ((WindowManager) dialogTag3.getContext().getSystemService("window")).removeViewImmediate((View) view2.getParent());
                        }
                    }
                }
                return;
            case 13:
                DialogHost dialogHost5 = (DialogHost) ((DialogHolder) payload).payload.host;
                // Shows only when priority is 0 or more; -1 and below keep the dialog queued.
                if (dialogHost5.tagInfo.priority > -1) {
                    dialogHost5.show();
                }
                break;
            case 14:
                AnimatedValue animatedValue = (AnimatedValue) payload;
                // Blocks its thread until the animation stops, so it must run on a background
                // thread; frames are posted to the main looper instead.
                while (animatedValue.running) {
                    long currentTimeMillis = System.currentTimeMillis() - animatedValue.startTime;
                    long j = animatedValue.duration;
                    if (currentTimeMillis < j) {
                        // Progress is elapsed time over duration; 150 ms into a 600 ms run gives
                        // 0.25 before the interpolator is applied.
                        float f = ((float) currentTimeMillis) / ((float) j);
                        TimeInterpolator timeInterpolator = animatedValue.interpolator;
                        if (timeInterpolator != null) {
                            f = timeInterpolator.getInterpolation(f);
                        }

                        float scaleAndOffset = MiscUtils.scaleAndOffset(animatedValue.end, animatedValue.start, f, animatedValue.start);
                        if (animatedValue.listener != null) {
                            if (animatedValue.handler == null) {
                                animatedValue.handler = new Handler(Looper.getMainLooper());
                            }
                            animatedValue.handler.post(new ValueUpdateTask(this, scaleAndOffset, 1));
                        }
                    } else {
                        animatedValue.running = false;
                        int i2 = animatedValue.repeatCount;
                        // A repeatCount of -1 repeats without end; otherwise the run restarts
                        // until repeatIndex reaches repeatCount, so repeatCount 2 gives three
                        // passes in all.
                        if (i2 == -1 || animatedValue.repeatIndex < i2) {
                            animatedValue.repeatIndex++;
                            animatedValue.startTime = System.currentTimeMillis();
                            animatedValue.running = true;
                        }
                    }
                    try {
                        // frameDelay sets the frame rate; an interrupt is only printed and does
                        // not end the loop, which stops only when running is false.
                        Thread.sleep(animatedValue.frameDelay);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            case 15:
                PTZRoundView ptzRoundView = (PTZRoundView) payload;
                // segments.size() is read here before the null check on the next line, so a null
                // list throws at this log call.
                Logger2.logWarn("initPtzControlView", "300+----" + ptzRoundView.selectedIndex + "----" + ptzRoundView.segments.size());
                // The index is range checked so that a stale selection after the segment list
                // shrinks does nothing instead of throwing.
                if (ptzRoundView.segments != null && ptzRoundView.segments.size() > ptzRoundView.selectedIndex && ptzRoundView.selectedIndex >= 0) {
                    ((GuidePage) ptzRoundView.segments.get(ptzRoundView.selectedIndex)).callback.onFinish();
                }
                break;
            case 16:
                SceneViewHolder sceneViewHolder = ((SceneViewHolder) payload);
                // Both flags are cleared with the removal so the holder is not treated as attached
                // or shown afterwards.
                sceneViewHolder.host.container.removeView(sceneViewHolder.childView);
                sceneViewHolder.attached = false;
                sceneViewHolder.visible = false;
                break;
            case 17:
                ((PullToRefreshBase) payload).requestLayout();
                break;
            case 18:
                RulerView rulerView = (RulerView) ((o000OOo0_2) ((DeferredActionTask) payload).target).OoooOOO;
                rulerView.setIsCanScrollBar(true);
                break;
            case 19:
                // 自动移动
                RulerView rulerView1 = (RulerView) payload;

                // lastDx of -1 scrolls right and 1 scrolls left by 9 px every 10 ms, about 900 px
                // per second; 0 stops the repost loop, and any other non-zero value keeps
                // reposting without scrolling.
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

                // Same 9 px every 10 ms auto-scroll, keyed on activePointerId and still scrolling
                // along x; 0 stops the loop.
                if (rulerView11.activePointerId != 0) {
                    if (rulerView11.activePointerId == -1) {
                        rulerView11.scrollBy(9, 0);
                    } else if (rulerView11.activePointerId == 1) {
                        rulerView11.scrollBy(-9, 0);
                    }
                    rulerView11.postDelayed(this, 10);
                }
                break;
            case 22:
                WheelView wheelView = (WheelView) payload;
                wheelView.listener.onItemSelected(wheelView.getCurrentItem());
                break;
            case 23:
                Chronometer chronometer = (Chronometer) payload;
                // Ticks only while running, reposting its own tick once a second; the base time is
                // reset to now on every tick.
                if (chronometer.running) {
                    chronometer.setBaseTime(SystemClock.elapsedRealtime());
                    chronometer.updateText();
                    chronometer.postDelayed(chronometer.tickRunnable, 1000L);
                }
                break;
            case 24:
                HuntCameraSettingActivity huntCameraSettingActivity = (HuntCameraSettingActivity) ((CallbackDispatcher) payload).target;

                // The icon stays hidden when there are no device params, and is shown only once
                // they exist.
                huntCameraSettingActivity.batteryIcon.setVisibility(View.GONE);
                DeviceParams deviceParams = huntCameraSettingActivity.deviceParams;
                if (deviceParams != null) {
                    int batteryPercent = deviceParams.getBatteryPercent();
                    int chargeStatus = huntCameraSettingActivity.deviceParams.getChargeStatus();
                    // Only charge status 1 counts as charging and selects the charging icon set.
                    boolean charging = chargeStatus == 1;
                    huntCameraSettingActivity.batteryIcon.setVisibility(View.VISIBLE);

                    if (charging) {
                        // The bands are uneven: below 10, 20, 45, 70 and 90; for example 44
                        // percent shows the 40 icon and 45 percent the 60 icon, and anything from
                        // 90 up, including values above 100, shows the full icon.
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
                    if (!TextUtils.isEmpty(tempFirmwareVersion)) {
                        StringFormatter.saveSerial(huntCameraSettingActivity.cameraInfo, new StringBuilder(
                                "CACHE_FIRMWARE_VERSION_"), tempFirmwareVersion);
                    }
                    if (CommonUtils2.getLocalFirmwareUpdate(huntCameraSettingActivity.cameraInfo.getSnNum()) != null) {
                        huntCameraSettingActivity.findViewById(R.id.iv_update_red_dot).setVisibility(View.VISIBLE);
                        // The low-version prompt is shown once per serial number: the flag is set
                        // before the dialog opens, so later visits only show the red dot.
                        if (!CloudTracker.getBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + huntCameraSettingActivity.cameraInfo.getSnNum())) {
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

            case 25:
                HuntCameraSettingNewActivity huntCameraSettingNewActivity = (HuntCameraSettingNewActivity) ((SettingActivityHolder) payload).target;
                // This branch does the same battery, firmware cache and update prompt steps as
                // kind 24, for the newer settings screen.
                huntCameraSettingNewActivity.batteryIcon.setVisibility(View.GONE);
                DeviceParams deviceParams2 = huntCameraSettingNewActivity.deviceParams;
                if (deviceParams2 != null) {
                    int batteryPercent = deviceParams2.getBatteryPercent();
                    int chargeStatus = huntCameraSettingNewActivity.deviceParams.getChargeStatus();
                    boolean charging = chargeStatus == 1;
                    huntCameraSettingNewActivity.batteryIcon.setVisibility(View.VISIBLE);

                    if (charging) {
                        if (batteryPercent < 10) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercent < 20) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercent < 45) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercent < 70) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercent < 90) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (batteryPercent < 10) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_10);
                        } else if (batteryPercent < 20) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_20);
                        } else if (batteryPercent < 45) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_40);
                        } else if (batteryPercent < 70) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_60);
                        } else if (batteryPercent < 90) {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            huntCameraSettingNewActivity.batteryIcon.setImageResource(R.drawable.battery_ico_100);
                        }
                    }

                    String tempFirmwareVersion = huntCameraSettingNewActivity.deviceParams.getFirmwareVersion();
                    if (!TextUtils.isEmpty(tempFirmwareVersion)) {
                        StringFormatter.saveSerial(huntCameraSettingNewActivity.cameraInfo, new StringBuilder(
                                "CACHE_FIRMWARE_VERSION_"), tempFirmwareVersion);
                    }
                    if (CommonUtils2.getLocalFirmwareUpdate(huntCameraSettingNewActivity.cameraInfo.getSnNum()) != null) {
                        huntCameraSettingNewActivity.findViewById(R.id.iv_update_red_dot).setVisibility(View.VISIBLE);
                        if (!CloudTracker.getBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + huntCameraSettingNewActivity.cameraInfo.getSnNum())) {
                            CloudTracker.putBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + huntCameraSettingNewActivity.cameraInfo.getSnNum(), true);
                            CommonUtils2.createMessageDialog(huntCameraSettingNewActivity, huntCameraSettingNewActivity.getString(R.string.alert_tips),
                                    huntCameraSettingNewActivity.getString(R.string.alert_device_version_low),
                                    huntCameraSettingNewActivity.getString(R.string.device_update), huntCameraSettingNewActivity.dialogListener,
                                    huntCameraSettingNewActivity.getString(R.string.com_cancel), huntCameraSettingNewActivity.dismissDialogListener, true);
                        }
                    } else {
                        huntCameraSettingNewActivity.findViewById(R.id.iv_update_red_dot).setVisibility(View.GONE);
                    }
                }
                break;
            case 26:
                ApiCallback apiCallback2 = (ApiCallback) payload;
                HuntImageSetupActivity huntImageSetupActivity = (HuntImageSetupActivity) ((androidx.preference.OooO00o_2) apiCallback2.target).OooO0O0;
                // Sets the switch to the stored value through the silent setter, so restoring it
                // does not fire the change handler again.
                huntImageSetupActivity.setSwitchStateSilentlyCompat(huntImageSetupActivity.pictureReverseSwitch, apiCallback2.flag);
                break;
            case 27:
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
                ApiCallback apiCallback3 = (ApiCallback) payload;
                HuntTimeLapseActivity huntTimeLapseActivity = (HuntTimeLapseActivity) ((androidx.preference.OooO00o_2) apiCallback3.target).OooO0O0;
                huntTimeLapseActivity.setSwitchStateSilentlyCompat(huntTimeLapseActivity.timeLapseSwitch, apiCallback3.flag);
                break;
        }
    }

    public TaskDispatcher(SignInCallbacks callbacks) {
        this.kind = 8;
        Objects.requireNonNull(callbacks);
        this.payload = callbacks;
    }
}
