package app.adddevice;

import app.anim.ValueUpdateTask;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import com.google.android.gms.common.ConnectionResult;
import com.kongzue.dialogx.impl.DialogFragmentImpl;
import java.lang.ref.Reference;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import app.ble.ConnectionListener;
import api.signin.SignInCallbacks;
import app.callback5.MultiListener;
import app.callback16.CallbackAdapter;
import app.tasks.DispatchRunnable;
import app.stop.StopState;
import gesture.GestureDragHelper;
import app.action.ActionHolder;
import app.dialog.AnimCallback;
import app.dialog.DialogDismissTask;
import app.dialog.DialogHolder;
import app.dialog.DialogHost;
import app.dialog.DialogShowCallback;
import app.dialog.anim.AnimatorCallback;
import app.dialog.base.DialogTag;
import app.animation.AnimatedValue;
import app.scene.SceneViewHolder;
import app.hunting.SettingActivityHolder;
import android.view.View;
import java.io.IOException;
import com.velrizo.smarteye.R;
import android.util.Log;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.DeviceParams;
import app.util.CommonUtils2;
import app.device.CloudTracker;
import app.encoding.StringFormatter;
import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;
import app.text2.MiscUtils;
import maps.delegate.CancelListener;

/**
 * Second copy of TaskDispatcher, outside the build: the kinds that no file constructs and that
 * name classes that exist nowhere or that README keeps out (2, the stop timer; 4, a drag helper;
 * 6 to 8, Play services' sign-in connection; 10 to 14, a DialogX dialog's show, dismiss and
 * animation; 16, a scene holder that only AnimationCallback kind 1 posts, which nothing constructs;
 * 25, the hunting settings screen behind a SettingActivityHolder), with the constructor that only
 * kind 8 uses.
 */
public final class TaskDispatcher implements Runnable {

    private final int kind;
    private final Object payload;

    @Override
    public final void run() {
        switch (kind) {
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
            case 4:
                ((GestureDragHelper) payload).setDragState(0);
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
            case 16:
                SceneViewHolder sceneViewHolder = ((SceneViewHolder) payload);
                // Both flags are cleared with the removal so the holder is not treated as attached
                // or shown afterwards.
                sceneViewHolder.host.container.removeView(sceneViewHolder.childView);
                sceneViewHolder.attached = false;
                sceneViewHolder.visible = false;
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
        }
    }

    public TaskDispatcher(SignInCallbacks callbacks) {
        this.kind = 8;
        Objects.requireNonNull(callbacks);
        this.payload = callbacks;
    }
}
