package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.CommonDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;

import devicecore.DeviceController;
import app.callback11.DeviceManager;
import app.playback.PlaybackController2;
import app.playback.MediaCaptureBase;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.callback13.SuccessCallback;
import app.control.view.PlayControlViews;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import playstate.PlayStateHolder;
import app.cache2.EventReporter;
import result.ResultCode;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogUtils;

import events.EventSubscriber;

/**
 * Screen that plays one camera's live, playback and cloud views; it receives player callbacks
 * through PlayerListener and scale callbacks through ScaleRuleCallback.
 */
@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements
        PlayerListener, ScaleRuleCallback {
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.cloudEncryptedLl)
    View cloudEncryptedLl;
    @BindView(R.id.getRecordErrorView)
    View getRecordErrorView;
    @BindView(R.id.ivScreenShot)
    SimpleDraweeView ivScreenShot;
    @BindView(R.id.ivScreenShotVideo)
    ImageView ivScreenShotVideo;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    //回到单通道按钮
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.ll_bitrate_view)
    LinearLayout ll_bitrate_view;
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    @BindView(R.id.ll_rec)
    View ll_rec;
    @BindView(R.id.ll_tip)
    View ll_tip;
    @BindView(R.id.loadingStateDescTv)
    TextView loadingStateDescTv;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.noSdView)
    View noSdView;
    public boolean hideBottomLayout;
    public CameraLiveToolFragment liveToolFragment;
    public boolean isPaused;
    public boolean bitrateVisible;
    public boolean isBabyDevice;
    public EventSubscriber controlHelper;
    public boolean isDataPlanChecked;
    public int playMode;
    public Timer hideControlsTimer;
    public CameraPlayTimerTask hideTipTask;
    public ImageView overlayImageView;
    public boolean isFullScreen;
    public boolean hasCloudEncryption;
    public CommonDialog offlineDialog;
    public CameraPlayTimerTask hideToolTask;
    public PlayStateHolder playStateHolder;
    public boolean isLoading;
    public Dialog dialog;
    public boolean isCurrentlyPlaying;
    public AlphaAnimation cloudAlphaAnimation;
    public CameraPlayPresenter deviceController;
    public PPSGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    @BindView(R.id.tv_bitrate)
    TextView tv_bitrate;
    @BindView(R.id.tv_bitrate_baby)
    TextView tv_bitrate_baby;
    @BindView(R.id.tv_bitrate_view)
    TextView tv_bitrate_view;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tool_title)
    TextView tv_tool_title;
    @BindView(R.id.video_view)
    IjkVideoView video_view;
    public final int maxScale = (int) PairTextureView.SCALE_MAX;
    public boolean isCloudRecordShown = false;
    public final int defaultLevel;
    public boolean isStreaming;
    public int selectedIndex;
    public boolean isMuted;
    public final HashMap statusMap;
    public boolean isTalking;
    public boolean isPlaybackStarted;
    public boolean isPlaybackPaused;
    public boolean smoothAlertNeeded;
    public boolean isFirstFrame;
    public int bitrateLevel;
    public String retryText;
    public int retryCount;
    public int index;
    public final Handler uiHandler;
    public int curVideoId;
    public boolean isSwitching;
    public final HashSet shownErrorSet;
    public long lastErrorToastTime;
    public boolean isTalkOn;
    public int videoCount;
    public CommonDialog tipDialog;
    public float previewAspectRatio;
    public float previewScale;

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The live fragment is always at index 0. Each feature view is looked up by its tag, and
        // nothing happens if that feature view is missing.
        final BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("LightSwitchView", controlLiveFragment.featureViews);
            if (tag != null && (tag instanceof LightSwitchView)) {
                LightSwitchView lightSwitchView = (LightSwitchView) tag;
                lightSwitchView.updateDrawable(true, isLoading);
            }
        }
    }

    @Override
    public final void onRefreshed() {
        // The "not smooth" alert is shown at most once per flag set, and only when the current
        // video is not the default stream.
        if (this.smoothAlertNeeded && !CommonUtils2.isDefaultStream(this.liveToolFragment.getCurVideoId(), this, this.deviceController.cameraInfo)) {
            this.smoothAlertNeeded = false;
            CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.alert_play_not_smooth),
                    getString(R.string.com_ok),
                    new DismissDialogListener(19),
                    getString(R.string.com_cancel),
                    new DismissDialogListener(20),
                    true);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        this.deviceController.tabAdapter.getFragment(this.playMode);
    }

    @Override
    public final void onChannelChanged(int i) {
        // Mode 2 has no loading status text to update.
        if (this.playMode != 2) {
            // The status text is left alone while it still shows the "trying to connect" message.
            // Channel 1 also reports event "1031".
            if (!this.loadingStateDescTv.getText().toString().equals(getString(R.string.device_trying_connect))) {
                if (i == 0) {
                    loadingStateDescTv.setText(buildPlayStateText(0));
                } else if (i == 1) {
                    loadingStateDescTv.setText(buildPlayStateText(1));
                    this.deviceController.reportEvent("1031");
                }
            }
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        int region = ConfigUtils.region;
        // In regions 6, 19, 998 and 9991 only the main bitrate label is updated, and the
        // baby-device label is left as it is.
        if (region != 6 && region != 19 && region != 998 && region != 9991) {
            tv_bitrate.setText(url);
            if (isBabyDevice) {
                tv_bitrate_baby.setText(url);
            }
        } else {
            tv_bitrate.setText(url);
        }
        // The overlay bitrate view is shown only when enabled and the orientation is not 2, which
        // is landscape in Android's Configuration constants.
        if (bitrateVisible && orientation != 2) {
            ll_bitrate_view.setVisibility(View.VISIBLE);
            tv_bitrate_view.setText(url);
        }
    }

    @Override
    public final void onStartCapture() {
        // The old task is cancelled and the old timer purged, so a repeated capture cannot leave a
        // second hide task running.
        if (this.hideTipTask != null) {
            this.hideTipTask.cancel();
            this.hideTipTask = null;
        }
        if (this.hideControlsTimer != null) {
            this.hideControlsTimer.cancel();
            this.hideControlsTimer.purge();
            this.hideControlsTimer = null;
        }
        this.hideControlsTimer = new Timer();
        this.hideTipTask = new CameraPlayTimerTask(this, 1);
        // The tip is hidden after 6000 ms, or 6 seconds. Each call cancels and purges the previous
        // timer first, so only one hide task is ever pending.
        this.hideControlsTimer.schedule(this.hideTipTask, 6000);
    }

    @Override
    public final void onEnableChanged(boolean enable) {
        FileLogger.logWarn(this.className, "showPauseView=" + loadingView.getVisibility() + " " + btn_refresh.getVisibility() + " " + noSdView.getVisibility() + " " + getRecordErrorView.getVisibility() + " " + enable);
        // The play/pause checkbox may show only when the loading, refresh, no-SD and record-error
        // views are all gone; otherwise it is always hidden.
        if (this.loadingView.getVisibility() == View.GONE && this.btn_refresh.getVisibility() == View.GONE && this.noSdView.getVisibility() == View.GONE && getRecordErrorView.getVisibility() == View.GONE) {
            this.chk_playback_playing.setVisibility(enable ? View.VISIBLE : View.GONE);
        } else {
            this.chk_playback_playing.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onPrivacyChanged(boolean z) {
        final BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("PetFoodSetControlView", controlLiveFragment.featureViews);
            if (tag != null && (tag instanceof ValviViaSetView)) {
                ValviViaSetView valviViaSetView = (ValviViaSetView) tag;
                valviViaSetView.setValviViaSetView(true);
            }
        }
    }

    @Override
    public final void onEndCapture() {
        // Cloud and SD playback fragments handle the end of capture themselves on the UI thread,
        // using action codes 6 and 7.
        BasePlayFragment fragment = this.deviceController.tabAdapter.getFragment(this.playMode);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            runOnUiThread(new DeviceActionRunnable((ControlPlayBackCloudFragmentNew) fragment, 6));
        } else if (fragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new DeviceActionRunnable((ControlPlaybackSdFragment) fragment, 7));
        } else {
            // For live play, a delayed message 4096 is posted 2000 ms later with obj true. Any
            // earlier 4096 message is removed first, so only the latest end of capture fires.
            Handler handler = this.uiHandler;
            if (handler != null) {
                this.isCurrentlyPlaying = false;
                handler.removeMessages(4096);
                Message obtain = Message.obtain();
                obtain.what = 4096;
                obtain.obj = true;
                this.uiHandler.sendMessageDelayed(obtain, 2000);
            }
        }
    }

    @Override
    public final void onAlertShown() {
        BasePlayFragment fragment = this.deviceController.tabAdapter.getFragment(this.playMode);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).isSeeking = true;

        } else {
            this.isCurrentlyPlaying = true;
        }
    }

    @Override
    public final void onAutoChanged(boolean z) {
        if (z) {
            this.ll_rec.setVisibility(View.VISIBLE);
            // The blinking recording indicator is built lazily once and reused. It fades from 1 to
            // 0 over 300 ms, repeating forever and reversing each time.
            if (this.cloudAlphaAnimation == null) {
                this.cloudAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                this.cloudAlphaAnimation.setDuration(300);
                this.cloudAlphaAnimation.setRepeatCount(-1);
                this.cloudAlphaAnimation.setRepeatMode(Animation.REVERSE);
            }
            this.ll_rec.startAnimation(this.cloudAlphaAnimation);
            return;
        }
        ll_rec.setVisibility(View.GONE);
        this.ll_rec.clearAnimation();
    }

    @Override
    public final void onReconnect() {
        final BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("PetFoodControlView", controlLiveFragment.featureViews);
            if (tag != null && (tag instanceof PetFoodControlView)) {
                PetFoodControlView petFoodControlView = (PetFoodControlView) tag;
                petFoodControlView.setPetFoodControlView(true);
            }
        }
    }

    @Override
    public final void onStorageChanged(boolean z) {
        // Looks up the last tab, whose index is the tab-title count minus 1.
        deviceController.tabAdapter.getFragment(this.deviceController.getTabTitles(this).length - 1);
    }

    @Override
    public final void onSwitchChanged(boolean z) {
        if (z) {
            this.iv_tool_back.setVisibility(View.VISIBLE);
            this.tv_tool_title.setVisibility(View.VISIBLE);
            return;
        }
        this.iv_tool_back.setVisibility(View.GONE);
        this.tv_tool_title.setVisibility(View.GONE);
    }

    @Override
    public final void onWifiChanged(boolean z) {

        if (this.playMode == 2) {
            if (z) {
                // In mode 2, when encrypted, the video is covered with opaque black. -16777216 is
                // 0xFF000000. The cover is not removed here when the flag is cleared.
                this.video_view.setForeground(new ColorDrawable(-16777216));
            }
            this.cloudEncryptedLl.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onGridChanged(boolean z) {
        // When the bottom layout is hidden and item 0 is selected, recording stops. Otherwise a
        // checked data plan toggles the recording state.
        if (this.hideBottomLayout) {
            if (this.isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase mediaCapture = this.deviceController.getMediaCapture(this.playMode);
                if (mediaCapture != null) {
                    mediaCapture.stopRecordVideo();
                }
            }
        } else if (this.isDataPlanChecked) {
            toggleRecordState();
        }
        // Orientation, controller state and the selected video are reapplied only while the device
        // manager's state is active.
        if (DeviceManager.getInstance().state.isActive()) {
            applyOrientation(this.orientation);
            PlaybackController2 playbackController = this.deviceController.playbackController;
            if (playbackController != null) {
                DeviceController controller = playbackController.controller;
                if (controller != null) {
                    controller.updateState(z);
                }
            }
            this.deviceController.switchVideo(this.curVideoId);
        }
    }

    @Override
    public final void onFinish() {
        ivScreenShot.setVisibility(View.GONE);
        ivScreenShotVideo.setVisibility(View.GONE);
    }

    @Override
    public final void onImageLoaded(Uri uri, int fromTypeId) {
        ivScreenShot.setVisibility(View.VISIBLE);
        // Type 2 is a video snapshot, so the video badge is shown over the screenshot.
        if (fromTypeId == 2) {
            ivScreenShotVideo.setVisibility(View.VISIBLE);
        } else {
            ivScreenShotVideo.setVisibility(View.GONE);
        }
        ivScreenShot.setImageURI(uri);
    }

    @Override
    public final void onSettingsOpened() {
        final BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            final BasePlayControlView tag = PlayControlViews.findViewByFeaturesTag("DegreeTour", controlLiveFragment.featureViews);
            if (tag != null && (tag instanceof TourView)) {
                TourView degreeTour = (TourView) tag;
                degreeTour.setTourView(true);
            }
        }
    }

    @Override
    public final void onCodeReceived(int i, String str) {
        // Tips are picked by comparing the message to localized strings, so these branches depend
        // on the exact resource text.
        if (str.equals(getString(R.string.toast_no_cloud_record))) {
            this.ll_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setImageResource(R.drawable.ic_single_video_no_cloud);
            this.tv_tip.setText(str);
            checkCloudService(false);
        } else if (str.equals(getString(R.string.toast_no_records))) {
            this.ll_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setVisibility(View.VISIBLE);
            this.iv_tip.setImageResource(R.drawable.ic_single_video_no_local);
            this.tv_tip.setText(str);
            // With no local records, the cloud service prompt appears only when the cloud plan has
            // expired.
            if (CameraInfoUtils.isCloudExpired(this.deviceController.cameraInfo)) {
                checkCloudService(true);
            }
        } else if (i == -1) {
            if (!this.shownErrorSet.contains(str)) {
                this.shownErrorSet.add(str);
                CommonUtils2.showSimpleDialog(this, str, new SceneDialogClickListener(5), true)
                        .setOnDismissListener(new RemoveOnDismissListener(this, str, 0));
            }
        } else if (i == this.playMode) {
            showToast(str);
        }
    }

    @Override
    public final void onTextChanged(String str, boolean isOnline) {
        tv_time.setText(str);
        // The mic icon is set only when the progress row is still hidden, which is just before it
        // first becomes visible.
        if (this.rl_time_progress.getVisibility() == View.GONE && isOnline) {
            tv_time.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic), null, null, null);
        }
        if (isOnline) {
            if (this.rl_time_progress.getVisibility() == View.GONE) {
                this.rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else if (this.rl_time_progress.getVisibility() == View.VISIBLE) {
            this.rl_time_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLandscapeChanged(boolean z) {
        final BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof PetFoodFragment) {
            PetFoodFragment petFoodFragment = (PetFoodFragment) fragment;
            petFoodFragment.setTeaseSetEnabled(true);

        }
    }

    @Override
    public final void onSwipeStart() {
        btn_refresh.setVisibility(View.GONE);
    }

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback callback) {

        // With a null callback, a modal password dialog is built. Its buttons and editor action
        // all get the same null callback. It cannot be cancelled by back or outside touch.
        if (callback == null) {
            this.dialog = new Dialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
            TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
            EditText editText = (EditText) inflate.findViewById(R.id.et_password);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setOnEditorActionListener(new PasswordEditorActionListener(0, editText, this, callback));
            negativeButton.setOnClickListener(new ClickHandler(0, editText, this, callback));
            positiveButton.setOnClickListener(new IotSwitchCallback(0, editText, this, callback));
            // Focus or the keyboard for the password field is requested 200 ms after posting, once
            // the dialog has been laid out.
            editText.postDelayed(new ActivityActionRunnable(this, editText, 2), 200);
            this.dialog.setCancelable(false);
            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            this.dialog.setContentView(inflate);
            this.dialog.show();
        } else {
            this.ll_input_pwd.setVisibility(View.VISIBLE);
            if (this.isCloudRecordShown) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                this.isCloudRecordShown = false;
            }
        }
    }

    @Override
    public final void onVitalSignsReceived(BabyVitalSignsData babyVitalSignsData) {
        deviceController.tabAdapter.getFragment(this.playMode);
    }

    @Override
    public final void onAlarmSwitchChanged(boolean z) {
        BasePlayToolFragment toolFragment = getToolFragment(this.playMode);
        if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            ((CameraPlaybackCloudToolFragment) toolFragment).updatePlaybackControls(z);
        }
    }

    @Override
    public final void onVolumeSet(int i) {
        // Nothing happens in mode 2 or while paused, so the inner playMode != 2 checks never fail
        // once this guard has passed.
        if (this.playMode != 2 && !this.isPaused) {
            // The stream state is reset with -1 before the code is acted on.
            onStreamChanged(-1);
            // -15 shows the offline dialog. When the camera info has the second Wi-Fi flag set,
            // the dialog also offers a Wi-Fi switch button. -5 is ignored, and -2 shows the
            // abnormal-device toast.
            if (i == -15) {
                if (this.playMode != 2) {
                    Dialog showLayoutDialog;
                    if (CameraInfoUtils.hasSwi2Flag4(this.deviceController.cameraInfo)) {
                        showLayoutDialog = DialogUtils.showLayoutDialog(this, "", getString(R.string.toast_device_offline), "", getString(R.string.com_help), new CameraPlayListener(this, 2), getString(R.string.com_switch_wi_fi), new CameraPlayListener(this, 3), new CallbackDispatcher(25), R.layout.dialog_util_confirm_5_4);
                    } else {
                        showLayoutDialog = DialogUtils.showLayoutDialog(this, "", getString(R.string.toast_device_offline), "", getString(R.string.com_help), new CameraPlayListener(this, 4), null, null, new ResultCode(5), R.layout.dialog_util_confirm_5_4);
                    }
                    if (showLayoutDialog != null) {
                        showLayoutDialog.setCancelable(true);
                    }
                    String deviceID = this.deviceController.cameraInfo.getDeviceID();
                    // The offline event goes out with the device ID under the "devid" key, right
                    // after the offline dialog is shown.
                    com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.EVENT_DEVICE_OFFLINE, "devid", deviceID);
                }
            } else if (i != -5) {
                if (i == -2) {
                    if (this.playMode != 2) {
                        CommonUtils2.showToastRes(R.string.toast_device_abnormal);
                    }
                } else if (this.playMode != 2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A value of -1 means no error time has been stored yet. After that, the
                    // stored time only moves forward once more than 1000 ms have passed since it
                    // was last set.
                    if (this.lastErrorToastTime == -1) {
                        this.lastErrorToastTime = currentTimeMillis;
                    } else if (currentTimeMillis - this.lastErrorToastTime > 1000) {
                        this.lastErrorToastTime = currentTimeMillis;
                    }
                }
            }
        }
    }

    @Override
    public final void onBabyMonitorChanged(boolean enable) {
        View view;
        // Does nothing without a surface. Showing the no-SD view hides the surface and sets
        // hasNextPage. Hiding it brings the surface back and clears hasNextPage.
        if (this.glSurfaceView != null) {
            if (enable) {
                if (this.noSdView.getVisibility() == View.GONE) {
                    this.noSdView.setVisibility(View.VISIBLE);
                    this.deviceController.hasNextPage = true;
                    CameraInfo cameraInfo = this.deviceController.cameraInfo;
                    // For device type 11 on an NVR channel above 0, the text changes to "no disk"
                    // and its icon is removed.
                    if (CameraInfoUtils.isDeviceType11(cameraInfo) && cameraInfo.getNvrChannelId() > 0) {
                        this.tv_desc.setText(getString(R.string.device_no_disk));
                        TextView text = this.tv_desc;
                        if (CommonUtils3.isViewAlive(text)) {
                            text.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    this.noSdView.bringToFront();
                    this.glSurfaceView.setVisibility(View.GONE);
                    CameraInfo cameraInfo2 = this.deviceController.cameraInfo;
                    if (CameraInfoUtils.isCloudExpired(cameraInfo2)) {
                        checkCloudService(true);
                    }
                }
            } else if (this.noSdView.getVisibility() == View.VISIBLE) {
                view = this.glSurfaceView;
                if (view == null) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                this.glSurfaceView.bringToFront();
                this.noSdView.setVisibility(View.GONE);
                this.deviceController.hasNextPage = false;
            }
            // In SD playback mode, the fragment is told the resulting visibility of the no-SD
            // view.
            if (this.playMode == 1) {
                BasePlayFragment fragment = this.deviceController.tabAdapter.getFragment(1);
                if (fragment instanceof ControlPlaybackSdFragment) {
                    ((ControlPlaybackSdFragment) fragment).updateNoSdView(this.noSdView.getVisibility());
                }
            }
        }
    }

    @Override
    public final void onTorchChanged(boolean enable) {
        PPSGLSurfaceView gLSurfaceView = this.glSurfaceView;
        if (gLSurfaceView != null) {
            gLSurfaceView.enableFishEyeCalibration(enable);
        }
    }

    @Override
    public final void onShowHint() {
        PlaybackController2 playbackController;
        if (this.glSurfaceView != null) {
            CameraPlayPresenter dCDevicePlayController = this.deviceController;
            // The record-error view is cleared only when a playback controller exists at index 1.
            // Clearing it brings the surface back to the front and marks the error as handled. 0
            // is VISIBLE and 8 is GONE.
            if (!(dCDevicePlayController == null || dCDevicePlayController.getPlayModeAt(1) == null)) {
                playbackController = (PlaybackController2) this.deviceController.getPlayModeAt(1);
                if (this.getRecordErrorView.getVisibility() == 0) {
                    View view = this.glSurfaceView;
                    if (view != null) {
                        view.setVisibility(0);
                        this.glSurfaceView.bringToFront();
                        this.getRecordErrorView.setVisibility(8);
                        playbackController.recordErrorHandled = true;
                    }
                }
            }
        }
    }

}
