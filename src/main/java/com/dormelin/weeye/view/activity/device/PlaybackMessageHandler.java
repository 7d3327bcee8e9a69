/*
 * Turns messages posted to an activity's Handler into UI updates for one of four screens, chosen
 * by mode: 0 and 1 drive the two camera playback activities, 2 drives MusicBabyActivity through
 * handleMusicMessage, and any other value drives MusicPlayActivity. For the camera screens,
 * message 8193 shows the 4G data plan reminder and 8195 shows a one-time free-traffic guide. On
 * those screens, 4113 and 4112 run once-a-second counters that repost themselves on the activity's
 * own Handler while a flag on the activity stays true. For the music screens, each message carries
 * a device result (track list, current track, volume, play mode, SD card state, or setting success
 * or failure), and the handler copies it into the activity's fields, adapter and views. Every path
 * returns false, so the Handler's own handleMessage still runs after this callback.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.SettingsStore;
import app.dialog2.DismissableDialog;
import app.callback11.FenrofenIotManager;
import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.PreferenceStore;
import api.config.ApiConfig;

import java.util.ArrayList;

/**
 * Keeps no state beyond the paired activity and mode. The pair must match, because each branch
 * casts activity to the concrete type it expects, and a mismatch throws ClassCastException on the
 * first message.
 */
public final class PlaybackMessageHandler implements Handler.Callback {

    /**
     * Every branch reads and writes this object directly: counters, dialogs, adapter state and
     * views all live on the activity, so the handler keeps no copies of its own.
     */
    public final BaseActivity activity;
    /**
     * Picks the branch in handleMessage: 0 is CameraPlayActivity, 1 is SingleVideoPlayActivity, 2
     * is MusicBabyActivity, and every other value is MusicPlayActivity.
     */
    public final int mode;

