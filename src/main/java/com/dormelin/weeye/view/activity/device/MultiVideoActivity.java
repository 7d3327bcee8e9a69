/*
 * Shows several camera live previews at once in a paged grid, with one PreviewController per grid
 * cell and portrait and landscape toolbars that act on the current cell. onCreate builds the
 * device list from saved state, the intent or the current family, expands each device into one or
 * two controllers, and then calls runAfterLoad. runAfterLoad wires a RecyclerView, a
 * PagerGridLayoutManager and a MultiVideoAdapter around that same controller list. currentIndex is
 * the shared cursor: switchPreview moves it, and the record, snapshot, talk, mute and PTZ actions
 * all read controllers.get(currentIndex). The grid mode (2x2, 3x3 or enlarged) and the orientation
 * decide which controllers onPause and onResume touch and how the preview area is sized.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.MultiVideoAdapter;
import com.dormelin.weeye.view.pop.ComListPopupWindow;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;

import app.player.callback.PlayerCallbackHub;

import app.bravorio.TestCaseManager;
import app.bravorio.TestCaseManagerHolder;
import com.dormelin.weeye.test.TestCaseType;

import app.core.ScreenSize;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.SdkUtils;

import app.guide.GuidePage;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;

import app.json.SafeJsonArray;

import pager.PageChangeListener;

import app.ResultCallback;
import app.heartbeat.DismissListener;

import app.playback.CameraCallback;
import app.playback.DeviceFragmentHost;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.playback.HandlerCallback;
import app.playback.PlaybackCallback3;
import app.playback.PreviewCallback2;
import app.playback.PreviewController;
import app.playback.DeviceEventSink;

import app.text2.DispatchTask;

import app.AppSession;
import app.EventBus;

import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so it can be opened by path. The extras it reads are
 * the keys read in onCreate, and the same keys are written back in onSaveInstanceState.
 */
