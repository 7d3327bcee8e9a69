/*
 * Runs the voice-call screen for a camera device. It offers a live intercom tab and a
 * visitor-message tab. onCreate builds a VoiceRecorder controller that this activity and
 * VoiceChatFragment share. onBeforeLoad then fills it from the launch extras and may start or
 * resume talking, and runAfterLoad builds the header, tabs and first fragment from that state. The
 * public update methods below only change views. When the screen is destroyed during a talk and
 * overlay permission is granted, the call is handed to FloatingService, and onResume stops that
 * service again.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.SoundWaveView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView;
import com.fenrofen.base.view.widget.playcontrolview.MicrophoneView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVoiceView;
import com.fenrofen.base.view.widget.playcontrolview.VoiceChangerView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.service.FloatingService;
import com.dormelin.weeye.view.fragment.VisitorMessageFragment;
import com.dormelin.weeye.view.fragment.VoiceChatFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.Executors;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.zaldavo.HeartbeatTask;
import app.zaldavo.MultiLogger;
import app.zaldavo.VoiceRecorder;

import app.hunting.listener.ActivityMessageCallback;
import logging.AppLog;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

public class IxneLixCallActivity extends BaseActivity {
    /**
     * The recordStatus value that selects the voice-chat tab; onBeforeLoad and runAfterLoad
     * compare against the literal 0 that it holds.
     */
    public static final int FRAGMENT_TYPE_VOICE_CHAT;

    public final String tag = getClass().getSimpleName();

    /**
     * Shared call state: created in onCreate, filled from the intent in onBeforeLoad and handed to
     * VoiceChatFragment, so both read the same recording flag, timers and device controller.
     */
    public VoiceRecorder callController;

    /**
     * Built once in runAfterLoad from a copy of the launch extras, then reused by onResume to stop
     * and by onDestroy to start FloatingService.
     */
    public Intent floatingIntent;

    public VoiceChatFragment voiceChatFragment;
    public VisitorMessageFragment visitorMessageFragment;
    /**
     * Registered in onResume and unregistered in onResume and onDestroy; the field is kept so each
     * registration can be undone.
     */
    public CallHomeKeyReceiver closeDialogReceiver;

    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.sound_wave_view)
    SoundWaveView soundWaveView;
    @BindView(R.id.tv_sleep_des)
    TextView tvSleepDes;
    @BindView(R.id.tv_speak_time)
    TextView tvSpeakTime;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.sdv_device_icon)
    SimpleDraweeView sdvDeviceIcon;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.layout_record_voice)
    View layoutRecordVoice;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    static {
        FRAGMENT_TYPE_VOICE_CHAT = 0;
    }


    /**
     * true shows the record-voice panel; false uses GONE, so the panel also gives up its layout
     * space.
     */
    public final void showRecordVoiceLayout(boolean showOrHide) {
        if (showOrHide) {
            layoutRecordVoice.setVisibility(View.VISIBLE);
        } else {
            layoutRecordVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the controller exists and before runAfterLoad, which reads the cameraInfo and
     * recordStatus set here.
     */
    @Override
    public final void onBeforeLoad() {
        VoiceRecorder controller = callController;
        // With no extras the onCreate defaults stay: recordStatus 1 (visitor tab), no floating
        // return and zero seconds. With extras, absent keys fall back to the same values, and a
        // missing cameraInfo becomes null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            controller.floatingBack = extras.getBoolean("floating_back", false);
            controller.recordStatus = extras.getInt("fragment_type", 1);
            controller.cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
            controller.elapsedSeconds = extras.getInt("speak_time", 0);
        }
        // Without a camera, nothing is connected or started and the controller keeps its defaults.
        BaseDeviceInfo info = controller.cameraInfo;
        if (info != null) {
            info.getDevTypeID();
            FenrofenDeviceController previewManager = DeviceManager.getInstance().deviceController2;
            controller.previewManager = previewManager;
            // The floating_back path never reaches the recordStatus check below, because both of
            // its branches return.
            if (controller.floatingBack) {
                // returning from the floating window: resume the running call if still connected
                if (previewManager != null && previewManager.isConnected()) {
                    // The null check keeps a second heartbeat from being scheduled while one Timer
                    // already runs; the task fires at once and then every 10000 ms.
                    if (controller.heartbeatTimer == null) {
                        controller.heartbeatTimer = new Timer();
                        controller.heartbeatTimer.schedule(new HeartbeatTask(controller, 2), 0L, 10000L);
                    }
                    // When still connected, no new talk is started; the controller is only marked
                    // as recording again and its handler is sent message 1000.
                    controller.isRecording = true;
                    controller.uiHandler.sendEmptyMessage(1000);
                    return;
                }
                // When not connected, or when there is no device controller, talking starts from
                // scratch.
                controller.startTalk();
                return;
            }
            // On a normal launch, only the voice-chat type (0) starts a heartbeat and a talk; any
            // other type only shows messages.
            if (controller.recordStatus == 0) {
                if (controller.heartbeatTimer == null) {
                    controller.heartbeatTimer = new Timer();
                    controller.heartbeatTimer.schedule(new HeartbeatTask(controller, 2), 0L, 10000L);
                }
                controller.startTalk();
            }
        }
    }

    /**
     * Expects callController.cameraInfo to be non-null, since its name and icon are read directly.
     * recordStatus picks the initial tab, fragment and layout.
     */
    @Override
    public final void runAfterLoad() {
        setTitle2(callController.cameraInfo.getDeviceName());
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.img_setting);
        ivSubmit.setOnClickListener(new ActivityClickListener(this, 4));
        ivSound.setTag(true);
        ivSound.setImageResource(R.drawable.ic_voice_open_n);
        sdvDeviceIcon.getHierarchy().setPlaceholderImage(R.drawable.ic_default_ipc);
        sdvDeviceIcon.setImageURI(Uri.parse(callController.cameraInfo.getDeviceIcon()));

        // Tab order matters: position 0 is voice chat and position 1 is visitor messages, matching
        // the two fragments built below.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("Voice Chat");
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("Visitors Message");

        // The selected flag is true only while the layout is empty, so tab1 is added selected and
        // tab2 is not; the select() calls below then set the real choice.
        tabLayout.addTab(tab1, tabLayout.getTabCount() == 0);
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The chat fragment gets this same controller object, so its controls see recording-state
        // changes made here.
        VoiceChatFragment chatFragment = new VoiceChatFragment();
        chatFragment.voiceChatController = callController;
        chatFragment.setArguments(new Bundle());
        voiceChatFragment = chatFragment;
        VisitorMessageFragment messageFragment = new VisitorMessageFragment();
        messageFragment.setArguments(new Bundle());
        visitorMessageFragment = messageFragment;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // recordStatus 0 opens voice chat with the online layout and the wave animation; any other
        // value opens visitor messages with the offline layout.
        if (callController.recordStatus == 0) {
            transaction.add(R.id.layout_fragment, voiceChatFragment, null);
            transaction.commit();

            tab1.select();
            setOnlineState(0);
            // start the sound wave animation
            if (soundWaveView.timer == null) {
                soundWaveView.timer = new Timer();
            }
            // The wave first refreshes after 1000 ms and then every 166 ms, about six times a
            // second. A Timer is created only if none exists, because a cancelled one cannot
            // schedule again; onVoiceRecordResult and onDestroy null the field after cancelling.
            soundWaveView.timer.schedule(soundWaveView.refreshTask, 1000L, 166L);
        } else {
            transaction.add(R.id.layout_fragment, visitorMessageFragment, null);
            transaction.commit();

            tab2.select();
            setOnlineState(1);
        }

        IxneLixTabListener tabListener = new IxneLixTabListener(this);
        // addOnTabSelectedListener skips a listener that is already registered. It only works if
        // the listener type compares equal across instances.
        tabLayout.addOnTabSelectedListener(tabListener);

        // The intent is created once per activity instance; copying the launch extras gives the
        // service the same cameraInfo and keys this screen was started with.
        if (floatingIntent == null) {
            AppLog.logWarn(tag, "Floating--Activity--floatingIntent create");

            floatingIntent = new Intent(this, FloatingService.class);
            floatingIntent.putExtras(getIntent().getExtras());
        }

        // Without overlay permission a prompt is shown, and onDestroy will end the call instead of
        // opening the floating window.
        if (!Settings.canDrawOverlays(this)) {
            CommonUtils2.createMessageDialog(this,
                    getString(R.string.alert_tips), "需要悬浮窗权限", getString(R.string.com_ok),
                    new DeviceDialogClickListener(this, 3), getString(R.string.com_cancel),
                    new DismissDialogClickListener(1), false);
        }
    }

    /**
     * Redraws each control view of the listed types, then puts every control view, of any type,
     * into its disabled state. It does nothing until runAfterLoad has created the chat fragment.
     */
    public final void refreshVoiceViews() {
        if (voiceChatFragment != null) {
            // The cast assumes controlViews holds only BasePlayControlView items.
            for (BasePlayControlView basePlayControlView : (ArrayList<BasePlayControlView>) voiceChatFragment.controlViews) {
                if (basePlayControlView instanceof RecordVoiceView) {
                    ((RecordVoiceView) basePlayControlView).invalidate();
                }
                if (basePlayControlView instanceof MicrophoneView) {
                    ((MicrophoneView) basePlayControlView).invalidate();
                }
                if (basePlayControlView instanceof VoiceChangerView) {
                    ((VoiceChangerView) basePlayControlView).invalidate();
                }
                if (basePlayControlView instanceof ChimeReminderView) {
                    ((ChimeReminderView) basePlayControlView).invalidate();
                }
                if (basePlayControlView instanceof VoiceChangerView) {
                    ((VoiceChangerView) basePlayControlView).invalidate();
                }
                basePlayControlView.showDisabledState();

            }
        }
    }

    /**
     * 0 shows the online layout (wave, power, sound and talk time) and hides the sleep text; every
     * other value shows the reverse, with the offline label.
     */
    public final void setOnlineState(int i) {
        if (i == 0) {
            soundWaveView.setVisibility(View.VISIBLE);
            tvDeviceStatus.setText(R.string.com_online);
            ivPower.setVisibility(View.VISIBLE);
            ivSound.setVisibility(View.VISIBLE);
            tvSpeakTime.setVisibility(View.VISIBLE);
            tvSleepDes.setVisibility(View.GONE);

        } else {
            soundWaveView.setVisibility(View.GONE);
            tvDeviceStatus.setText(R.string.com_offline);
            ivPower.setVisibility(View.GONE);
            ivSound.setVisibility(View.GONE);
            tvSpeakTime.setVisibility(View.GONE);
            tvSleepDes.setVisibility(View.VISIBLE);
        }

    }

    /**
     * z decides whether the power icon shows, and z2 picks the charging icon set. The level bands
     * are under 20, 20 to 44, 45 to 69, 70 to 89, and 90 or more. For example, 50 while charging
     * shows battery_ico_charging_60, and 95 when not charging shows battery_ico_100. Negative
     * levels fall into the lowest band.
     */
    public final void updateBattery(int i, boolean z, boolean z2) {
        if (z) {
            ivPower.setVisibility(View.VISIBLE);
            if (z2) {
                if (i < 20) {
                    ivPower.setImageResource(R.drawable.battery_ico_charging_20);
                } else if (i < 45) {
                    ivPower.setImageResource(R.drawable.battery_ico_charging_40);
                } else if (i < 70) {
                    ivPower.setImageResource(R.drawable.battery_ico_charging_60);
                } else if (i < 90) {
                    ivPower.setImageResource(R.drawable.battery_ico_charging_80);
                } else {
                    ivPower.setImageResource(R.drawable.battery_ico_charging_100);
                }
            } else if (i < 20) {
                ivPower.setImageResource(R.drawable.battery_ico_20);
            } else if (i < 45) {
                ivPower.setImageResource(R.drawable.battery_ico_40);
            } else if (i < 70) {
                ivPower.setImageResource(R.drawable.battery_ico_60);
            } else if (i < 90) {
                ivPower.setImageResource(R.drawable.battery_ico_80);
            } else {
                ivPower.setImageResource(R.drawable.battery_ico_100);
            }
        } else {
            ivPower.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the talk UI after a record attempt: a toast for the outcome, the wave stopped, the
     * offline layout, the record panel hidden and every control view disabled.
     */
    public final void onVoiceRecordResult(boolean z) {
        if (z) {
            showToast(R.string.toast_operation_success);
        } else {
            showToast(R.string.toast_fail);
        }
        // stop the sound wave animation
        Timer waveTimer = soundWaveView.timer;
        // Nulling the field after cancel lets a later start build a fresh Timer, since a cancelled
        // java.util.Timer accepts no new tasks.
        if (waveTimer != null) {
            waveTimer.cancel();
            soundWaveView.timer = null;
        }
        setOnlineState(1);
        showRecordVoiceLayout(false);
        refreshVoiceViews();
    }

    public final void updateIntercomVolume(int i) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(i, "updateIntercomVolume:", "tag");
        // Passes the level unchanged to the wave view as its newest value.
        soundWaveView.setNewValue(i);
    }

    /**
     * Shows the talk-time text exactly as given; formatting is left to the caller.
     */
    public final void setSpeakTime(String str) {
        tvSpeakTime.setText(str);
    }

    /**
     * The controller must exist before onBeforeLoad, which reads and writes it, and onBeforeLoad
     * must run before runAfterLoad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bell_call);
        ConfigUtils.setDefaultStatusBar(this);
        // These defaults are the values onBeforeLoad keeps when the launch intent carries no
        // extras.
        VoiceRecorder controller = new VoiceRecorder();
        controller.recordStatus = 1;
        controller.elapsedSeconds = 0;
        controller.isRecording = false;
        controller.floatingBack = false;
        controller.recordTimer = new Timer();
        Executors.newScheduledThreadPool(2);
        // The sender and receiver are HeartbeatTask objects with the same controller and type
        // numbers 0 and 1; the heartbeat in onBeforeLoad uses 2.
        controller.audioSender = new HeartbeatTask(controller, 0);
        controller.audioReceiver = new HeartbeatTask(controller, 1);
        controller.uiHandler = new Handler(new ActivityMessageCallback(controller, 29));
        // Gives the controller a reference back to this activity.
        controller.voiceActivity = this;
        callController = controller;
        onBeforeLoad();
        runAfterLoad();
    }


    /**
     * If overlay is allowed and a talk is running, the call is not stopped but handed to
     * FloatingService. Otherwise the voice talk is stopped and the controller's timers are ended.
     * The wave timer and the receiver are cleaned up in both cases.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (Settings.canDrawOverlays(this) && callController.isRecording) {
            AppLog.logWarn(tag, "Floating--Activity--showFloatingWindow");

            Bundle bundle = new Bundle();
            // Stores the elapsed talk seconds under the same speak_time key that onBeforeLoad
            // reads.
            bundle.putInt("speak_time", callController.elapsedSeconds);
            floatingIntent.putExtras(bundle);
            startService(floatingIntent);
        } else {
            VoiceRecorder controller = callController;
            FenrofenDeviceController previewManager = controller.previewManager;
            if (previewManager != null) {
                previewManager.stopVoiceTalk(new MultiLogger());
            }
            controller.stopTimers();
        }

        Timer waveTimer = soundWaveView.timer;
        if (waveTimer != null) {
            waveTimer.cancel();
            soundWaveView.timer = null;
        }
        if (closeDialogReceiver != null) {
            unregisterReceiver(closeDialogReceiver);
        }
    }

    /**
     * Stops the floating window whenever this screen is visible again; floatingIntent already
     * exists because runAfterLoad creates it during onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();

        stopService(floatingIntent);

        // drop the receiver registered by an earlier resume before registering a new one
        if (closeDialogReceiver != null) {
            unregisterReceiver(closeDialogReceiver);
        }
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, the broadcast sent when system dialogs close,
        // for example on the home key.
        closeDialogReceiver = new CallHomeKeyReceiver(0);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, intentFilter);
    }

    /**
     * Toggles the speaker icon. The tag starts as true in runAfterLoad, so the cast always finds a
     * Boolean.
     */
    @OnClick
    public void onViewClicked() {
        boolean isOpen = (boolean) ivSound.getTag();
        if (isOpen) {
            ivSound.setTag(false);
            ivSound.setImageResource(R.drawable.ic_voice_close_n);
        } else {
            ivSound.setTag(true);
            ivSound.setImageResource(R.drawable.ic_voice_open_n);
        }
        VoiceRecorder controller = callController;
        FenrofenDeviceController previewManager = controller.previewManager;
        // setMute receives the state from before the toggle: open (true) turns closed and mutes,
        // and closed (false) turns open and unmutes. Without an active talk, only the icon
        // changes.
        if (previewManager != null && controller.isRecording) {
            previewManager.setMute(isOpen);
        }
    }
}