    /**
     * Stores the pair without checking it, so a mode that does not fit the activity's class only
     * fails when the first message is cast.
     */
    public PlaybackMessageHandler(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (mode) {
            case 0:
                CameraPlayActivity a = (CameraPlayActivity) activity;
                // The 4113 and 4112 ticks are reposted on this Handler, so the periodic loops last
                // only as long as this branch keeps sending them.
                Handler handler7 = a.delayedHandler;
                // Read once per message. It is the value stopPreviewCode returns to when the idle
                // conditions fail, and the base that playStatus is compared against (ten and ten +
                // 30).
                int ten = a.defaultLayoutMode;
                // Returning here for a finishing activity also drops any 4113 or 4112 tick without
                // reposting it, which ends both periodic loops.
                if (a.isFinishingOrDestroyed()) return false;
                switch (msg.what) {
                    case 8193: {
                        // Nothing happens until dataReminder has been set. The finishing checks
                        // make the branch do nothing once the activity is closing.
                        if (!a.isDestroyed() && !a.isFinishing() && !a.isFinishingOrDestroyed() && a.dataReminder != null) {
                            // The traffic icon switches to its tip variant whenever a reminder is
                            // processed, even if no dialog follows.
                            a.iv_4g_traffic_manager.setImageResource(R.drawable.ic__traffic_manager_tip);
                            // the reminder dialog is shown at most once a day unless the plan has run out
                            boolean showReminder = System.currentTimeMillis() - PreferenceStore.getLong("DEVICE_4G_DATA_PLAN_REMINDER" + a.deviceController.cameraInfo.getSnNum()) >= 24 * 60 * 60 * 1000L;
                            // Starts from the low-data text. Trial type 1 swaps in the trial
                            // wording, and the checks below may replace it with the expired text
                            // or the days-left text.
                            String tips = a.getString(R.string.device_traffic_not_enough_data);
                            if (a.dataReminder.getTrialType() == 1) {
                                tips = a.getString(R.string.com_trial_plan_not_enough);
                            }
                            // Status 1 means the plan is used up. The expired text is chosen,
                            // recording is set so that playback is stopped below, and the daily
                            // limit is bypassed.
                            if (a.dataReminder.getStatus() == 1) {
                                tips = a.dataReminder.getTrialType() == 1 ? a.getString(R.string.com_trial_plan_already) : a.getString(R.string.device_traffic_already);
                                a.recording = true;
                                showReminder = true;
                            } else {
                                // With no server end time the low-data text stays. Otherwise the
                                // end time is parsed as a number and turned into days remaining;
                                // Long.parseLong throws NumberFormatException if the text is not
                                // numeric.
                                if (!CommonUtils.isEmptyOrNullString(a.dataReminder.getServerEndTime())) {
                                    int days = CommonUtils.daysUntil(Long.parseLong(a.dataReminder.getServerEndTime()));
                                    // Zero or negative days is treated like status 1. A positive
                                    // count fills the format string: for example, 3 days left
                                    // gives the days-left text formatted with 3.
                                    if (days <= 0) {
                                        if (a.dataReminder.getTrialType() == 1) {
                                            tips = a.getString(R.string.com_trial_plan_already);
                                        } else {
                                            tips = a.getString(R.string.device_traffic_already);
                                        }
                                        a.recording = true;
                                        showReminder = true;
                                    } else {
                                        if (a.dataReminder.getTrialType() == 1) {
                                            tips = String.format(a.attachedContext.getString(R.string.com_trial_plan_date), days);
                                        } else {
                                            tips = String.format(a.attachedContext.getString(R.string.com_4g_data_plan_date2), days);
                                        }
                                    }
                                }
                            }
                            // The buy and cancel buttons are wired to CameraPlayDialogListener
                            // with codes 2 and 3. The event report and the timestamp follow only
                            // when the dialog is shown, so the 24-hour window starts from the last
                            // display.
                            if (showReminder) {
                                CommonUtils2.createMessageDialog(a,
                                        a.getString(R.string.alert_tips), tips,
                                        a.getString(R.string.cloud_service_go_buy),
                                        new CameraPlayDialogListener(a, 2) ,
                                        a.getString(R.string.com_cancel),
                                        new CameraPlayDialogListener(a, 3), false
                                );
                                EventReporter.reportDataPlanEvent(4,a.deviceController.cameraInfo.getDeviceID());
                                // The timestamp is written under the key built by appendSerialNumber
                                // while the check above reads "DEVICE_4G_DATA_PLAN_REMINDER" plus
                                // the serial number, so both must produce the same key for the
                                // daily limit to hold.
                                String key = StringFormatter.appendSerialNumber(a.deviceController.cameraInfo, new StringBuilder("DEVICE_4G_DATA_PLAN_REMINDER"));
                                // PreferenceStore.putLong takes the value first and the key
                                // second.
                                PreferenceStore.putLong(System.currentTimeMillis(), key);
                                // The plain key string is also added to a comma-separated list
                                // kept by PreferenceStore.
                                PreferenceStore.appendToCommaList("DEVICE_4G_DATA_PLAN_REMINDER" + a.deviceController.cameraInfo.getSnNum());
                            }
                            // The banner shows only when the reminder is forced or status is 1. An
                            // end date that has passed without force still sets recording, but the
                            // banner stays hidden.
                            if (a.dataReminder.isIsForce() || a.dataReminder.getStatus() == 1) {
                                a.ll_data_plan_date.setVisibility(View.VISIBLE);
                                a.tv_data_plan_date.setText(tips);
                                a.tv_data_plan_date.setSelected(true);
                                a.dataPlanPending = true;
                            } else {
                                a.ll_data_plan_date.setVisibility(View.GONE);
                            }
                            // recording is only ever set to true here, so once a plan has run out,
                            // every later 8193 also stops the current play mode. Play mode 2 is
                            // left running.
                            if (a.recording) {
                                int mode2 = a.playMode;
                                if (mode2 != 2) {
                                    a.deviceController.stopPlayMode(mode2);
                                }
                            }
                        }
                        break;
                    }
                    case 8195: {
                        // Shows the free-traffic guide at most once per device and user. The flag
                        // key is the user-prefixed device ID followed by data_guide_dialog.
                        if (!a.isDestroyed() && !a.isFinishing() && !a.isFinishingOrDestroyed() && a.dataReminder != null) {
                            // getCacheInstance is called before each read or write of
                            // SettingsStore.preferences, and its return value is not used.
                            SettingsStore.getCacheInstance();
                            String skey = CommonUtils2.prefixWithUserId(a.deviceController.cameraInfo.getDeviceID());
                            if (!SettingsStore.preferences.getBoolean(skey + "data_guide_dialog", false)) {
                                String packageTime = CommonUtils2.formatRemainingTime(a, a.dataReminder.getPackageTime());
                                // Only special device types whose fme is not 1 get the guide. For
                                // other devices the flag is never written, so each later 8195
                                // checks again.
                                if (ApiConfig.isSpecialDeviceType(a.deviceController.cameraInfo.getDevTypeID()) && a.deviceController.cameraInfo.getFme() != 1) {
                                    boolean hasSim = DeviceState.INSTANCE.isSimCardInserted(a.deviceController.cameraInfo.getDeviceID());
                                    String tip = String.format(a.getString(R.string.service_free_traffic_received_tip), packageTime);
                                    String select = a.getString(R.string.com_i_see);
                                    // A SIM card together with a positive evt2 switches to the
                                    // text that also mentions cloud service, and to the open-now
                                    // button.
                                    if (hasSim && a.deviceController.cameraInfo.getEvt2() > 0) {
                                        tip = String.format(a.getString(R.string.service_free_traffic_and_cloud_received_tip), packageTime);
                                        select = a.getString(R.string.com_open_now);
                                    }
                                    SettingsStore.getCacheInstance();
                                    String skey2 = CommonUtils2.prefixWithUserId(a.deviceController.cameraInfo.getDeviceID());
                                    // The flag is stored before the dialog is shown, so a dialog
                                    // that is dismissed or interrupted is not offered again.
                                    SettingsStore.preferences.edit().putBoolean(skey2 + "data_guide_dialog", true).apply();
                                    DialogUtils.showConfirmDialogWithResult(a, a.getString(R.string.privacy_policy_kind_tips), tip, "", select, new androidx.camera.camera2.internal.o0O0ooO_2(a, hasSim, 2), new CallbackDispatcher(26));
                                }
                            }
                        }
                        break;
                    }
                    // Stop-preview countdown, run once a second. While preview is live and idle
                    // (playMode 0, no preview slot, recording strip not visible, audio on, logged
                    // in), stopPreviewCode counts down; any other state resets it to ten.
                    case 4113: {
                        FileLogger.logWarn("time-----", a.stopPreviewCode + "");
                        // needsRefresh gates the loop: a tick is processed and reposted only while
                        // it is true.
                        if (a.needsRefresh) {
                            String key2 = a.currentDeviceId;
                            // For power-managed devices the flag is reloaded from the default
                            // PreferenceStore, keyed by currentDeviceId with default true. A
                            // stored false still lets this tick finish and repost, so the loop
                            // stops on the next tick.
                            if (CameraInfoUtils.isPowerManagedNonGateway(a.deviceController.cameraInfo)) {
                                a.needsRefresh = PreferenceStore.defaultStore.getBoolean(key2, true);
                            }
                            if (a.playMode == 0 && a.deviceController.getPreviewSlot() <= 0 && a.ll_rec.getVisibility() != View.VISIBLE && a.deviceController.audioOn && FenrofenIotManager.loggedIn) {
                                // Worked trace starting at 12: 12 and 11 only decrement. At 10 the
                                // dialog opens with a 10s label and the value becomes 9. Each
                                // value from 9 to 1 writes itself into the label and decrements.
                                // At 0 the dialog is dismissed and the activity finishes, about
                                // ten seconds after the dialog appeared.
                                int temp2 = a.stopPreviewCode;
                                if (temp2 > 10) {
                                    a.stopPreviewCode = temp2 - 1;
                                } else if (temp2 == 10) {
                                    a.stopPreviewCode = temp2 - 1;
                                    View v4 = LayoutInflater.from(a).inflate(R.layout.dialog_stop_preview_video, null);
                                    // The landscape layout replaces the portrait one when the
                                    // activity is in landscape orientation.
                                    if (a.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        v4 = LayoutInflater.from(a).inflate(R.layout.dialog_stop_preview_video2, null);
                                    }
                                    // Kept in deviceConfigHelper so that the tick at 0 can check
                                    // isShowing and dismiss it.
                                    a.deviceConfigHelper = new DismissableDialog(a, v4, false);
                                    RelativeLayout rl_top3 = v4.findViewById(R.id.rl_top);
                                    TextView tv_start = v4.findViewById(R.id.tv_start);
                                    TextView tv_content2 = v4.findViewById(R.id.tv_content);
                                    // Stored on the activity because later ticks rewrite its
                                    // countdown label.
                                    a.toolTextView = v4.findViewById(R.id.tv_finish);
                                    LinearLayout ll_no_prompt = v4.findViewById(R.id.ll_no_prompt);
                                    ImageView iv_no_prompt = v4.findViewById(R.id.iv_no_prompt);
                                    // Devices with the sdm feature get the plain text and no
                                    // opt-out row. The rest show an opt-out toggle whose image
                                    // depends on needsRefresh.
                                    if (CameraInfoUtils.hasSdmFeature(a.deviceController.cameraInfo)) {
                                        tv_content2.setText(a.getString(R.string.com_to_stop_preview));
                                        ll_no_prompt.setVisibility(View.GONE);
                                    } else {
                                        tv_content2.setText(a.getString(R.string.com_to_stop_preview2));
                                        ll_no_prompt.setVisibility(View.VISIBLE);
                                        if (a.needsRefresh) {
                                            iv_no_prompt.setImageResource(R.drawable.ic_mode_select);
                                        } else {
                                            iv_no_prompt.setImageResource(R.drawable.ic_mode_selected);
                                        }
                                        iv_no_prompt.setOnClickListener(new ClickHandler(a, iv_no_prompt, 1));
                                    }
                                    a.toolTextView.setText(a.getString(R.string.com_cancel) + " (" + 10 + "s)");
                                    // The start and finish buttons go to CameraPlayClickListener2
                                    // with codes 13 and 14.
                                    tv_start.setOnClickListener(new CameraPlayClickListener2(a, 13));
                                    a.toolTextView.setOnClickListener(new CameraPlayClickListener2(a, 14));
                                    a.deviceConfigHelper.show();
                                } else if (temp2 > 0) {
                                    a.stopPreviewCode = temp2 - 1;
                                    if (a.toolTextView != null) {
                                        a.toolTextView.setText(a.getString(R.string.com_cancel) + " (" + temp2 + "s)");
                                    }
                                } else if (temp2 == 0 && a.deviceConfigHelper != null && a.deviceConfigHelper.isShowing()) {
                                    a.deviceConfigHelper.dismiss();
                                    a.finish();
                                }
                            } else {
                                // Any break in the idle conditions restarts the countdown from
                                // ten.
                                a.stopPreviewCode = ten;
                            }
                            // Reposted whenever needsRefresh held at entry, including on the tick
                            // that finishes the activity; that next tick is then dropped by the
                            // finishing check.
                            handler7.sendEmptyMessageDelayed(4113, 1000L);
                        }
                        break;
                    }
                    default:
                        break;
                    // Link-tip counter, run once a second while needsRefresh is true. playStatus
                    // counts up, and two values trigger dialogs: ten shows the first tip, and ten
                    // + 30 stops preview and shows the re-link tip. If nothing interrupts, the
                    // second dialog comes 30 ticks after the first.
                    case 4112: {
                        FileLogger.logInfo("time---", a.playStatus + "");
                        if (a.needsRefresh) {
                            if (a.playStatus == ten) {
                                // These conditions are stricter than in 4113: the preview slot
                                // must be exactly 0 and the recording strip exactly GONE.
                                if (a.playMode == 0 && a.deviceController.getPreviewSlot() == 0 && a.ll_rec.getVisibility() == View.GONE && a.deviceController.audioOn && FenrofenIotManager.loggedIn) {
                                    if (a.loadingDialog5 != null && a.loadingDialog5.isShowing()) {
                                        // This break leaves the switch, so while the first tip is
                                        // still showing at value ten, the counter is neither
                                        // advanced nor reposted.
                                        break;
                                    } else {
                                        a.loadingDialog5 = CommonUtils2.createMessageDialog(a,
                                                a.getString(R.string.alert_tips), a.getString(R.string.traffic_un_link_tip),
                                                null, null, null, null, true
                                        );
                                        // The dismiss listener receives this handler, not the
                                        // activity, with code 0.
                                        a.loadingDialog5.setOnDismissListener(new DialogDismissListener(this, 0));
                                    }
                                } else {
                                    a.dismissAllDialogs();
                                }
                            } else if (a.playStatus == ten + 30) {
                                if (a.playMode == 0 && a.deviceController.getPreviewSlot() == 0 && a.ll_rec.getVisibility() == View.GONE && a.deviceController.audioOn && FenrofenIotManager.loggedIn) {
                                    // Preview mode 0 is stopped and playStatus set to ten + 31.
                                    // The increment below then makes it ten + 32, so neither
                                    // trigger value is hit again unless the counter is reset.
                                    a.deviceController.stopPlayMode(0);
                                    a.playStatus = ten + 30 + 1;
                                    // A second re-link dialog is never stacked on an open one, and
                                    // the first tip is dismissed before it opens. Its button goes
                                    // to SceneDialogClickListener(8), and its dismiss listener
                                    // gets the activity with code 1.
                                    if (a.loadingTipDialog == null || !a.loadingTipDialog.isShowing()) {
                                        if (a.loadingDialog5 != null && a.loadingDialog5.isShowing()) {
                                            a.loadingDialog5.dismiss();
                                        }
                                        a.loadingTipDialog = CommonUtils2.createMessageDialog(a,
                                                a.getString(R.string.alert_tips), a.getString(R.string.traffic_un_link_tip2), a.getString(R.string.traffic_re_link), new SceneDialogClickListener(8),
                                                null, null, true
                                        );
                                        a.loadingTipDialog.setOnDismissListener(new DialogDismissListener(a, 1));
                                    }
                                } else {
                                    a.dismissAllDialogs();
                                }
                            }
                            // Visible controls, audio off or a logged-out account reset through
                            // dismissAllDialogs instead of counting up.
                            if (a.isControlsShown() || !a.deviceController.audioOn || !FenrofenIotManager.loggedIn) {
                                a.dismissAllDialogs();
                            } else {
                                a.playStatus++;
                            }
                            handler7.sendEmptyMessageDelayed(4112, 1000L);
                        }
                        break;
                    }
                }
                return false;
            // SingleVideoPlayActivity follows the same message plan as mode 0 under its own field
            // names; the comments below note where it differs.
            case 1:
                SingleVideoPlayActivity a2 = (SingleVideoPlayActivity) activity;
                // countdownHandler reposts 4113 and 4112. countdownStart is the reset value and
                // the base for the dialogState triggers.
                Handler handler = a2.countdownHandler;
                int ten2 = a2.countdownStart;
                // A finishing activity drops the tick here, which ends both periodic loops for
                // this screen.
                if (a2.isFinishingOrDestroyed()) return false;
                switch (msg.what) {
                    case 8193: {
                        if (!a2.isDestroyed() && !a2.isFinishing() && !a2.isFinishingOrDestroyed() && a2.dataPlanInfo != null) {
                            a2.iv_4g_traffic_manager.setImageResource(R.drawable.ic__traffic_manager_tip);
                            // the reminder dialog is shown at most once a day unless the plan has run out
                            boolean showReminder = System.currentTimeMillis() - PreferenceStore.getLong("DEVICE_4G_DATA_PLAN_REMINDER" + a2.playController.cameraInfo.getSnNum()) >= 24 * 60 * 60 * 1000L;
                            String tips = a2.getString(R.string.device_traffic_not_enough_data);
                            if (a2.dataPlanInfo.getTrialType() == 1) {
                                tips = a2.getString(R.string.com_trial_plan_not_enough);
                            }
                            // Status 1, or an end date already reached, sets dataPlanExpired and
                            // forces the dialog, as in mode 0.
                            if (a2.dataPlanInfo.getStatus() == 1) {
                                tips = a2.dataPlanInfo.getTrialType() == 1 ? a2.getString(R.string.com_trial_plan_already) : a2.getString(R.string.device_traffic_already);
                                a2.dataPlanExpired = true;
                                showReminder = true;
                            } else {
                                if (!CommonUtils.isEmptyOrNullString(a2.dataPlanInfo.getServerEndTime())) {
                                    int days = CommonUtils.daysUntil(Long.parseLong(a2.dataPlanInfo.getServerEndTime()));
                                    if (days <= 0) {
                                        if (a2.dataPlanInfo.getTrialType() == 1) {
                                            tips = a2.getString(R.string.com_trial_plan_already);
                                        } else {
                                            tips = a2.getString(R.string.device_traffic_already);
                                        }
                                        a2.dataPlanExpired = true;
                                        showReminder = true;
                                    } else {
                                        if (a2.dataPlanInfo.getTrialType() == 1) {
                                            tips = String.format(a2.attachedContext.getString(R.string.com_trial_plan_date), days);
                                        } else {
                                            tips = String.format(a2.attachedContext.getString(R.string.com_4g_data_plan_date2), days);
                                        }
                                    }
                                }
                            }
                            if (showReminder) {
                                // Devices with hnt 2 get a two-button confirm dialog (recharge and
                                // later), wired to SingleVideoPlayListener 11 and
                                // MultiActionCallback 8. Other devices get the buy and cancel
                                // message dialog. Both paths report event 4 and then stamp the
                                // daily key.
                                if (a2.playController.cameraInfo.getHnt() == 2) {
                                    DialogUtils.showTwoButtonConfirmDialog(a2, "", tips,
                                            a2.getString(R.string.com_to_recharge),
                                            a2.getString(R.string.com_go_later),
                                            new SingleVideoPlayListener(a2, 11),
                                            new MultiActionCallback(8)
                                    );
                                    EventReporter.reportDataPlanEvent(4,a2.playController.cameraInfo.getDeviceID());
                                } else {
                                    CommonUtils2.createMessageDialog(a2,
                                            a2.getString(R.string.alert_tips), tips,
                                            a2.getString(R.string.cloud_service_go_buy),
                                            new SingleVideoPlayDialogClickListener(a2, 3),
                                            a2.getString(R.string.com_cancel),
                                            new SingleVideoPlayDialogClickListener(a2, 4), false
                                    );
                                    EventReporter.reportDataPlanEvent(4,a2.playController.cameraInfo.getDeviceID());
                                }
                                // Same key pairing as mode 0: the stamp written here must match
                                // the key read when showReminder is computed.
                                String key = StringFormatter.appendSerialNumber(a2.playController.cameraInfo, new StringBuilder("DEVICE_4G_DATA_PLAN_REMINDER"));
                                PreferenceStore.putLong(System.currentTimeMillis(), key);
                                PreferenceStore.appendToCommaList("DEVICE_4G_DATA_PLAN_REMINDER" + a2.playController.cameraInfo.getSnNum());
                            }
                            if (a2.dataPlanInfo.isIsForce() || a2.dataPlanInfo.getStatus() == 1) {
                                a2.ll_data_plan_date.setVisibility(View.VISIBLE);
                                a2.tv_data_plan_date.setText(tips);
                                a2.tv_data_plan_date.setSelected(true);
                                a2.dataPlanPending = true;
                            } else {
                                a2.ll_data_plan_date.setVisibility(View.GONE);
                            }
                            // Here the current position plays the role that playMode has in mode
                            // 0: an expired plan stops that position unless it is 2.
                            if (a2.dataPlanExpired && a2.getCurrentPosition() != 2) {
                                a2.playController.stopPlayMode(a2.getCurrentPosition());
                            }
                        }
                        break;
                    }
                    case 8195: {
                        // The one-time guide works as in mode 0, with code 3 for the confirm
                        // listener and MultiActionCallback(9) for the other callback.
                        if (!a2.isDestroyed() && !a2.isFinishing() && !a2.isFinishingOrDestroyed() && a2.dataPlanInfo != null) {
                            SettingsStore.getCacheInstance();
                            String skey = CommonUtils2.prefixWithUserId(a2.playController.cameraInfo.getDeviceID());
                            if (!SettingsStore.preferences.getBoolean(skey + "data_guide_dialog", false)) {
                                String packageTime = CommonUtils2.formatRemainingTime(a2, a2.dataPlanInfo.getPackageTime());
                                if (ApiConfig.isSpecialDeviceType(a2.playController.cameraInfo.getDevTypeID()) && a2.playController.cameraInfo.getFme() != 1) {
                                    boolean hasSim = DeviceState.INSTANCE.isSimCardInserted(a2.playController.cameraInfo.getDeviceID());
                                    String tip = String.format(a2.getString(R.string.service_free_traffic_received_tip), packageTime);
                                    String select = a2.getString(R.string.com_i_see);
                                    if (hasSim && a2.playController.cameraInfo.getEvt2() > 0) {
                                        tip = String.format(a2.getString(R.string.service_free_traffic_and_cloud_received_tip), packageTime);
                                        select = a2.getString(R.string.com_open_now);
                                    }
                                    SettingsStore.getCacheInstance();
                                    String skey2 = CommonUtils2.prefixWithUserId(a2.playController.cameraInfo.getDeviceID());
                                    SettingsStore.preferences.edit().putBoolean(skey2 + "data_guide_dialog", true).apply();
                                    DialogUtils.showConfirmDialogWithResult(a2, a2.getString(R.string.privacy_policy_kind_tips), tip, "", select, new androidx.camera.camera2.internal.o0O0ooO_2(a2, hasSim, 3), new MultiActionCallback(9));
                                }
                            }
                        }
                        break;
                    }
                    // Stop-preview countdown for this screen, gated by isPlaying instead of
                    // needsRefresh.
                    case 4113: {
                        FileLogger.logWarn("time-----", a2.dialogStateTarget + "");
                        if (a2.isPlaying) {
                            // Defaults to true, so isPlaying stays true unless a power-managed
                            // device has false stored under previewStopKey. As in mode 0, a stored
                            // false still lets this tick repost once.
                            boolean needsRefresh = true;
                            String key2 = a2.previewStopKey;
                            if (CameraInfoUtils.isPowerManagedNonGateway(a2.playController.cameraInfo)) {
                                needsRefresh = PreferenceStore.defaultStore.getBoolean(key2, true);
                            }
                            a2.isPlaying = needsRefresh;
                            // Position 0 counts as live preview here; the other idle conditions
                            // match mode 0.
                            if (a2.getCurrentPosition() == 0 && a2.playController.getPreviewSlot() <= 0 && a2.ll_rec.getVisibility() != View.VISIBLE && a2.playController.audioOn && FenrofenIotManager.loggedIn) {
                                int temp23 = a2.dialogStateTarget;
                                if (temp23 > 10) {
                                    a2.dialogStateTarget = temp23 - 1;
                                } else if (temp23 == 10) {
                                    View v42 = LayoutInflater.from(a2).inflate(R.layout.dialog_stop_preview_video, null);
                                    if (a2.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        v42 = LayoutInflater.from(a2).inflate(R.layout.dialog_stop_preview_video2, null);
                                    }
                                    // For hnt 2 devices the first inflate is discarded, and the
                                    // orientation picks between the dark landscape and dark
                                    // portrait layouts.
                                    if (a2.playController.cameraInfo.getHnt() == 2) {
                                        if (a2.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            v42 = LayoutInflater.from(a2).inflate(R.layout.dialog_stop_preview_video2_dark, null);
                                        } else {
                                            v42 = LayoutInflater.from(a2).inflate(R.layout.dialog_stop_preview_video_dark, null);
                                        }
                                    }
                                    // thirdDialog and tvFinish are kept on the activity so that
                                    // later ticks can relabel and dismiss them.
                                    a2.thirdDialog = new DismissableDialog(a2, v42, false);
                                    RelativeLayout rl_top = v42.findViewById(R.id.rl_top);
                                    TextView tv_start2 = v42.findViewById(R.id.tv_start);
                                    TextView tv_content = v42.findViewById(R.id.tv_content);
                                    a2.tvFinish = v42.findViewById(R.id.tv_finish);
                                    LinearLayout ll_no_prompt2 = v42.findViewById(R.id.ll_no_prompt);
                                    ImageView iv_no_prompt2 = v42.findViewById(R.id.iv_no_prompt);
                                    if (CameraInfoUtils.hasSdmFeature(a2.playController.cameraInfo)) {
                                        tv_content.setText(a2.getString(R.string.com_to_stop_preview));
                                        ll_no_prompt2.setVisibility(View.GONE);
                                    } else {
                                        tv_content.setText(a2.getString(R.string.com_to_stop_preview2));
                                        ll_no_prompt2.setVisibility(View.VISIBLE);
                                        // The opt-out image reflects isPlaying as just reloaded
                                        // from preferences.
                                        if (a2.isPlaying) {
                                            iv_no_prompt2.setImageResource(R.drawable.ic_mode_select);
                                        } else {
                                            iv_no_prompt2.setImageResource(R.drawable.ic_mode_selected);
                                        }
                                        iv_no_prompt2.setOnClickListener(new ClickHandler(a2, iv_no_prompt2, 5));
                                    }
                                    a2.tvFinish.setText(a2.getString(R.string.com_cancel) + " (" + 10 + "s)");
                                    tv_start2.setOnClickListener(new ToolbarClickListener(a2, 11));
                                    a2.tvFinish.setOnClickListener(new ToolbarClickListener(a2, 12));
                                    a2.thirdDialog.show();
                                    a2.dialogStateTarget--;
                                } else if (temp23 <= 0) {
                                    if (temp23 == 0 && a2.thirdDialog != null && a2.thirdDialog.isShowing()) {
                                        a2.thirdDialog.dismiss();
                                        a2.finish();
                                    }
                                } else {
                                    // Values 1 to 9 land here. The label shows the current value
                                    // before the decrement, so it reads 9s down to 1s.
                                    if (a2.tvFinish != null) {
                                        a2.tvFinish.setText(a2.getString(R.string.com_cancel) + " (" + a2.dialogStateTarget + "s)");
                                    }
                                    a2.dialogStateTarget--;
                                }
                            } else {
                                // Leaving the idle state restarts the countdown from
                                // countdownStart.
                                a2.dialogStateTarget = ten2;
                            }
                            // The break after reposting leaves the case. The outer break runs only
                            // when isPlaying was false, and then no tick is reposted.
                            handler.sendEmptyMessageDelayed(4113, 1000L);
                            break;
                        }
                        break;
                    }
                    // Link-tip counter on dialogState, with the same triggers as mode 0
                    // (countdownStart and countdownStart + 30) and playState 0 as the preview
                    // condition.
                    case 4112: {
                        FileLogger.logInfo("time---", a2.dialogState + "");
                        if (a2.isPlaying) {
                            if (a2.dialogState == ten2) {
                                if (a2.playState == 0 && a2.playController.getPreviewSlot() == 0 && a2.ll_rec.getVisibility() == View.GONE && a2.playController.audioOn && FenrofenIotManager.loggedIn) {
                                    if (a2.firstDialog != null && a2.firstDialog.isShowing()) {
                                        // As in mode 0, leaving here skips both the increment and
                                        // the repost while the first tip is showing.
                                        break;
                                    } else {
                                        a2.firstDialog = CommonUtils2.createMessageDialog(a2,
                                                a2.getString(R.string.alert_tips), a2.getString(R.string.traffic_un_link_tip),
                                                null, null, null, null, true
                                        );
                                        a2.firstDialog.setOnDismissListener(new DialogDismissListener(this, 2));
                                    }
                                } else {
                                    a2.dismissDialogs();
                                }
                            } else if (a2.dialogState == ten2 + 30) {
                                if (a2.playState == 0 && a2.playController.getPreviewSlot() == 0 && a2.ll_rec.getVisibility() == View.GONE && a2.playController.audioOn && FenrofenIotManager.loggedIn) {
                                    // After preview stops, the counter moves to countdownStart +
                                    // 31 and then to + 32 below, past both triggers.
                                    a2.playController.stopPlayMode(0);
                                    a2.dialogState = ten2 + 30 + 1;
                                    if (a2.secondDialog == null || !a2.secondDialog.isShowing()) {
                                        if (a2.firstDialog != null && a2.firstDialog.isShowing()) {
                                            a2.firstDialog.dismiss();
                                        }
                                        // The re-link button goes to SceneDialogClickListener(26),
                                        // and the dismiss listener gets the activity with code 3.
                                        a2.secondDialog = CommonUtils2.createMessageDialog(a2,
                                                a2.getString(R.string.alert_tips), a2.getString(R.string.traffic_un_link_tip2), a2.getString(R.string.traffic_re_link), new SceneDialogClickListener(26),
                                                null, null, true
                                        );
                                        a2.secondDialog.setOnDismissListener(new DialogDismissListener(a2, 3));
                                    }
                                } else {
                                    a2.dismissDialogs();
                                }
                            }
                            if (a2.isControlsShown() || !a2.playController.audioOn || !FenrofenIotManager.loggedIn) {
                                a2.dismissDialogs();
                            } else {
                                a2.dialogState++;
                            }
                            handler.sendEmptyMessageDelayed(4112, 1000L);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            case 2:
                // Mode 2 is handled separately because that screen matches tracks by URL rather
                // than by music ID.
                return handleMusicMessage(msg);
            default:
                // Every other mode is MusicPlayActivity, which matches tracks by music ID.
                // musicList is the activity's own full list; the adapter holds a separate list
                // that is set from it on 65537.
                MusicPlayActivity a3 = (MusicPlayActivity) activity;
                ArrayList<FenrofenMusic> fenrofenMusicList = a3.musicList;
                switch (msg.what) {
                    case 65552: {
                        // Play-mode result. msg.obj must be a boxed Integer, or the unboxing cast
                        // throws. 0, 1 and 2 each get their toast; any other value only clears
                        // loading and refreshes the icons.
                        int playMode = (int) msg.obj;
                        a3.dismissLoading();
                        a3.updateTimeAndCyclicalIcons();
                        if (playMode == 0) {
                            a3.showToastMessage(a3.getString(R.string.com_player_mode_sequential));
                            return false;
                        } else if (playMode == 1) {
                            a3.showToastMessage(a3.getString(R.string.com_player_mode_single));
                            return false;
                        } else if (playMode != 2) {
                            return false;
                        } else {
                            a3.showToastMessage(a3.getString(R.string.com_player_mode_shuffle));
                            return false;
                        }
                    }
                    // 1000 and 1001 are the success and failure replies to a setting request, and
                    // only success refreshes the icons.
                    case 1000:
                        a3.dismissLoading();
                        a3.updateTimeAndCyclicalIcons();
                        a3.showToastMessage(a3.getString(R.string.toast_set_success));
                        return false;
                    case 1001:
                        a3.dismissLoading();
                        a3.showToastMessage(a3.getString(R.string.toast_setting_fail));
                        return false;
                    // Track-list update from the device. msg.obj is the device's list, and the
                    // entry for currentMusicId is the one this message describes; if that entry is
                    // missing, nothing is updated.
                    case 65537: {
                        ArrayList<FenrofenMusic> fenrofenMusicList2 = (ArrayList) msg.obj;
                        FenrofenMusic item4 = a3.findMusic(a3.currentMusicId, fenrofenMusicList2);
                        if (item4 == null) {
                            return false;
                        }
                        a3.updateModeImage(a3.playMode);
                        // isSame decides whether the adapter is fully redrawn. It turns false only
                        // when the current track is fully downloaded and pending play, the adapter
                        // already holds the same percent for it, showCover already matches, and
                        // the adapter already marks it as playing, so nothing visible would
                        // change.
                        boolean isSame = true;
                        if (item4.getDownloadPercent() >= 100) {
                            String currentMusicId = a3.currentMusicId;
                            boolean iscurrent = a3.pendingPlay;
                            FenrofenMusic memory = a3.musicAdapter.findMusicById(currentMusicId);
                            if (currentMusicId != null && iscurrent && memory != null && item4.getDownloadPercent() == memory.getDownloadPercent() && a3.musicAdapter.showCover == iscurrent && currentMusicId.equals(a3.musicAdapter.playingId)) {
                                isSame = false;
                            }
                        }
                        // Copies progress and playing state into every local entry with the same
                        // ID. The device entry takes the local name, which is shown below.
                        for (FenrofenMusic i : fenrofenMusicList) {
                            if (i.getMusicID().equals(item4.getMusicID())) {
                                i.setDownloadPercent(item4.getDownloadPercent());
                                i.setPlaying(item4.isPlaying());
                                item4.setMusicName(i.getMusicName());
                            }
                        }
                        // The adapter gets the merged list before its playingId and showCover are
                        // updated, so the isSame check above compared against the values left by
                        // the previous message.
                        a3.musicAdapter.setMusicList(fenrofenMusicList);
                        View lyBabysongLoading = a3.findViewById(R.id.song_loading_iv);
                        // The loading placeholder is swapped for the list when an update arrives
                        // while the placeholder is still visible.
                        if(lyBabysongLoading.getVisibility() == View.VISIBLE) {
                            lyBabysongLoading.setVisibility(View.GONE);
                            a3.mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        String musicId = a3.currentMusicId;
                        // With no current track yet, the first adapter entry becomes current; an
                        // empty or null adapter list leaves it unset.
                        if (musicId == null || musicId.isEmpty()) {
                            ArrayList<FenrofenMusic> list = a3.musicAdapter.musicList;
                            if (list != null && list.size() > 0) {
                                a3.currentMusicId = ((FenrofenMusic) a3.musicAdapter.musicList.get(0)).getMusicID();
                            }
                        }
                        a3.musicAdapter.playingId = a3.currentMusicId;
                        a3.musicAdapter.showCover = a3.pendingPlay;
                        if (isSame) {
                            a3.musicAdapter.notifyDataSetChanged();
                        }
                        a3.mSongName.setText(item4.getMusicName());
                        // The play button shows state 1 while pendingPlay is true, and 0
                        // otherwise.
                        a3.updatePlayButton(a3.pendingPlay ? 1 : 0);
                        a3.updateNavButtons();
                        return false;
                    }
                    case 65538: {
                        // Current-track change. The ID is taken as given, and the name and
                        // navigation buttons change only if the ID is found in the local list.
                        a3.currentMusicId = (String) msg.obj;
                        FenrofenMusic info = a3.findMusic(a3.currentMusicId, fenrofenMusicList);
                        if (info != null) {
                            a3.mSongName.setText(info.getMusicName());
                            a3.updateNavButtons();
                            return false;
                        }
                        return false;
                    }
                    case 65539: {
                        // Volume report. arg1 is the level written to the seek bar, which is
                        // enabled when a report arrives; level 0 shows the muted icon.
                        int position = msg.arg1;
                        a3.mSeekBar.setEnabled(true);
                        a3.mSeekBar.setProgress(position);
                        if (position == 0) {
                            a3.mImg_sound.setImageResource(R.drawable.ic_sound_dis);
                            return false;
                        }
                        a3.mImg_sound.setImageResource(R.drawable.ic_sound_n);
                        return false;
                    }
                    // Download progress for the current track, with the percent in arg1. Nothing
                    // happens while the adapter has no list.
                    case 65540: {
                        ArrayList<FenrofenMusic> list = a3.musicAdapter.musicList;
                        if (list != null) {
                            FenrofenMusic current = a3.findMusic(a3.currentMusicId, list);
                            FenrofenMusic item6 = new FenrofenMusic();
                            item6.setMusicID(a3.currentMusicId);
                            item6.setDownloadPercent(msg.arg1);
                            item6.setPlaying(a3.pendingPlay);
                            String sn2 = a3.currentMusicId;
                            // A new current ID moves the adapter's playing marker to it, pushes
                            // the progress entry and redraws. When the ID already matches, the
                            // adapter is not touched.
                            if (sn2 != null) {
                                if (!sn2.equals(a3.musicAdapter.playingId)) {
                                    a3.musicAdapter.playingId = a3.currentMusicId;
                                    a3.musicAdapter.updateDownload(item6);
                                    a3.musicAdapter.notifyDataSetChanged();
                                } else {
                                    item6.equals(current);
                                }
                            } else {
                                // With no current track, the playing marker is cleared and every
                                // adapter entry is marked as not playing.
                                a3.musicAdapter.playingId = "";
                                for (FenrofenMusic m2 : (ArrayList<FenrofenMusic>) a3.musicAdapter.musicList) {
                                    m2.setPlaying(false);
                                }
                                a3.musicAdapter.notifyDataSetChanged();
                            }
                        }
                        return false;
                    }
                    // Clears the cover flag on the adapter without redrawing the list.
                    case 65542:
                        a3.musicAdapter.showCover = false;
                        return false;
                    // Track now loading on the device. It is ignored unless msg.obj names a track
                    // the adapter knows; otherwise that track becomes current, is marked playing
                    // with its cover shown, and the play button goes to state 1.
                    case 65541: {
                        String currentLoadingId = (String) msg.obj;
                        if (currentLoadingId == null) {
                            return false;
                        }
                        FenrofenMusic item = a3.musicAdapter.findMusicById(currentLoadingId);
                        if (item == null) {
                            return false;
                        }
                        a3.currentMusicId = currentLoadingId;
                        a3.musicAdapter.playingId = currentLoadingId;
                        a3.musicAdapter.showCover = true;
                        item.setPlaying(true);
                        a3.musicAdapter.updateDownload(item);
                        a3.mSongName.setText(item.getMusicName());
                        a3.updatePlayButton(1);
                        return false;
                    }
                    // The SD card state from msg.obj is stored on every message; -2 and 0 also
                    // show a toast that no card was detected.
                    case 65545: {
                        int sdState = (int) msg.obj;
                        a3.sdStatus = sdState;
                        if (sdState != -2 && sdState != 0) {
                            return false;
                        }
                        a3.showToast(R.string.toast_detect_no_sd);
                        return false;
                    }
                    default:
                        return false;
                }
        }
    }

    /**
     * Message handling for MusicBabyActivity. The codes mean the same as for MusicPlayActivity,
     * but tracks are matched by URL and the list is filtered by a selected type. Most cases fall
     * through to one return false; only the missing-track guard in 65537 and the two guards in
     * 65541 return early.
     */
    private boolean handleMusicMessage(Message msg) {
        MusicBabyActivity activity = (MusicBabyActivity) this.activity;
        // Starts true, so the adapter is redrawn unless 65537 finds that nothing changed; only
        // that case reads it.
        boolean isSame = true;

        switch (msg.what) {
            case 65537: {
                // The device entry is the first one whose URL equals currentMusicUrl. A null list
                // or no current URL leaves it null, and the message is ignored.
                ArrayList<FenrofenMusic> fenrofenMusicList = (ArrayList) msg.obj;
                FenrofenMusic item4 = null;
                if (fenrofenMusicList != null && activity.currentMusicUrl != null) {
                    for (FenrofenMusic m : fenrofenMusicList) {
                        if (activity.currentMusicUrl.equals(m.getMusicUrl())) {
                            item4 = m;
                            break;
                        }
                    }
                }
                if (item4 == null) return false;
                // Unlike the mode-3 loop, this stops at the first URL match, so only one local
                // entry is updated below.
                FenrofenMusic local = null;
                for (FenrofenMusic i : (ArrayList<FenrofenMusic>) activity.musicList) {
                    if (i.getMusicUrl().equals(item4.getMusicUrl())) {
                        local = i;
                        break;
                    }
                }
                // The device's entry carries no type, so it takes the type of the local track.
                if (local != null) {
                    item4.setType(local.getType());
                }

                // autoPlay is one-shot: the first list update after it is set moves the type
                // selector to the playing track's type. Types are 1-based, so type 3 selects
                // adapter position 2.
                if (activity.autoPlay) {
                    activity.autoPlay = false;
                    int type = ((FenrofenMusic) item4).getType();
                    if (type != activity.selectedType) {
                        activity.typeListAdapter.selectedPosition = type - 1;
                        activity.typeListAdapter.notifyDataSetChanged();
                        activity.selectedType = type;
                    }
                }
                // The mode icon is refreshed from pendingUrl on every list update.
                activity.updateModeIcon(activity.pendingUrl);

                if (item4.getDownloadPercent() >= 100) {
                    String currentMusicUrl = activity.currentMusicUrl;
                    boolean iscurrent = activity.isPlaying;
                    FenrofenMusic memory = activity.musicAdapter.findMusicById(currentMusicUrl);
                    // Same no-change test as MusicPlayActivity, with one more condition: for a
                    // FenrofenMusicBaby entry, the redraw is skipped only when its type differs
                    // from the selected type.
                    if (currentMusicUrl != null && iscurrent && memory != null
                            && item4.getDownloadPercent() == memory.getDownloadPercent()
                            && (!(item4 instanceof FenrofenMusicBaby) || ((FenrofenMusic) item4).getType() != activity.selectedType)) {
                        if (activity.musicAdapter.showCover == iscurrent && currentMusicUrl.equals(activity.musicAdapter.playingId)) {
                            isSame = false;
                        }
                    }
                }

                // Only the one matched local entry takes the device's progress and playing state,
                // and the device entry takes its name.
                if (local != null) {
                    local.setDownloadPercent(item4.getDownloadPercent());
                    local.setPlaying(item4.isPlaying());
                    item4.setMusicName(local.getMusicName());
                }

                // Runs after the local entry is updated and before the current-track default below
                // reads the adapter's list.
                activity.filterMusicByType();

                String currentMusicUrl = activity.currentMusicUrl;
                // If no track is current yet, the first entry of the adapter's list becomes
                // current; an empty list leaves it unset.
                if (currentMusicUrl == null || currentMusicUrl.isEmpty()) {
                    if (activity.musicAdapter.musicList != null && activity.musicAdapter.musicList.size() > 0) {
                        activity.currentMusicUrl = ((FenrofenMusic) activity.musicAdapter.musicList.get(0)).getMusicUrl();
                    }
                }

                activity.musicAdapter.playingId = activity.currentMusicUrl;
                activity.musicAdapter.showCover = activity.isPlaying;
                if (isSame) {
                    activity.musicAdapter.notifyDataSetChanged();
                }

                activity.mSongName.setText(item4.getMusicName());
                activity.updatePlayButton(activity.isPlaying ? 1 : 0);
                activity.updateNavButtons();
                break;
            }
            case 65538: {
                // Current-track change by URL. findMusic looks the URL up, and the name and
                // navigation buttons change only on a match.
                activity.currentMusicUrl = (String) msg.obj;
                ArrayList list = activity.musicAdapter.musicList;
                FenrofenMusic info = activity.findMusic(activity.currentMusicUrl);
                if (info != null) {
                    activity.mSongName.setText(info.getMusicName());
                    activity.updateNavButtons();
                }
                break;
            }
            case 65552: {
                // Same play-mode toasts as MusicPlayActivity, with updateIcons as this screen's
                // refresh. msg.obj must be an Integer.
                int playMode = (int) msg.obj;
                activity.dismissLoading();
                activity.updateIcons();
                if (playMode == 0) {
                    activity.showToastMessage(activity.getString(R.string.com_player_mode_sequential));
                } else if (playMode == 1) {
                    activity.showToastMessage(activity.getString(R.string.com_player_mode_single));
                } else if (playMode == 2) {
                    activity.showToastMessage(activity.getString(R.string.com_player_mode_shuffle));
                }
                break;
            }
            // Success refreshes the icons and failure does not, matching the 1000 and 1001 replies
            // on the other music screen.
            case 1000:
                activity.dismissLoading();
                activity.updateIcons();
                activity.showToastMessage(activity.getString(R.string.toast_set_success));
                break;
            case 1001:
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail));
                break;
            // Volume and SD card state work as on MusicPlayActivity, but each case ends in a break
            // instead of returning.
            case 65539: {
                int position = msg.arg1;
                activity.mSeekBar.setEnabled(true);
                activity.mSeekBar.setProgress(position);
                if (position == 0) {
                    activity.mImg_sound.setImageResource(R.drawable.ic_sound_dis);
                } else {
                    activity.mImg_sound.setImageResource(R.drawable.ic_sound_n);
                }
                break;
            }
            case 65545: {
                int sdState = (int) msg.obj;
                activity.sdStatus = sdState;
                if (sdState == -2 || sdState == 0) {
                    activity.showToast(R.string.toast_detect_no_sd);
                }
                break;
            }
            case 65541: {
                // Loading track by URL. Both guards return early; on a match the track becomes
                // current and playing, with its cover shown and the play button in state 1.
                String currentLoadingUrl = (String) msg.obj;
                if (currentLoadingUrl == null) return false;
                FenrofenMusic item = activity.musicAdapter.findMusicById(currentLoadingUrl);
                if (item == null) return false;
                activity.currentMusicUrl = currentLoadingUrl;
                activity.musicAdapter.playingId = currentLoadingUrl;
                activity.musicAdapter.showCover = true;
                item.setPlaying(true);
                activity.musicAdapter.updateDownload(item);
                activity.mSongName.setText(item.getMusicName());
                activity.updatePlayButton(1);
                break;
            }
            // Clears the cover flag without redrawing the list.
            case 65542:
                activity.musicAdapter.showCover = false;
                break;
            default:
                break;
        }
        return false;
    }
}