@Route(path = "/app/home/multi/video/activity")
public class MultiVideoActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Cells per grid page, equal to rowCount * columnCount, so 4 or 9. It is used to find the page
     * that holds currentIndex.
     */
    public int pageSize;
    /**
     * Number of preview windows. A device with an msc entry counts two and any other device counts
     * one. For three devices, one of them with msc, the count is 4, and runAfterLoad then hides
     * the more-menu button.
     */
    public int channelCount;
    /**
     * Counts the msc devices already expanded while the controllers are built. Later channelIndex
     * values are shifted by it so they stay consecutive.
     */
    public int channelOffset;
    /**
     * Holds a Configuration orientation constant. It starts as portrait (1) and is refreshed in
     * runAfterLoad and onConfigurationChanged.
     */
    public int orientation = 1;
    /**
     * Position in controllers of the cell that the toolbars, key handling and the result handlers
     * act on.
     */
    public int currentIndex = 0;
    /**
     * 0 gives a 2x2 grid and 1 gives a 3x3 grid. toggleLayout flips between them, and showMoreMenu
     * maps any other value to menu 5.
     */
    public int multiType = 0;

    /**
     * Raw list of PreviewController that is cast at each use. The adapter receives this same
     * instance as adapter.items, so list order is on-screen order.
     */
    public ArrayList controllers;
    /**
     * Set only when the intent list came from an NVR or a base5 entry. It then holds the incoming
     * list before sorting and hiding. It is saved in onSaveInstanceState and handed to
     * DeviceManagerForMultiActivity.
     */
    public ArrayList deviceList;
    public Bundle extras;
    /**
     * Preferences named "SOUNDINFOS". The key is the device SnNum, and true means muted. A missing
     * key reads as unmuted everywhere in this class.
     */
    public SharedPreferences soundPrefs;

    public RecyclerView recyclerView;
    public PagerGridLayoutManager pagerLayoutManager;
    public MultiVideoAdapter videoAdapter;
    public ComListPopupWindow moreMenu;
    /**
     * At most one is pending: each reschedule cancels and drops the previous Timer before creating
     * a new one.
     */
    public Timer hideTimer;
    public SpeechVolumeDialog volumeDialog;

    @BindView(R.id.bottom_record)
    TextView bottomRecord;
    @BindView(R.id.bottom_call)
    TextView bottomCall;
    @BindView(R.id.bottom_snap)
    TextView bottomSnap;
    @BindView(R.id.bottom_voice)
    TextView bottomVoice;
    @BindView(R.id.bottom_enlarge)
    TextView bottomEnlarge;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.tv_model_l)
    TextView tv_model_l;

    @BindView(R.id.ll_tool_p)
    LinearLayout ll_tool_p;
    @BindView(R.id.ll_tool_l)
    LinearLayout ll_tool_l;

    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_reduce_l)
    ImageView iv_reduce_l;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;

    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.rl_cloud_control_p)
    RelativeLayout rl_cloud_control_p;

    @BindView(R.id.layout_cloud_p)
    LinearLayout layout_cloud_p;

    @BindView(R.id.rv_cloud_p)
    PTZRoundView rv_cloud_p;

    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;

    @BindView(R.id.iv_back_l)
    ImageView ivLandBack;

    /**
     * Grid dimensions. onCreate and toggleLayout keep them at 2x2 or 3x3 to match multiType, and
     * they are copied into the adapter and layout manager.
     */
    public int rowCount = 2;
    public int columnCount = 2;
    public View callView;
    public LinearLayout voiceView;
    public Animation slideUpIn;
    public Animation slideUpOut;

    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;

    @BindView(R.id.btn_guide_close)
    TextView btnGuideClose;

    @BindView(R.id.no_longer_show)
    CheckBox noLongerShow;

    @BindView(R.id.ll_preview)
    View ll_preview;

    @BindView(R.id.tv_cloud_p)
    TextView tv_cloud_p;

    public TestCaseType testCaseType = null;
    public long caseCreateTime = 0L;
    /**
     * Starting value placed in countdownMap for each controller whose cameraInfo passes
     * hasLmfFeature.
     */
    public final int timeoutSeconds = 600;
    /**
     * Final and true, so refreshPtzListeners runs on every switchPreview, toolbar tap and
     * configuration change.
     */
    public final boolean autoRefresh = true;
    public boolean isFromNvr = false;
    public boolean isFromBase5 = false;
    /**
     * Maps a controller's list index to its remaining seconds. The message for it on
     * countdownHandler uses that same index as its what, so each controller has its own delayed
     * message.
     */
    public final HashMap countdownMap = new HashMap();
    /**
     * countdownHandler and talkHandler both dispatch to MultiVideoHandlerCallback, which is built
     * with 0 and 1 respectively.
     */
    public final Handler countdownHandler = new Handler(new MultiVideoHandlerCallback(this, 0));
    public final HashMap pendingMap = new HashMap();
    /**
     * Both flags are set by startTalkSession and startTalkSubscription right before message 1002
     * is posted on talkHandler.
     */
    public boolean pendingTalk = false;
    public boolean talkStopped = false;
    public final Handler talkHandler = new Handler(new MultiVideoHandlerCallback(this, 1));

    /**
     * v_id of the msc entry whose ptz2 is above 0, or -1 until an msc array has been parsed.
     * Together with otherVideoId it decides which of a device's two windows shows PTZ controls.
     * Both values persist between calls.
     */
    public int ptzVideoId = -1;

    public int otherVideoId = -1;
    /**
     * Copied from currentIndex in toggleLayout. adjustPreviewSize reads this controller's
     * cameraInfo to pick the aspect ratio.
     */
    public int selectedIndex = 0;
    /**
     * Rebuilt on each onResume. It maps the normalized serial of every non-read-only controller
     * with iot type 3 to -1.
     */
    public final HashMap registeredDevices = new HashMap();

    /**
     * Sends a PTZ move for the current cell. Devices that pass canUseCameraFeature get offsets
     * through UserRequestManager. Any other device gets player.startPtz with the direction string.
     * Nothing happens when the player or its cameraInfo is null.
     */
    public static void startPtzMove(MultiVideoActivity activity, String direction) {
        FileLogger.logWarn("angleStartPtz", "ControlLiveFragment=" + direction);
        DeviceFragmentHost ptzPlayer = ((PreviewController) activity.controllers.get(activity.currentIndex)).playerController;
        DeviceManager deviceManager = DeviceManager.getInstance();
        FenrofenDeviceController player = ptzPlayer.playerHolder;

        if (player != null) {
            CameraInfo info = player.cameraInfo;
            if (info != null) {
                if (DeviceManager.canUseCameraFeature(info)) {
                    int offsetX = 0;
                    int offsetY = 0;
                    // up maps to (0, 10), down to (0, -10), left to (-10, 0) and right to (10, 0).
                    // Any other string sends (0, 0) on this path.
                    switch (direction) {
                        case "up":
                            offsetY = 10;
                            break;
                        case "down":
                            offsetY = -10;
                            break;
                        case "left":
                            offsetX = -10;
                            break;
                        case "right":
                            offsetX = 10;
                            break;
                        default:
                            break;
                    }

                    CameraInfo cameraInfo = player.cameraInfo;
                    int iotType = cameraInfo.getIotType();
                    player.cameraInfo.getAwsThingName();
                    // The offsets and serial go out with DeviceSettingCallback(17). The return
                    // that follows keeps player.startPtz from also running for the same press.
                    UserRequestManager.getInstance().setDeviceIotValues(
                            cameraInfo,
                            iotType,
                            player.cameraInfo.getSnNum(),
                            offsetX,
                            offsetY,
                            deviceManager,
                            new DeviceSettingCallback(17)
                    );
                    return;
                }
                // Reached only when canUseCameraFeature is false, and it passes the raw direction
                // string instead of offsets.
                player.startPtz(direction);
            }
        }
    }

    /**
     * Builds the title text. A device "Garage" on NVR channel 3 gives "Garage-CH3". Channel ids of
     * 0 or below give the bare name, and a null info gives "".
     */
    public static String getDeviceDisplayName(CameraInfo info) {
        if (info == null) {
            return "";
        }
        if (info.getNvrChannelId() > 0) {
            return info.getDeviceName() + "-CH" + info.getNvrChannelId();
        }
        return info.getDeviceName();
    }

    /**
     * Creates one dialog lazily and reuses it. show is skipped while it is already showing.
     * dismiss is called even when the dialog is hidden.
     */
    public final void showVolumeDialog(boolean show) {
        if (volumeDialog == null) {
            volumeDialog = new SpeechVolumeDialog(this);
        }
        if (show) {
            if (!volumeDialog.isShowing()) {
                volumeDialog.show();
            }
        } else {
            volumeDialog.dismiss();
        }
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.finish();
        // After finishing, puts audio back in MODE_NORMAL and turns the speakerphone off if it is
        // on. Any exception is printed and does not stop the close.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From portrait it requests landscape. From landscape it first slides the landscape PTZ panel
     * out, then requests portrait. The layout change itself happens in onConfigurationChanged.
     */
    public final void toggleOrientation() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            showCloudControl(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void runAfterLoad() {
        if (controllers == null) {
            return;
        }

        SettingsStore.init(this);
        SharedPreferences preferences = SettingsStore.preferences;
        // The guide overlay shows while "open_multi_view_guide" is unset or true, unless
        // ScreenSize.boolSetting is set. onActivityResult sets that flag before recreate, so the
        // recreated screen skips the guide.
        boolean isFirstLaunch = preferences.getBoolean("open_multi_view_guide", true);
        layoutGuide.setVisibility(isFirstLaunch && !ScreenSize.boolSetting ? View.VISIBLE : View.GONE);

        btnGuideClose.setOnClickListener(new MultiVideoClickListener(this, 0));

        findViewById(R.id.tool_bar).setBackground(getResources().getDrawable(R.color.transparent));
        toolbarLayout.setBackground(getResources().getDrawable(R.color.transparent));
        title.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.drawable.btn_back_white);

        ivSubmit.setImageResource(R.drawable.ic_more_tool_d);
        if (ivSubmit != null) {
            // The more button is hidden for four or fewer windows. Above four it is shown unless
            // the screen was opened from base5.
            if (channelCount <= 4) {
                ivSubmit.setVisibility(View.GONE);
            } else {
                ivSubmit.setVisibility(!isFromBase5 ? View.VISIBLE : View.GONE);
            }
            int padding = DisplayUtils.dpToPx(this, 1.0f);
            ivSubmit.setPadding(padding, padding, padding, padding);
            ivSubmit.setOnClickListener(new MultiVideoClickListener(this, 7));
        }

        // Read from the real configuration here, because the field's default assumes portrait.
        orientation = getResources().getConfiguration().orientation;
        callView = findViewById(R.id.layout_call);
        voiceView = (LinearLayout) findViewById(R.id.layout_voice);

        bottomRecord.setOnClickListener(new MultiVideoClickListener(this, 8));
        iv_record_l.setOnClickListener(new MultiVideoClickListener(this, 9));

        bottomSnap.setOnClickListener(new MultiVideoClickListener(this, 10));
        iv_snap_l.setOnClickListener(new MultiVideoClickListener(this, 11));

        bottomVoice.setOnClickListener(new MultiVideoClickListener(this, 12));
        iv_voice_l.setOnClickListener(new MultiVideoClickListener(this, 13));

        bottomEnlarge.setOnClickListener(new MultiVideoClickListener(this, 1));
        ivLandBack.setOnClickListener(new MultiVideoClickListener(this, 2));

        iv_reduce_l.setOnClickListener(new MultiVideoClickListener(this, 3));

        // Rows and columns come from onCreate's multiType choice: 2x2 or 3x3.
        pagerLayoutManager = new PagerGridLayoutManager(rowCount, columnCount);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(pagerLayoutManager);

        // While CommonUtils2.isCheckingFirmware is set, both layout-manager calls get 1 and the
        // adapter starts with isEnlarged true (set a few lines below).
        if (CommonUtils2.isCheckingFirmware) {
            pagerLayoutManager.Oooo000(1);
            pagerLayoutManager.OooOooO(1);
        }

        // The adapter shares the controllers list and the layout manager. numPerPage is rows times
        // columns, matching pageSize.
        MultiVideoAdapter adapter = new MultiVideoAdapter();
        adapter.isEnlarged = false;
        adapter.videoViews = new ArrayList<>();
        adapter.isFullScreen = false;
        adapter.screenWidth = ScreenSize.itemWidth;
        adapter.screenHeight = ScreenSize.itemHeight;
        adapter.focusIndex = 0;
        adapter.currentIndex = 0;
        adapter.activity = this;
        adapter.items = controllers;
        adapter.layoutManager = pagerLayoutManager;
        adapter.rows = rowCount;
        adapter.columns = columnCount;
        adapter.numPerPage = rowCount * columnCount;
        if (CommonUtils2.isCheckingFirmware) {
            adapter.isEnlarged = true;
        } else {
            adapter.isEnlarged = false;
        }
        // The page-change listener receives the same adapter and list, so paging and cell binding
        // see one set of controllers.
        pagerLayoutManager.ooOO = new PageChangeListener(18, adapter, controllers, false);
        videoAdapter = adapter;

        // Cell sizes are computed for the current orientation before the adapter is attached, so
        // the first layout uses them.
        adapter.refreshLayoutSizes(orientation == Configuration.ORIENTATION_LANDSCAPE);
        videoAdapter.multiActivity = this;

        for (int i = 0; i < controllers.size(); i++) {
            FileLogger.logWarn("time-----", "videoControllerList size = " + controllers.size() + " index = " + i);

            ((PreviewController) controllers.get(i)).viewAdapter = videoAdapter;

            // For each controller with the Lmf feature, the countdown is set to 600 and a message
            // keyed by its index is posted for 1 s later. removeMessages runs first so that index
            // has one pending message at most.
            if (CameraInfoUtils.hasLmfFeature(((PreviewController) controllers.get(i)).cameraInfo)) {
                countdownMap.put(i, timeoutSeconds);
                countdownHandler.removeMessages(i);
                countdownHandler.sendEmptyMessageDelayed(i, 1000L);
            }
        }

        recyclerView.setAdapter(videoAdapter);

        // Sizes the preview area last, after the recycler and adapter exist, because
        // adjustPreviewSize also resizes recyclerView.
        adjustPreviewSize(orientation);
    }

    /**
     * The portrait button shows on or off. The landscape icon has four states: enabled on, enabled
     * off, disabled on and disabled off. updateControlsForDevice must set the enabled state before
     * this runs.
     */
    public final void updateVoiceIcon(boolean isVoiceOn) {
        if (isVoiceOn) {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_voice), null, null);
        } else {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_voice_close), null, null);
        }

        if (iv_voice_l.isEnabled()) {
            if (isVoiceOn) {
                iv_voice_l.setImageResource(R.drawable.ic_voice_white_small_p_n_n);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_voice_white_small_p_m);
            }
        } else if (isVoiceOn) {
            iv_voice_l.setImageResource(R.drawable.ic_voice_white_small_p_n_d);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_voice_white_small_p_d);
        }
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * Null messages are ignored. Otherwise both talk flags are reset, message 1002 carrying the
     * text is queued on talkHandler for 200 ms later, and controlPtz receives the same text at
     * once.
     */
    public final void startTalkSession(String message) {
        if (message == null) {
            return;
        }
        pendingTalk = true;
        talkStopped = false;
        Message msg = Message.obtain();
        msg.what = 1002;
        msg.obj = message;
        talkHandler.sendMessageDelayed(msg, 200L);
        ((PreviewController) controllers.get(currentIndex)).playerController.controlPtz(message);
    }

    /**
     * Click-style talk. If talk is on, it clears isTalking and calls onPlayerError(2). If talk is
     * off, it asks for RECORD_AUDIO and starts with prepareStream(2) only when isGranted already
     * reports true. When the permission is not yet granted, nothing starts and the icon stays as
     * it was.
     */
    public final void toggleTalk() {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        if (controller.isTalking) {
            DeviceFragmentHost deviceController = controller.playerController;
            if (deviceController != null) {
                // The flag changes only when a device controller exists. The icon is updated
                // either way.
                controller.isTalking = false;
                deviceController.onPlayerError(2);
            }
            updateTalkIcon(false);
            return;
        }
        subscribeAfterPermission(new DismissListener(6), "android.permission.RECORD_AUDIO");
        if (tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
            DeviceFragmentHost deviceController = controller.playerController;
            if (deviceController != null) {
                controller.isTalking = true;
                deviceController.prepareStream(2);
            }
            updateTalkIcon(true);
        }
    }

    /**
     * Release half of press-and-hold talk, which pairs with startTalk through argument 1. Only
     * ACTION_UP and ACTION_CANCEL act. It hides the volume dialog, calls onPlayerError(1) and
     * resets the icon.
     */
    public final void handleTalkTouch(MotionEvent event) {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return;
        }
        showVolumeDialog(false);
        DeviceFragmentHost deviceController = controller.playerController;
        if (deviceController != null) {
            deviceController.onPlayerError(1);
        }
        updateTalkIcon(false);
    }

    /**
     * Press half of press-and-hold talk. It needs RECORD_AUDIO to be granted already, then shows
     * the volume dialog and the active icon even if no device controller exists.
     */
    public final void startTalk() {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        subscribeAfterPermission(new DismissListener(6), "android.permission.RECORD_AUDIO");
        if (tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
            showVolumeDialog(true);
            DeviceFragmentHost deviceController = controller.playerController;
            if (deviceController != null) {
                FenrofenDeviceController player = deviceController.playerHolder;
                if (player != null) {
                    CameraPlayer cameraPlayer = player.cameraPlayer;
                    // While the player reports isStopVoicing, message 4182 is posted to the
                    // player's handler for 1 s later instead of starting. A null cameraPlayer
                    // falls to the else branch and calls prepareStream(1) directly.
                    if (cameraPlayer != null && cameraPlayer.isStopVoicing()) {
                        Handler playerHandler = deviceController.handler;
                        if (playerHandler != null) {
                            playerHandler.sendEmptyMessageDelayed(4182, 1000L);
                        }
                    } else {
                        deviceController.prepareStream(1);
                    }
                }
            }
            updateTalkIcon(true);
        }
    }

    /**
     * Toggles recording on the current cell. Stopping resets both icons first, then clears
     * isRecording only when a device controller exists.
     */
    public final void toggleRecord() {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        if (!controller.isRecording) {
            // Above API 29 recording starts without a storage-permission check. At 29 and below it
            // starts only if requestStoragePermissions returns true.
            if (Build.VERSION.SDK_INT > 29) {
                startRecording();
            } else if (StorageManager.requestStoragePermissions(this)) {
                startRecording();
            }
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_n), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_n);
            DeviceFragmentHost deviceController = controller.playerController;
            if (deviceController != null) {
                controller.isRecording = false;
                deviceController.refreshSecureStatus();
                controller.toggleMicAnimation(false);
            }
        }
    }

    /**
     * Flips isSoundPlaying and the icon, tells the player, and stores the muted state under the
     * device SnNum. The invariant kept is isSoundPlaying == !storedValue, which onCreate and
     * onActivityResult rely on when restoring.
     */
    public final void toggleMute() {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        if (controller.isSoundPlaying) {
            controller.isSoundPlaying = false;
            updateVoiceIcon(false);
            DeviceFragmentHost deviceController = controller.playerController;
            if (deviceController != null) {
                deviceController.setMute(true);
            }
            soundPrefs.edit().putBoolean(controller.cameraInfo.getSnNum(), true).apply();
            return;
        }
        controller.isSoundPlaying = true;
        updateVoiceIcon(true);
        DeviceFragmentHost deviceController = controller.playerController;
        if (deviceController != null) {
            deviceController.setMute(false);
        }
        soundPrefs.edit().putBoolean(controller.cameraInfo.getSnNum(), false).apply();
    }

    /**
     * The icons switch to the recording state before any check, so they show recording even when a
     * later null check skips the start.
     */
    public final void startRecording() {
        bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_p), null, null);
        iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_p);

        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        DeviceFragmentHost deviceController = controller.playerController;
        if (deviceController != null) {
            controller.isRecording = true;
            PreviewController deviceState = deviceController.deviceState;
            if (deviceState != null) {
                System.currentTimeMillis();

                String fileName = deviceState.cameraInfo.getDeviceID();
                StringBuilder pathBuilder = new StringBuilder();
                String cacheDir = deviceController.photoDir;
                // The directory checked and created comes from this helper call. The file path
                // below is assembled separately from photoDir, the device id and the time.
                String directoryPath = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(pathBuilder, cacheDir, "/", fileName);
                File directory = new File(directoryPath);
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // For photoDir "/x" and device id "ABC", the file is "/x/ABC/pp_<time>.mp4", where
                // the time part comes from currentTimeString.
                deviceController.recordDate = cacheDir + "/" + fileName + "/pp_" + deviceController.currentTimeString() + ".mp4";
                if (deviceController.playerHolder != null) {
                    // With an msc entry, the path goes to startRecord as a one-element array and
                    // the method returns. Without one, startRecordMP4 is used with a different
                    // callback pair.
                    if (!TextUtils.isEmpty(deviceController.cameraInfo.getMsc())) {
                        deviceController.playerHolder.startRecord(new String[]{deviceController.recordDate}, new CameraCallback(deviceController, 0), new PreviewCallback2(deviceController, 0, (byte) 0));
                        return;
                    }
                    deviceController.playerHolder.startRecordMP4(deviceController.recordDate, new HandlerCallback(deviceController, 0), new PlaybackCallback3(deviceController, 0));
                }
            }
        }
    }

    /**
     * Needs a current family. The chosen request code 102 is matched in onActivityResult, which
     * recreates the screen when the manager reports has_modify.
     */
    public final void openDeviceManager() {
        if (AppSession.getInstance().currentFamily == null) {
            return;
        }
        Intent intent = new Intent(this, DeviceManagerForMultiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putBoolean("is_from_multi", true);
        bundle.putBoolean("isFromNvr", isFromNvr);
        bundle.putBoolean("isFromBase5", isFromBase5);
        bundle.putSerializable("deviceList", deviceList);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
    }

    /**
     * Takes a snapshot of the current cell. deviceController is dereferenced before the
     * playerHolder check, so that check guards only the player.
     */
    public final void takeSnapshot() {
        DeviceFragmentHost deviceController = ((PreviewController) controllers.get(currentIndex)).playerController;
        PreviewController previewController = deviceController.deviceState;

        if (deviceController.playerHolder == null) {
            return;
        }

        // msc devices use multiSnapshot with 0 as its first argument. The other devices use
        // snapshot.
        if (!TextUtils.isEmpty(deviceController.cameraInfo.getMsc())) {
            String snapshotFileName = deviceController.buildSnapshotPath(previewController.cameraInfo.getDeviceID());
            deviceController.playerHolder.multiSnapshot(0, snapshotFileName, new PlaybackCallback3(deviceController, 2));
        } else {
            String snapshotFileName = deviceController.buildSnapshotPath(previewController.cameraInfo.getDeviceID());
            // For an NVR channel, the device id and channel id are joined with no separator, so
            // "ABC" and 2 give "ABC2". The path built just above is then replaced.
            if (CameraInfoUtils.isNvrChannel(previewController.cameraInfo)) {
                StringBuilder fileNameBuilder = new StringBuilder();
                fileNameBuilder.append(previewController.cameraInfo.getDeviceID());
                fileNameBuilder.append(previewController.cameraInfo.getNvrChannelId());
                snapshotFileName = deviceController.buildSnapshotPath(fileNameBuilder.toString());
            }
            deviceController.playerHolder.snapshot(snapshotFileName, new PlaybackCallback3(deviceController, 0));
        }
    }

    /**
     * Fills the landscape PTZ ring (rv_cloud) with four segments and a center button for the given
     * device. switchPreview and onCreate call it each time the selected device has PTZ control.
     */
    public final void setupCloudControl(CameraInfo info) {
        int directionType = CameraInfoUtils.getPtzValue(info);

        ArrayList segments = rv_cloud.segments;
        if (segments != null) {
            segments.clear();
        }

        // A positive getPtza turns on the ring's angle mode. It also attaches a
        // PtzControlClickListener to each segment. Without rotation the segments keep no click
        // listener from this method.
        boolean hasRotation = info.getPtza() > 0;
        rv_cloud.setAngle(hasRotation);

        GuidePage leftPage = new GuidePage();
        leftPage.padding = getColor(R.color.ptz_press);
        leftPage.offsetY = getColor(R.color.ptz_press);
        leftPage.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        leftPage.offsetX = getColor(R.color.ptz_bg);
        leftPage.callback = new MultiVideoPtzTask(this, info, 4);
        leftPage.dismissListener = new MultiVideoStopTask(this, 4);
        if (hasRotation) {
            leftPage.clickListener = new PtzControlClickListener(this, 5);
        }
        // directionType 1 shows all four segments. 2 shows the first and third. 3 shows the second
        // and fourth. Any other value hides all four.
        if (directionType == 1 || directionType == 2) {
            leftPage.visible = true;
        } else {
            leftPage.visible = false;
        }

        // Each following segment comes from this helper, which is given the ring and the previous
        // segment. Only the fourth is passed to addSegment directly.
        GuidePage topLeft = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, leftPage);
        topLeft.padding = getColor(R.color.ptz_press);
        topLeft.offsetY = getColor(R.color.ptz_press);
        topLeft.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        topLeft.offsetX = getColor(R.color.ptz_bg);
        topLeft.callback = new MultiVideoPtzTask(this, info, 5);
        topLeft.dismissListener = new MultiVideoStopTask(this, 5);
        if (hasRotation) {
            topLeft.clickListener = new PtzControlClickListener(this, 6);
        }
        if (directionType == 1 || directionType == 3) {
            topLeft.visible = true;
        } else {
            topLeft.visible = false;
        }

        GuidePage topRight = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, topLeft);
        topRight.padding = getColor(R.color.ptz_press);
        topRight.offsetY = getColor(R.color.ptz_press);
        topRight.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        topRight.offsetX = getColor(R.color.ptz_bg);
        topRight.callback = new MultiVideoPtzTask(this, info, 6);
        topRight.dismissListener = new MultiVideoStopTask(this, 6);
        if (hasRotation) {
            topRight.clickListener = new PtzControlClickListener(this, 7);
        }
        if (directionType == 1 || directionType == 2) {
            topRight.visible = true;
        } else {
            topRight.visible = false;
        }

        GuidePage rightPage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, topRight);
        rightPage.padding = getColor(R.color.ptz_press);
        rightPage.offsetY = getColor(R.color.ptz_press);
        rightPage.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        rightPage.offsetX = getColor(R.color.ptz_bg);
        rightPage.callback = new MultiVideoPtzTask(this, info, 7);
        rightPage.dismissListener = new MultiVideoStopTask(this, 7);
        if (hasRotation) {
            rightPage.clickListener = new PtzControlClickListener(this, 0);
        }
        if (directionType == 1 || directionType == 3) {
            rightPage.visible = true;
        } else {
            rightPage.visible = false;
        }

        // The segment list was cleared at the start, so repeated calls rebuild the ring instead of
        // growing it.
        rv_cloud.addSegment(rightPage);

        // Only the landscape ring gets a center button. It has a click and a long-click listener
        // built on this activity.
        rv_cloud.setCenterButton(
                getColor(R.color.bg_color_white),
                getColor(R.color.gray_bg),
                getColor(R.color.gray_bg),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control),
                new MultiVideoClickListener(this, 4),
                new MultiVideoLongClickListener(this, 0)
        );
    }

    /**
     * Sizes the preview area and recycler. Landscape fills the parent and hides the portrait
     * toolbars. Portrait uses the full display width and a height scaled by an aspect ratio that
     * defaults to 16:9.
     */
    public final void adjustPreviewSize(int newOrientation) {
        int width = 16; // default width
        int height = 9; // default height

        // The device's ratio is used only in enlarged mode and only when bps2 is non-empty. The
        // grid modes always use 16:9.
        if (videoAdapter != null && videoAdapter.isEnlarged && ((PreviewController) controllers.get(selectedIndex)).cameraInfo != null
                && !TextUtils.isEmpty(((PreviewController) controllers.get(selectedIndex)).cameraInfo.getBps2())) {
            String resolution = ((PreviewController) controllers.get(selectedIndex)).cameraInfo.getBps2();
            try {
                // bps2 is a JSON object, and only the value of its first key is read, as "WxH".
                // For "1920x1080", width is 1920 and height is 1080. Any parse failure is
                // swallowed and leaves 16:9.
                JSONObject resObj = new JSONObject(resolution);
                if (resObj.keys().hasNext()) {
                    String probeValue = resObj.getString((String) resObj.keys().next());
                    width = Integer.parseInt(probeValue.split("x")[0]);
                    height = Integer.parseInt(probeValue.split("x")[1]);
                }
            } catch (Exception e) {
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_preview.getLayoutParams();
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // -1 is MATCH_PARENT for both dimensions.
            layoutParams.width = -1;
            layoutParams.height = -1;
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            ll_tool_p.setVisibility(View.GONE);
            setFullScreen(true);
        } else {
            layoutParams.width = DisplayUtils.getDisplayWidth(this);
            // Integer math. A 1080 px display at 16:9 gives 1080 * 9 / 16 = 607, with the fraction
            // dropped.
            layoutParams.height = (DisplayUtils.getDisplayWidth(this) * height) / width;
        }
        ll_preview.setLayoutParams(layoutParams);

        // The recycler takes exactly the size given to ll_preview. The null check covers calls
        // before runAfterLoad has found it.
        if (recyclerView != null) {
            FrameLayout.LayoutParams recyclerViewParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewParams.width = layoutParams.width;
            recyclerViewParams.height = layoutParams.height;
            recyclerView.setLayoutParams(recyclerViewParams);
        }
    }

    /**
     * Portrait counterpart of setupCloudControl for rv_cloud_p. It uses task codes 0 to 3 and
     * listener codes 1 to 4, sets no segment bitmaps and adds no center button. The visibility
     * rules by directionType are the same.
     */
    public final void setupCloudControlPortrait(CameraInfo info) {
        int directionType = CameraInfoUtils.getPtzValue(info);

        ArrayList segments = rv_cloud_p.segments;
        if (segments != null) {
            segments.clear();
        }

        boolean hasRotation = info.getPtza() > 0;
        rv_cloud_p.setAngle(hasRotation);

        GuidePage leftPage = new GuidePage();
        leftPage.padding = getColor(R.color.ptz_press);
        leftPage.offsetY = getColor(R.color.ptz_press);
        leftPage.offsetX = getColor(R.color.ptz_bg);
        leftPage.callback = new MultiVideoPtzTask(this, info, 0);
        leftPage.dismissListener = new MultiVideoStopTask(this, 0);
        if (hasRotation) {
            leftPage.clickListener = new PtzControlClickListener(this, 1);
        }
        if (directionType == 1 || directionType == 2) {
            leftPage.visible = true;
        } else {
            leftPage.visible = false;
        }

        GuidePage topLeft = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_p, leftPage);
        topLeft.padding = getColor(R.color.ptz_press);
        topLeft.offsetY = getColor(R.color.ptz_press);
        topLeft.offsetX = getColor(R.color.ptz_bg);
        topLeft.callback = new MultiVideoPtzTask(this, info, 1);
        topLeft.dismissListener = new MultiVideoStopTask(this, 1);
        if (hasRotation) {
            topLeft.clickListener = new PtzControlClickListener(this, 2);
        }
        if (directionType == 1 || directionType == 3) {
            topLeft.visible = true;
        } else {
            topLeft.visible = false;
        }

        GuidePage topRight = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_p, topLeft);
        topRight.padding = getColor(R.color.ptz_press);
        topRight.offsetY = getColor(R.color.ptz_press);
        topRight.offsetX = getColor(R.color.ptz_bg);
        topRight.callback = new MultiVideoPtzTask(this, info, 2);
        topRight.dismissListener = new MultiVideoStopTask(this, 2);
        if (hasRotation) {
            topRight.clickListener = new PtzControlClickListener(this, 3);
        }
        if (directionType == 1 || directionType == 2) {
            topRight.visible = true;
        } else {
            topRight.visible = false;
        }

        GuidePage rightPage = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud_p, topRight);
        rightPage.padding = getColor(R.color.ptz_press);
        rightPage.offsetY = getColor(R.color.ptz_press);
        rightPage.offsetX = getColor(R.color.ptz_bg);
        rightPage.callback = new MultiVideoPtzTask(this, info, 3);
        rightPage.dismissListener = new MultiVideoStopTask(this, 3);
        if (hasRotation) {
            rightPage.clickListener = new PtzControlClickListener(this, 4);
        }
        if (directionType == 1 || directionType == 3) {
            rightPage.visible = true;
        } else {
            rightPage.visible = false;
        }

        rv_cloud_p.addSegment(rightPage);
    }

    /**
     * Runs when a cell is tapped. It recomputes PTZ visibility for two-window devices and toggles
     * the landscape toolbar. It also restarts the toolbar timer and closes the landscape PTZ
     * panel.
     */
    public final void updateToolsVisibility(int index) {
        PreviewController controller = (PreviewController) controllers.get(index);
        if (controller.isMultiWindow) {
            boolean hasPtz = CameraInfoUtils.hasPtzControl(controller.cameraInfo);
            String msc = controller.cameraInfo.getMsc();
            try {
                // Walks the msc array. An entry with ptz2 above 0 sets ptzVideoId, and any other
                // entry sets otherVideoId, so later entries overwrite earlier ones. A
                // JSONException is rethrown here as a RuntimeException, while switchPreview only
                // prints it.
                SafeJsonArray jsonArray = new SafeJsonArray(msc, 0);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item.optInt("ptz2") > 0) {
                        ptzVideoId = item.optInt("v_id");
                    } else {
                        otherVideoId = item.optInt("v_id");
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // whether this view shows the PTZ stream of the device
            boolean isPtzView;
            // The window with the smaller v_id is viewIndex 0. For v_ids PTZ 0 and other 1, the
            // PTZ view is viewIndex 0. For PTZ 2 and other 1, it is viewIndex 1.
            if (ptzVideoId < otherVideoId) {
                isPtzView = controller.viewIndex == 0;
            } else {
                isPtzView = controller.viewIndex == 1;
            }

            setCloudControlPanelVisible(isPtzView && hasPtz);
            iv_cloud_l.setVisibility(isPtzView && hasPtz ? View.VISIBLE : View.GONE);
        }

        // In landscape, each tap shows or hides the landscape toolbar and its back button
        // together.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ivLandBack.setVisibility(View.GONE);
                ll_tool_l.setVisibility(View.GONE);
            } else {
                ivLandBack.setVisibility(View.VISIBLE);
                ll_tool_l.setVisibility(View.VISIBLE);
            }
        }
        // Runs in either orientation whenever the landscape toolbar is visible. It cancels any
        // pending timer and schedules DeferredActionTask(this, 8) for 6 s later.
        if (ll_tool_l.getVisibility() == View.VISIBLE) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }
            hideTimer = new Timer();
            hideTimer.schedule(new DeferredActionTask(this, 8), 6000L);
        }
        if (rl_cloud_control.getVisibility() == View.VISIBLE) {
            rl_cloud_control.setVisibility(View.GONE);
        }

        if (autoRefresh) {
            refreshPtzListeners();
        }
    }

    /**
     * Picks a menu id and shows it under the more button. In enlarged mode the id is 3, or 5 when
     * there are more than four windows. Otherwise the id depends on multiType: 0 gives 4, 1 gives
     * 3 and any other value gives 5.
     */
    public final void showMoreMenu() {
        int itemsId = 3;
        int typeItems = multiType == 0 ? 4 : multiType == 1 ? 3 : 5;
        if (videoAdapter.isEnlarged) {
            if (channelCount > 4) {
                itemsId = 5;
            }
        } else {
            itemsId = typeItems;
        }

        // The same id goes to DeleteConfirmListener, so the handler knows which menu produced the
        // selection.
        ComListPopupWindow popup = new ComListPopupWindow(this, itemsId, new DeleteConfirmListener(this, itemsId, 2));
        moreMenu = popup;
        View anchor = ivSubmit;
        View content = popup.contentView;
        // Measuring with unspecified sizes gives the popup a width before it is shown. The x
        // offset of -(popupWidth - anchorWidth) lines the popup's right edge up with the button.
        content.measure(0, 0);
        // align the popup's right edge with the anchor
        popup.showAsDropDown(anchor, -(content.getMeasuredWidth() - anchor.getWidth()), -100);
    }

    /**
     * Disabled buttons get the disabled drawables whatever the talk state is. Only enabled buttons
     * reflect isTalking and change the text color.
     */
    public final void updateTalkIcon(boolean isTalking) {
        if (bottomCall.isEnabled()) {
            if (isTalking) {
                bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_white_small_p_p), null, null);
                bottomCall.setTextColor(getResources().getColor(R.color.color_main));
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_small_l_p);
            } else {
                bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_white_small_p_n), null, null);
                bottomCall.setTextColor(getResources().getColor(R.color.btn_tools_baby));
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_small_l_n);
            }
        } else {
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_white_small_p_d), null, null);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
        }
    }

    /**
     * Rebuilds every toolbar control for the current cell: talk gesture style, enabled state,
     * icons and which talk and voice controls show. It returns early, changing nothing, when the
     * cell has no cameraInfo.
     */
    public final void updateControlsForDevice(boolean isPreviewing) {
        PreviewController controller = (PreviewController) controllers.get(currentIndex);
        CameraInfo cameraInfo = controller.cameraInfo;
        if (cameraInfo == null) {
            return;
        }

        // vtk 4 uses plain clicks for talk and removes the long-press and touch listeners. Any
        // other vtk uses the long-press and touch listeners and clears the click listeners.
        if (cameraInfo.getVtk() == 4) {
            bottomCall.setOnClickListener(new MultiVideoClickListener(this, 5));
            iv_pronunciation_l.setOnClickListener(new MultiVideoClickListener(this, 6));
            bottomCall.setOnLongClickListener(null);
            bottomCall.setOnTouchListener(null);
            iv_pronunciation_l.setOnLongClickListener(null);
            iv_pronunciation_l.setOnTouchListener(null);
        } else {
            bottomCall.setOnClickListener(null);
            iv_pronunciation_l.setOnClickListener(null);
            bottomCall.setOnLongClickListener(new MultiVideoLongClickListener(this, 1));
            bottomCall.setOnTouchListener(new MultiVideoTouchListener(this, 0));
            iv_pronunciation_l.setOnLongClickListener(new MultiVideoLongClickListener(this, 2));
            iv_pronunciation_l.setOnTouchListener(new MultiVideoTouchListener(this, 1));
        }

        // Enabled state is set before the icons, because updateRecordIcon, updateTalkIcon and
        // updateVoiceIcon choose drawables by isEnabled.
        bottomRecord.setEnabled(isPreviewing);
        iv_record_l.setEnabled(isPreviewing);
        bottomSnap.setEnabled(isPreviewing);
        iv_snap_l.setEnabled(isPreviewing);
        bottomCall.setEnabled(isPreviewing);
        iv_pronunciation_l.setEnabled(isPreviewing);
        bottomVoice.setEnabled(isPreviewing);
        iv_voice_l.setEnabled(isPreviewing);
        iv_cloud_l.setEnabled(isPreviewing);

        if (!isPreviewing) {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_d), null, null);
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_white_small_p_d), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_d);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_small_l_d);
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_n), null, null);
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_white_small_p_n), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_n);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_small_l_n);
        }

        updateRecordIcon(controller.isRecording);
        updateTalkIcon(controller.isTalking);
        updateVoiceIcon(controller.isSoundPlaying);

        // && binds before ||. The call controls hide for vtk 0 or 2. With permission 3 they also
        // hide unless vtk is 3 and video call is enabled. So vtk 1 with permission 3 is hidden,
        // and vtk 3 with permission 3 and videoCallEnable 1 is shown.
        if (cameraInfo.getVtk() == 0 || cameraInfo.getVtk() == 2 || cameraInfo.getPermission() == 3 && (cameraInfo.getVtk() != 3 || cameraInfo.getVideoCallEnable() != 1)) {
            callView.setVisibility(View.GONE);
        } else {
            callView.setVisibility(View.VISIBLE);
        }

        // The speaker controls hide for vtk 0 or 1, or for permission 3 when speakerEnable is not
        // 1. The landscape voice icon below uses the same test.
        if (cameraInfo.getVtk() == 0 || cameraInfo.getVtk() == 1 || cameraInfo.getPermission() == 3 && cameraInfo.getSpeakerEnable() != 1) {
            voiceView.setVisibility(View.GONE);
        } else {
            voiceView.setVisibility(View.VISIBLE);
        }

        if (cameraInfo.getVtk() == 0 || cameraInfo.getVtk() == 1 || cameraInfo.getPermission() == 3 && cameraInfo.getSpeakerEnable() != 1) {
            iv_voice_l.setVisibility(View.GONE);
        } else {
            iv_voice_l.setVisibility(View.VISIBLE);
        }

        if (cameraInfo.getVtk() == 0 || cameraInfo.getVtk() == 2 || cameraInfo.getPermission() == 3 && (cameraInfo.getVtk() != 3 || cameraInfo.getVideoCallEnable() != 1)) {
            iv_pronunciation_l.setVisibility(View.GONE);
        } else {
            iv_pronunciation_l.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same three-state pattern as updateTalkIcon: disabled overrides the recording flag.
     */
    public final void updateRecordIcon(boolean isRecording) {
        if (bottomRecord.isEnabled()) {
            if (isRecording) {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_p), null, null);
                iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_p);
            } else {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_n), null, null);
                iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_n);
            }
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_white_small_p_d), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_small_l_d);
        }
    }

    /**
     * Slides the landscape PTZ panel in or out. Both animations are loaded once and cached.
     */
    public final void showCloudControl(boolean show) {
        if (show) {
            if (slideUpIn == null) {
                slideUpIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(slideUpIn);
        } else {
            // The panel is set VISIBLE even when hiding so the slide-out can be drawn. Anything
            // after the animation depends on the CloudControlAnimationListener attached here.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (slideUpOut == null) {
                slideUpOut = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            slideUpOut.setAnimationListener(new CloudControlAnimationListener(this, 1));
            rl_cloud_control.startAnimation(slideUpOut);
        }
    }

    /**
     * Makes index the current cell and rebuilds the toolbars, title and PTZ controls for its
     * device.
     */
    public final void switchPreview(int index, VideoTypeInfo resolutionInfo) {
        CameraInfo currentDevice = ((PreviewController) controllers.get(index)).cameraInfo;
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(index, "switchPreview--index: ", className);

        // currentIndex is set first because updateControlsForDevice reads
        // controllers.get(currentIndex).
        currentIndex = index;
        boolean isPreviewing = ((PreviewController) controllers.get(index)).isPreviewing;

        if (isPreviewing) {
            updateControlsForDevice(true);
        } else {
            updateControlsForDevice(false);
        }

        // A null resolutionInfo leaves the previous label and tag in place.
        if (resolutionInfo != null) {
            tv_model_l.setText(resolutionInfo.getVideoTypeName());
            tv_model_l.setTag(resolutionInfo);
        }

        if (currentDevice != null) {
            setTitle2(getDeviceDisplayName(currentDevice));
            PreviewController previewController = (PreviewController) controllers.get(index);
            // For a two-window device, the PTZ rings are rebuilt only when it has PTZ control. The
            // panel and landscape button show only on the window picked by the v_id comparison.
            if (previewController.isMultiWindow) {
                boolean hasPtz = CameraInfoUtils.hasPtzControl(currentDevice);
                if (hasPtz) {
                    setupCloudControlPortrait(currentDevice);
                    setupCloudControl(currentDevice);
                }

                String msc = previewController.cameraInfo.getMsc();
                try {
                    SafeJsonArray jsonArray = new SafeJsonArray(msc, 0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        if (item.optInt("ptz2") > 0) {
                            ptzVideoId = item.optInt("v_id");
                        } else {
                            otherVideoId = item.optInt("v_id");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                boolean isPtzView;
                if (ptzVideoId < otherVideoId) {
                    isPtzView = previewController.viewIndex == 0;
                } else {
                    isPtzView = previewController.viewIndex == 1;
                }

                setCloudControlPanelVisible(isPtzView && hasPtz);
                iv_cloud_l.setVisibility(isPtzView && hasPtz ? View.VISIBLE : View.GONE);
            } else {
                // Single-window devices show or hide the PTZ controls purely by hasPtzControl.
                if (!CameraInfoUtils.hasPtzControl(currentDevice)) {
                    iv_cloud_l.setVisibility(View.GONE);
                    setCloudControlPanelVisible(false);
                } else {
                    setupCloudControlPortrait(currentDevice);
                    setupCloudControl(currentDevice);
                    iv_cloud_l.setVisibility(View.VISIBLE);
                    setCloudControlPanelVisible(true);
                }
            }

            // vst 1 hides the resolution label. Nothing in this class shows it again.
            if (currentDevice.getVst() == 1) {
                tv_model_l.setVisibility(View.GONE);
            }

            if (rl_cloud_control.getVisibility() == View.VISIBLE) {
                rl_cloud_control.setVisibility(View.GONE);
            }
        }

        if (autoRefresh) {
            refreshPtzListeners();
        }
    }

    /**
     * Applies MultiVideoBiConsumer(this, 0) to every countdown entry and
     * MultiVideoBiConsumer(this, 1) to every pending entry. Empty maps make this a no-op.
     */
    public final void refreshPtzListeners() {
        MultiVideoBiConsumer countdownConsumer = new MultiVideoBiConsumer(this, 0);
        countdownMap.forEach(countdownConsumer);

        MultiVideoBiConsumer pendingConsumer = new MultiVideoBiConsumer(this, 1);
        pendingMap.forEach(pendingConsumer);
    }

    /**
     * Switches between the 2x2 and 3x3 grids, or re-applies enlarged mode. It keeps the current
     * cell in view and re-sizes the preview.
     */
    public final void toggleLayout() {
        if (multiType == 0) {
            multiType = 1;
        } else {
            multiType = 0;
        }
        // Stored globally. onCreate prefers it over the intent's multiType whenever it is not -1,
        // so the last choice carries over to the next time the screen opens.
        CommonUtils2.savedMultiType = multiType;
        if (multiType == 1) {
            rowCount = 3;
            columnCount = 3;
        } else {
            rowCount = 2;
            columnCount = 2;
        }
        pageSize = rowCount * columnCount;
        videoAdapter.rows = rowCount;
        videoAdapter.columns = columnCount;
        videoAdapter.numPerPage = rowCount * columnCount;
        videoAdapter.refreshLayoutSizes(orientation == Configuration.ORIENTATION_LANDSCAPE);
        ((PreviewController) controllers.get(currentIndex)).channelIndex = currentIndex;
        FileLogger.logError("wwk", "resetLayout mAdapter isLargeMode = " + videoAdapter.isEnlarged);

        if (!videoAdapter.isEnlarged) {
            pagerLayoutManager.Oooo000(rowCount);
            pagerLayoutManager.OooOooO(columnCount);
            // first position of the page that holds the current preview
            int scrollPosition = 0;
            // Finds the first slot of the page that holds currentIndex. With pageSize 4 and
            // currentIndex 6, i = 1 satisfies 6 < 8, so the position is 4. currentIndex 0 skips
            // the loop and keeps 0.
            for (int i = 0; i < currentIndex; i++) {
                if (currentIndex < (i + 1) * pageSize) {
                    scrollPosition = i * pageSize;
                    break;
                }
            }
            pagerLayoutManager.scrollToPosition(scrollPosition);
            videoAdapter.switchPreview(currentIndex);
        } else {
            // Enlarged mode passes 1 to both layout-manager calls and scrolls straight to the
            // current cell.
            pagerLayoutManager.Oooo000(1);
            pagerLayoutManager.OooOooO(1);
            pagerLayoutManager.scrollToPosition(currentIndex);
        }

        // Keeps adjustPreviewSize reading the same controller as the toolbars.
        selectedIndex = currentIndex;
        adjustPreviewSize(orientation);
        StringBuilder logBuilder = new StringBuilder("currentPreview = ");
        SettingsHelper.appendIntAndLogKey(logBuilder, className, currentIndex);

        if (videoAdapter.isEnlarged) {
            PreviewController controller = (PreviewController) controllers.get(currentIndex);
            // channelIndex was just set to currentIndex above. The listener switches only when
            // that differs from selectedChannel.
            int selectedChannelIndex = controller.channelIndex;
            if (selectedChannelIndex != controller.selectedChannel) {
                DeviceEventSink listener = controller.listener;
                if (listener != null) {
                    listener.switchPreview(selectedChannelIndex);
                }
            }
            controller.toggleFishEye();
        }
    }

    public final void setCloudControlPanelVisible(boolean visible) {
        if (visible) {
            rl_cloud_control_p.setVisibility(View.VISIBLE);
        } else {
            rl_cloud_control_p.setVisibility(View.GONE);
        }
    }

    /**
     * Same sequence as startTalkSession, but it has no null check and the queued 1002 message
     * carries no object.
     */
    public final void startTalkSubscription(String cid) {
        pendingTalk = true;
        talkStopped = false;
        talkHandler.sendEmptyMessageDelayed(1002, 200L);
        PreviewController selectedController = (PreviewController) controllers.get(currentIndex);
        selectedController.playerController.controlPtz(cid);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            CameraInfo cameraInfo = (CameraInfo) data.getExtras().getSerializable("cameraInfo");
            // Ignored when the result carries no cameraInfo or the list is empty.
            if (cameraInfo != null && controllers.size() >= 1) {
                if (!videoAdapter.isEnlarged) {
                    // Integer division rounds down to the first slot of the current page. With
                    // pageSize 9 and currentIndex 11, start is 9 and end is 17. Like onPause and
                    // onResume, this loop skips slots past the end of the list.
                    int start = (currentIndex / pageSize) * pageSize;
                    int end = (start + pageSize) - 1;
                    for (int i = start; i <= end && i < controllers.size(); i++) {
                        PreviewController previewController = (PreviewController) controllers.get(i);
                        // Matches on deviceID and stops at the first hit. For a two-window device,
                        // only its first window on this page gets the new info.
                        if (previewController.cameraInfo != null && previewController.cameraInfo.getDeviceID().equals(cameraInfo.getDeviceID())) {
                            previewController.cameraInfo = cameraInfo;
                            // Mute is restored from the stored per-device value so the cell,
                            // player and icon stay in step.
                            boolean isMuted = soundPrefs.getBoolean(cameraInfo.getSnNum(), false);
                            boolean isVoiceOn = previewController.isSoundPlaying = !isMuted;
                            previewController.playerController.setMute(isMuted);
                            if (i == currentIndex) {
                                setTitle2(getDeviceDisplayName(cameraInfo));
                                updateVoiceIcon(isVoiceOn);
                            }
                            break;
                        }
                    }
                } else {
                    // In enlarged mode the current cell is replaced directly, with no deviceID
                    // check.
                    PreviewController previewController2 = (PreviewController) controllers.get(currentIndex);
                    previewController2.cameraInfo = cameraInfo;
                    setTitle2(getDeviceDisplayName(cameraInfo));
                    boolean isMuted = soundPrefs.getBoolean(previewController2.cameraInfo.getSnNum(), false);
                    boolean isVoiceOn = previewController2.isSoundPlaying = !isMuted;
                    previewController2.playerController.setMute(isMuted);
                    updateVoiceIcon(isVoiceOn);
                }
                // Fires once after either path.
                CommonHelper.notifyResult(true, EventBus.getInstance());
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // A missing intent or missing extras counts as no modification.
            boolean hasModify = false;
            if (data != null && data.getExtras() != null) {
                hasModify = data.getExtras().getBoolean("has_modify");
            }
            if (hasModify) {
                // The flag suppresses the guide overlay in the recreated runAfterLoad.
                ScreenSize.boolSetting = true;
                recreate();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_cloud_p, R.id.iv_cloud_l})
    public void onClickView(View v) {
        int id = v.getId();
        // In landscape, back only returns to portrait. Finishing happens from portrait.
        if (id == R.id.iv_back) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            } else {
                finish();
                return;
            }
        }

        if (id == R.id.tv_cloud_p) {
            // Each tap flips the portrait panel between GONE and VISIBLE.
            setCloudControlPanelVisible(rl_cloud_control_p.getVisibility() == View.GONE);
        } else if (id == R.id.iv_cloud_l) {
            showCloudControl(rl_cloud_control.getVisibility() == View.GONE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (autoRefresh) {
            refreshPtzListeners();
        }
        // Stored before adjustPreviewSize and refreshLayoutSizes so every later check sees the new
        // orientation.
        orientation = newConfig.orientation;
        adjustPreviewSize(orientation);

        if (videoAdapter != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bottomEnlarge.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_enlarge), null, null);
                ll_tool_p.setVisibility(View.VISIBLE);
                ivLandBack.setVisibility(View.GONE);
                ll_tool_l.setVisibility(View.GONE);
                setFullScreen(false);
                findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                videoAdapter.refreshLayoutSizes(false);
            } else {
                ll_tool_p.setVisibility(View.GONE);
                ivLandBack.setVisibility(View.VISIBLE);
                ll_tool_l.setVisibility(View.VISIBLE);
                bottomEnlarge.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_reduce), null, null);
                setFullScreen(true);
                findViewById(R.id.toolbar).setVisibility(View.GONE);
                videoAdapter.refreshLayoutSizes(true);
            }

            // Entering landscape shows the landscape toolbar, so the 6 s DeferredActionTask timer
            // is restarted.
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                hideTimer = new Timer();
                hideTimer.schedule(new DeferredActionTask(this, 8), 6000L);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useDefaultToolbar = false;
        getWindow().setFlags(128, 128);
        setLightStatusBar(false);
        setWindowBackground(R.color.black);
        setContentView(R.layout.activity_multi_video);

        // Saved state is used first. onSaveInstanceState writes the same multiType, isFromNvr,
        // isFromBase5 and deviceList keys that are read from the intent.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }

        if (extras == null || AppSession.getInstance().currentFamily == null) {
            finish();
            return;
        }

        soundPrefs = getSharedPreferences("SOUNDINFOS", 0);
        multiType = extras.getInt("multiType", 0);
        isFromNvr = extras.getBoolean("isFromNvr", false);
        isFromBase5 = extras.getBoolean("isFromBase5", false);
        // -1 means no layout has been saved by toggleLayout.
        int savedMultiType = CommonUtils2.savedMultiType;
        if (savedMultiType != -1) {
            multiType = savedMultiType;
        }

        ArrayList deviceList = (ArrayList) extras.getSerializable("deviceList");
        // With no list passed in, the family's devices are used. Those with a room id go first,
        // then masters, then sub devices. Each group is sorted and pruned under its own key ("0",
        // "1", "2"), and the result is filtered by filterDisplayDevices. Only the local list is
        // set, and the deviceList field keeps its previous value.
        if (deviceList == null) {
            ArrayList<CameraInfo> familyDevices = (ArrayList) AppSession.getInstance().currentFamily.getFamilyDeviceList();
            ArrayList allRoomDevices = new ArrayList();
            ArrayList allMasterDevices = new ArrayList();
            ArrayList allSubDevices = new ArrayList();

            if (familyDevices != null && familyDevices.size() > 0) {
                for (CameraInfo item : familyDevices) {
                    if (!TextUtils.isEmpty(item.getRoomId())) {
                        allRoomDevices.add(item);
                    } else if (!item.isMaster()) {
                        allSubDevices.add(item);
                    } else {
                        allMasterDevices.add(item);
                    }
                }
            }

            CommonUtils2.sortMultiDevices("0", allRoomDevices);
            CommonUtils2.sortMultiDevices("1", allMasterDevices);
            CommonUtils2.sortMultiDevices("2", allSubDevices);
            CommonUtils2.removeUnselectedDevices("0", allRoomDevices);
            CommonUtils2.removeUnselectedDevices("1", allMasterDevices);
            CommonUtils2.removeUnselectedDevices("2", allSubDevices);

            ArrayList finalList = new ArrayList();
            finalList.addAll(allRoomDevices);
            finalList.addAll(allMasterDevices);
            finalList.addAll(allSubDevices);

            deviceList = CameraInfoUtils.filterDisplayDevices(finalList);
        } else {
            if (isFromNvr) {
                // The field keeps the incoming order. Sorting and hiding below apply only to the
                // local list.
                this.deviceList = new ArrayList();
                this.deviceList.addAll(deviceList);
                CommonUtils2.sortChannelList("0", deviceList);

                if (!deviceList.isEmpty()) {
                    SettingsStore.init(this);
                    // Hidden channels are stored under a key built from the first device's id plus
                    // "0". The value is '|'-separated "deviceID-channelId" entries, so
                    // "ABC-2|ABC-5" removes channels 2 and 5 of ABC. Each entry removes at most
                    // one device.
                    String unselectedTypes = SettingsStore.getStringValue(
                            "channel_unselected_type_multi" +
                                    ((CameraInfo) deviceList.get(0)).getDeviceID() + "0");

                    if (!TextUtils.isEmpty(unselectedTypes) && !unselectedTypes.equals("")) {
                        String[] hiddenIds = unselectedTypes.split("\\|");
                        ArrayList<String> hiddenIdList = new ArrayList<>(Arrays.asList(hiddenIds));
                        for (String hiddenId : hiddenIdList) {
                            for (int i = 0; i < deviceList.size(); i++) {
                                if (hiddenId.equals(((CameraInfo) deviceList.get(i)).getDeviceID() +
                                        "-" + ((CameraInfo) deviceList.get(i)).getNvrChannelId())) {
                                    deviceList.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (isFromBase5) {
                // Same hiding scheme for base sub devices. The key uses the first device's relay
                // license id, and entries are plain device ids.
                this.deviceList = new ArrayList();
                this.deviceList.addAll(deviceList);
                CommonUtils2.sortSubDeviceList("0", deviceList);

                if (!deviceList.isEmpty()) {
                    SettingsStore.init(this);
                    String unselectedIds = SettingsStore.getStringValue(
                            "base_subdevice_unselected_type_multi" +
                                    ((CameraInfo) deviceList.get(0)).getRelayLicenseID() + "0");

                    if (!TextUtils.isEmpty(unselectedIds) && !unselectedIds.equals("")) {
                        String[] hiddenIds = unselectedIds.split("\\|");
                        ArrayList<String> hiddenIdList = new ArrayList<>(Arrays.asList(hiddenIds));
                        for (String hiddenId : hiddenIdList) {
                            for (int i = 0; i < deviceList.size(); i++) {
                                if (hiddenId.equals(((CameraInfo) deviceList.get(i)).getDeviceID())) {
                                    deviceList.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        ArrayList cloudDevices = new ArrayList();
        // Devices for which hasFourMscEntries is true are left out of the grid entirely.
        for (CameraInfo info : (ArrayList<CameraInfo>) deviceList) {
            if (!CameraInfoUtils.hasFourMscEntries(info)) {
                cloudDevices.add(info);
            }
        }

        // Set layout dimensions
        if (multiType == 1) {
            rowCount = 3;
            columnCount = 3;
        } else {
            rowCount = 2;
            columnCount = 2;
        }
        pageSize = rowCount * columnCount;

        // Devices with an msc entry take two preview windows
        ArrayList filteredDevices = new ArrayList();
        // channelCount totals the windows. It is not reset here because it starts at 0 for each
        // new activity.
        for (int i = 0; i < cloudDevices.size(); i++) {
            if (!TextUtils.isEmpty(((CameraInfo) cloudDevices.get(i)).getMsc())) {
                channelCount = channelCount + 2;
            } else {
                channelCount = channelCount + 1;
            }
        }

        filteredDevices.addAll(cloudDevices);
        controllers = new ArrayList();

        // List positions diverge from i once msc devices appear. For devices A, B with msc, then
        // C, the controllers are A with channel 0, B with channels 1 and 2, and C with channel 3.
        // channelOffset is 1 when C is reached.
        for (int i = 0; i < filteredDevices.size(); i++) {
            if (filteredDevices.get(i) != null) {
                PreviewController controller = new PreviewController(this, false, (CameraInfo) filteredDevices.get(i), null);
                // Every controller gets isSoundPlaying from stored mute. Only the one at
                // currentIndex (0 here) also gets setMute and drives the icon, title and PTZ
                // setup.
                boolean isMuted = soundPrefs.getBoolean(controller.cameraInfo.getSnNum(), false);
                boolean isVoiceOn = controller.isSoundPlaying = !isMuted;

                if (i == currentIndex) {
                    controller.playerController.setMute(isMuted);
                    updateVoiceIcon(isVoiceOn);
                    setTitle2(getDeviceDisplayName(controller.cameraInfo));

                    CameraInfo info = controller.cameraInfo;
                    if (info.getVst() == 1) {
                        tv_model_l.setVisibility(View.GONE);
                    }

                    if (!CameraInfoUtils.hasPtzControl(info)) {
                        iv_cloud_l.setVisibility(View.GONE);
                        setCloudControlPanelVisible(false);
                    } else {
                        setupCloudControlPortrait(info);
                        setupCloudControl(info);
                        iv_cloud_l.setVisibility(View.VISIBLE);
                        setCloudControlPanelVisible(true);
                    }
                }

                // For an msc device, the controller built above is not added. Two new ones with
                // viewIndex 0 and 1 take its place and are marked multi-window.
                if (!TextUtils.isEmpty(((CameraInfo) filteredDevices.get(i)).getMsc())) {
                    for (int k = 0; k < 2; k++) {
                        PreviewController viewController = new PreviewController(this, false, (CameraInfo) filteredDevices.get(i), null);
                        boolean isViewMuted = soundPrefs.getBoolean(viewController.cameraInfo.getSnNum(), false);
                        boolean isViewVoiceOn = viewController.isSoundPlaying = !isViewMuted;

                        if (i == currentIndex) {
                            viewController.playerController.setMute(isViewMuted);
                            updateVoiceIcon(isViewVoiceOn);
                            setTitle2(getDeviceDisplayName(viewController.cameraInfo));

                            CameraInfo info = viewController.cameraInfo;
                            if (info.getVst() == 1) {
                                tv_model_l.setVisibility(View.GONE);
                            }

                            if (!CameraInfoUtils.hasPtzControl(info)) {
                                iv_cloud_l.setVisibility(View.GONE);
                                setCloudControlPanelVisible(false);
                            } else {
                                setupCloudControlPortrait(info);
                                setupCloudControl(info);
                                iv_cloud_l.setVisibility(View.VISIBLE);
                                setCloudControlPanelVisible(true);
                            }
                        }

                        viewController.isMultiWindow = true;
                        viewController.channelIndex = channelOffset + i + k;
                        viewController.viewIndex = k;
                        controllers.add(viewController);
                    }
                    channelOffset = channelOffset + 1;
                } else {
                    controller.isMultiWindow = false;
                    controller.channelIndex = channelOffset + i;
                    controllers.add(controller);
                }
            } else {
                // A null entry still gets a cell: a placeholder controller built with true and no
                // camera.
                PreviewController emptyController = new PreviewController(this, true, null, null);
                emptyController.channelIndex = channelOffset + i;
                controllers.add(emptyController);
            }
        }

        // A test run starts only when both the type and the entity are present. DispatchTask is
        // posted after test_case_interval seconds, so 5 gives 5000 ms.
        testCaseType = (TestCaseType) extras.getSerializable("test_case_type");
        CaseEntity caseEntity = (CaseEntity) extras.getSerializable("test_case_entity");
        if (testCaseType != null && caseEntity != null) {
            caseCreateTime = caseEntity.getCreateTime();
            TestCaseManagerHolder holder = TestCaseManager.Companion;
            holder.getInstance().setCaseType(testCaseType);
            holder.getInstance().setCaseCreateTime(caseCreateTime);
            int testTimes = extras.getInt("test_case_times");
            int intervalSeconds = extras.getInt("test_case_interval");
            handler.postDelayed(new DispatchTask(this, testTimes, caseEntity, 8), intervalSeconds * 1000L);
        }

        // Runs last because runAfterLoad needs controllers and rowCount and columnCount.
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release all preview controllers
        if (controllers != null) {
            for (int i = 0; i < controllers.size(); i++) {
                ((PreviewController) controllers.get(i)).release();
            }
        }

        // Remove all pending callbacks and messages from the handler
        if (talkHandler != null) {
            talkHandler.removeCallbacksAndMessages(null);
        }

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        FenrofenDeviceController currentPlayer = ((PreviewController) controllers.get(currentIndex)).getPlayer();
        boolean handled;

        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            if (currentPlayer != null && (currentPlayer.getCapabilities() & 0x10) == 16) {
                MwAudioSdk.addAudioVolume(new PlayerCallbackHub(6));
                handled = true;
            } else if (currentPlayer != null) {
                handled = super.onKeyDown(keyCode, event);
            } else {
                handled = true;
            }
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            if (currentPlayer != null && (currentPlayer.getCapabilities() & 0x10) == 16) {
                MwAudioSdk.downAudioVolume(new app.util.ActivityHolder(6));
                handled = true;
            } else if (currentPlayer != null) {
                handled = super.onKeyDown(keyCode, event);
            } else {
                handled = true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (controllers.size() >= 1) {
            if (videoAdapter.isEnlarged) {
                PreviewController controller = (PreviewController) controllers.get(currentIndex);
                if (controller.glSurfaceView != null) {
                    controller.hidePreview();
                }
            } else {
                // With pageSize 4 and currentIndex 6, slots 4 to 7 are paused. Slots past the end
                // of the list are skipped.
                int start = (currentIndex / pageSize) * pageSize;
                int end = (start + pageSize) - 1;

                for (int i = start; i <= end; i++) {
                    if (i < controllers.size()) {
                        PreviewController controller = (PreviewController) controllers.get(i);
                        if (controller.glSurfaceView != null) {
                            controller.hidePreview();
                        }
                    }
                }
            }

            // Unregister device status listener
            FenrofenIotManager.getInstance().setDeviceStatusListener(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (controllers.size() < 1) {
            return;
        }

        if (videoAdapter.isEnlarged) {
            PreviewController controller = (PreviewController) controllers.get(currentIndex);
            if (controller.glSurfaceView != null && !controller.isReadOnly) {
                controller.resumePreview();
            }
        } else {
            int start = (currentIndex / pageSize) * pageSize;
            int end = (start + pageSize) - 1;

            for (int i = start; i <= end; i++) {
                if (i < controllers.size()) {
                    PreviewController controller = (PreviewController) controllers.get(i);
                    if (controller.glSurfaceView != null && !controller.isReadOnly) {
                        controller.resumePreview();
                    }
                }
            }
        }

        registeredDevices.clear();

        for (int i = 0; i < controllers.size(); i++) {
            PreviewController controller = (PreviewController) controllers.get(i);
            if (!controller.isReadOnly && controller.cameraInfo != null && controller.cameraInfo.getIotType() == 3) {
                if (controller.cameraInfo.getIotType() == 3) {
                    FileLogger.logWarn("registerMeariDeviceStatusListenerM1", SdkUtils.normalizeSerial(controller.cameraInfo.getSnNum()));
                    registeredDevices.put(SdkUtils.normalizeSerial(controller.cameraInfo.getSnNum()), -1);
                }
            }
        }

        // Installed after registeredDevices is filled, so the callback starts with the full set of
        // serials.
        FenrofenIotManager.getInstance().setDeviceStatusListener(new DeviceStatusCallback(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFromNvr", isFromNvr);
        outState.putBoolean("isFromBase5", isFromBase5);
        outState.putInt("multiType", multiType);
        outState.putSerializable("deviceList", deviceList);
    }
}
