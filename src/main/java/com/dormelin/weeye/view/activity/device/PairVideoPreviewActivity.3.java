package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.velrizo.smarteye.R2;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMicrophoneLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.util.ArrayList;
import java.util.Timer;
import app.core.CameraPlayer;
import app.callback11.DeviceManager;

import api.config.ApiConfig;
import app.playback.DeviceController;
import app.playback.PreviewListener;
import app.callback13.SuccessCallback;
import app.control.view.PlayControlViews;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import app.zaldavo.PairVideoPlayPresenter;
import app.zaldavo.PlaybackCallback;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.state.StringSetStore;

// Preview screen for paired devices: updates the talk, close-camera, siren and signal views
// and handles the password, recording and preset states.
@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {

    public float minZoomScale;

    public int currentVideoId;

    public final ArrayList focusStartList = new ArrayList();

    public int downX = 0;

    public int dotCount = 1;

    @BindView(R2.id.loading_state_desc_tv)
    TextView loadingStateDescTv;

    @BindView(R2.id.cameraZoomControl)
    protected CameraZoomControl cameraZoomControl;

    public DeviceParams deviceParams;
    public boolean isSunDevice = false;

    public PrefabricationPointBean prefabricationPoint;
    public PairVideoPlayPresenter previewController;

    @BindView(R2.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.ll_rec)
    TextView ll_rec;

    public Timer refreshTimer;
    public PairLiveControlFragment liveControlFragment;

    @BindView(R2.id.llScreenShot)
    LinearLayout llScreenShot;
    @BindView(R2.id.ivScreenShotStart)
    SimpleDraweeView ivScreenShotStart;
    @BindView(R2.id.ivScreenShotEnd)
    SimpleDraweeView ivScreenShotEnd;
    @BindView(R2.id.llScreenShotVideo)
    LinearLayout llScreenShotVideo;
    @BindView(R2.id.iv_screen_shot_video_start)
    ImageView iv_screen_shot_video_start;
    @BindView(R2.id.iv_screen_shot_video_end)
    ImageView iv_screen_shot_video_end;
    @BindView(R2.id.mWifiSmall)
    AppCompatImageView mWifiSmall;
    /**
     * 网速
     */
    @BindView(R2.id.mNetSpeedLand)
    AppCompatTextView mNetSpeedLand;

    public PairPreviewToolFragment previewToolFragment;
    @BindView(R2.id.mNetSpeed)
    AppCompatTextView mNetSpeed;

    public CountDownTimer countDownTimer;

    @BindView(R2.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    public boolean isSurfaceReady;
    public Dialog passwordDialog;
    public DeferredActionTask addDeviceHelper;
    public AlphaAnimation fadeAnimation;

    @BindView(R2.id.rv_prefabrication)
    RecyclerView rv_prefabrication;
    public PresetAdapter prefabricationAdapter;

    public double currentZoom;
    public MessageDialog dialogHelper;


    /**
     * Updates the intercom and voice-changer views in the live control fragment, then the tool
     * fragment. Views not present in the device features are skipped.
     */
    public final void updateVoiceTalkView(boolean bInterrupt, boolean isTalking) {

        if (null != liveControlFragment) {

            if (null != liveControlFragment) {
                BasePlayControlView basePlayControlView = null;


                basePlayControlView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", liveControlFragment.deviceFeatures);
                if (null != basePlayControlView) {
                    if (basePlayControlView instanceof PairMicrophoneLargeView) {
                        PairMicrophoneLargeView microphoneLargeView = (PairMicrophoneLargeView) basePlayControlView;
                        microphoneLargeView.setTalk(isTalking);

                        // setTalk runs before updateButtonState, so the button state is drawn from
                        // the new talking flag.
                        microphoneLargeView.updateButtonState(bInterrupt, isTalking);
                    }
                }
                basePlayControlView = PlayControlViews.findViewByFeaturesTag("voiceChanger", liveControlFragment.deviceFeatures);
                if (null != basePlayControlView) {
                    if (basePlayControlView instanceof PairSoundTouchView) {
                        PairSoundTouchView soundTouchLayout = (PairSoundTouchView) basePlayControlView;
                        // The voice changer is usable only while bInterrupt is true, independent
                        // of isTalking.
                        soundTouchLayout.setEnable(bInterrupt);
                    }
                }

            }
        }

        if (null != previewToolFragment) {
            previewToolFragment.setVoiceTalkView(bInterrupt, isTalking);
        }

    }

    public final void updateCloseCamera(boolean bInterrupt, boolean useOld) {

        // When recording is enabled, the camera is treated as closed and interrupted, so the
        // close-camera view and talk views take the closed path regardless of the caller's flags.
        if (!useOld) {
            if (previewController.recordingEnabled) {
                bInterrupt = true;
                useOld = true;
            }
        }
        if (null != liveControlFragment) {
            BasePlayControlView basePlayControlView = PlayControlViews.findViewByFeaturesTag("CloseCamera", liveControlFragment.deviceFeatures);
            if (null != basePlayControlView) {
                if (basePlayControlView instanceof PairCloseCamera) {
                    if (!useOld) {
                        // Opening the camera refreshes the control views and stops night color;
                        // closing it applies the privacy area settings instead.
                        liveControlFragment.refreshControlViews();

                        liveControlFragment.stopNightColor();

                    } else {
                        liveControlFragment.applyPrivacyAreaSettings();
                    }
                    ((PairCloseCamera) basePlayControlView).updateState(bInterrupt, useOld);
                }
            }
        }
        if (null != previewToolFragment) {
            previewToolFragment.setCameraClosed(useOld);
        }
        // Talk is enabled only while the camera is closed (useOld), and the talking state is
        // always reset to false here.
        updateVoiceTalkView(useOld, false);

        // A recording in progress is stopped whenever the camera state changes, after the views
        // have been updated.
        if (null != previewToolFragment ? previewToolFragment.isRecording() : false) {

            previewController.stopRecord();
        }

    }

    public final void setTimeText(String text) {
        tv_time.setText(text);
    }



    /**
     * Shows the siren countdown for iPos seconds. Zero or a negative value hides the countdown and
     * re-enables the play control.
     */
    public final void updateSirenView(int iPos) {
        if (null != liveControlFragment) {
            BasePlayControlView basePlayControlView = PlayControlViews.findViewByFeaturesTag("SirenView", liveControlFragment.deviceFeatures);
            if (null != basePlayControlView) {
                if (basePlayControlView instanceof PairSirenView) {
                    PairSirenView PairSirenView = (PairSirenView) basePlayControlView;

                    // The time text is enabled up front so that a disabled state left from a
                    // previous run is cleared.
                    if (null != PairSirenView.sirenTimeText && !PairSirenView.sirenTimeText.isEnabled()) {
                        PairSirenView.sirenTimeText.setEnabled(true);
                    }
                    int progress = iPos;
                    if (progress <= 0) {
                        // sirenTimeText is dereferenced here without the null check used above.
                        PairSirenView.sirenTimeText.setEnabled(false);
                        PairSirenView.tvPlayControl.setEnabled(true);
                        PairSirenView.sirenTimeLayout.setVisibility(View.GONE);
                        PairSirenView.tvPlayControl.setVisibility(View.VISIBLE);
                    } else {
                        // Any running countdown is cancelled first, so a new siren start never
                        // leaves two timers ticking on the same view.
                        if (null != PairSirenView.sirenLock) {
                            PairSirenView.sirenLock.cancel();
                        }
                        PairSirenView.tvPlayControl.setEnabled(false);
                        // The duration is in milliseconds, so iPos 30 gives a 30000 ms countdown
                        // with a step argument of 5.
                        PairSirenView.sirenLock = new CollectCountDownTimer(PairSirenView, 5, 1000 * progress);
                        PairSirenView.tvPlayControl.setVisibility(View.GONE);

                        PairSirenView.sirenTimeLayout.setVisibility(View.VISIBLE);
                        PairSirenView.sirenTimeText.setText(String.valueOf(progress));
                        PairSirenView.sirenTimeText.setEnabled(true);
                        PairSirenView.sirenLock.start();
                    }
                }
            }
        }
    }

    /**
     * State 0 marks the start of hole punching; any other value marks its end and sends command
     * "1031" to the device.
     */
    public final void onHolePunchState(int iState) {
            if (iState == 0) {

                FileLogger.logWarn(className, "PairVideoPlayActivity UI -----打洞开始");
                loadingStateDescTv.setText(getStateText(0));

            } else {

                FileLogger.logWarn(className, "PairVideoPlayActivity UI -----打洞结束");
                loadingStateDescTv.setText(getStateText(1));
                // The command needs the camera's serial number, so nothing is sent if no camera
                // info is loaded yet.
                if (previewController.cameraInfo == null) {
                    return;
                }
                CameraInfo cameraInfo = previewController.cameraInfo;
                String snNum = cameraInfo.getSnNum();
                ApiCallback callback = new ApiCallback(17, previewController, "1031");
                DeviceManager.getInstance().sendIOCmd(cameraInfo, "1031", snNum, false, callback);

            }


    }

    public final void setNetSpeed(String speed) {
        mNetSpeed.setText(speed);
        mNetSpeedLand.setText(speed);
    }



    // Restarts the timer that runs the deferred task after 6 seconds
    public final void resetTimeoutTimer() {
        if (addDeviceHelper != null) {
            addDeviceHelper.cancel();
            addDeviceHelper = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            // purge drops the cancelled task from the timer queue before the timer is discarded.
            refreshTimer.purge();
            refreshTimer = null;
        }

        refreshTimer = new Timer();

        addDeviceHelper = new DeferredActionTask(this, 10);
        refreshTimer.schedule(addDeviceHelper, 6000);
    }

    /**
     * The fade animation is created once and reused. It runs forever from full to zero alpha and
     * back, 300 ms each way, until hidden.
     */
    public final void showRecordAnimation(boolean show) {
        if (show) {
            ll_rec.setVisibility(View.VISIBLE);
            if (fadeAnimation == null) {
                fadeAnimation = new AlphaAnimation(1f, 0f);
                fadeAnimation.setDuration(300);
                fadeAnimation.setRepeatCount(Animation.INFINITE);
                fadeAnimation.setRepeatMode(Animation.REVERSE);
            }
            ll_rec.startAnimation(fadeAnimation);
        } else {
            ll_rec.setVisibility(View.GONE);
            ll_rec.clearAnimation();
        }
    }



    public final void hideScreenShot() {
        llScreenShot.setVisibility(View.GONE);
        ivScreenShotStart.setVisibility(View.GONE);
        ivScreenShotEnd.setVisibility(View.GONE);
        llScreenShotVideo.setVisibility(View.GONE);
        iv_screen_shot_video_start.setVisibility(View.GONE);
        iv_screen_shot_video_end.setVisibility(View.GONE);
    }

    /**
     * The mic icon is set only while the bar is still hidden, so repeated calls during one session
     * don't reapply the drawable.
     */
    public final void showTimeProgress(String text, boolean mute) {
        this.tv_time.setText(text);
        if (rl_time_progress.getVisibility() == View.GONE && mute) {
            tv_time.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic, null), null, null, null);
            tv_time.setCompoundDrawablePadding(DisplayUtils.dpToPx(this, 5));
        }
        if (mute) {
            if (rl_time_progress.getVisibility() == View.GONE) {
                rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else {
            if (rl_time_progress.getVisibility() == View.VISIBLE) {
                rl_time_progress.setVisibility(View.GONE);
            }

        }
    }

    public final void showRecordView(int position, boolean isRecord, boolean lock) {


        // isRecord and position are not passed on; the tool fragment is always told to show the
        // record view.
        if (null != previewToolFragment) {
            previewToolFragment.showRecordView(true, lock);
        }

    }

    /**
     * With no callback a modal password dialog is built. With a callback only the inline password
     * row is shown.
     */
    public final void showPasswordDialog(SuccessCallback callback) {
        if (callback == null) {
            passwordDialog = new Dialog(this);
            View passwordView = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView dialog_negativeButton = passwordView.findViewById(R.id.negativeButton);
            TextView dialog_positiveButton = passwordView.findViewById(R.id.positiveButton);
            EditText password_et = passwordView.findViewById(R.id.et_password);
            password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password_et.setOnEditorActionListener(new PasswordEditorActionListener(
                    1, password_et, this, callback));
            dialog_negativeButton.setOnClickListener(new ClickHandler(
                    3, password_et, this, callback));
            dialog_positiveButton.setOnClickListener(new IotSwitchCallback(
                    1, password_et, this, callback));
            // The delayed action on the password field runs 200 ms after the dialog is shown.
            password_et.postDelayed(new ActivityActionRunnable(
                    this, password_et, 3), 200);
            // The dialog cannot be dismissed by back or outside touch, so the user must use its
            // buttons.
            passwordDialog.setCancelable(false);
            Window dialogWindow = passwordDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            passwordDialog.setContentView(passwordView);
            passwordDialog.show();
        } else {
            ll_input_pwd.setVisibility(View.VISIBLE);
            // The wrong-password toast is shown once per ready surface; the flag is cleared right
            // after.
            if (isSurfaceReady) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                isSurfaceReady = false;
            }
        }
    }

    public final void retryConnect() {
        // Without a network the video view goes to status -1 instead of resuming playback.
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            updateVideoViewStatus(-1);

        } else {
            if (previewController.player != null) {
                previewController.player.resumePlayback();
            }
        }
    }

    // Updates the signal icon from the reported percentage text
    public final void updateWifiSignal(int netMode, String text) {
        if (netMode == 0) {
            BaseDeviceInfo baseDeviceInfo = previewController.cameraInfo;
            // parseIntOrMinusOne turns unreadable text into -1, which falls into the lowest signal
            // bucket below.
            int i = CommonUtils.parseIntOrMinusOne(text.split("%")[0]);
            if (ApiConfig.isSpecialDeviceType(baseDeviceInfo.getDevTypeID())) {
                updateSignalStrength(i);
            } else {
                DeviceManager deviceManager = DeviceManager.getInstance();
                // A device net mode of 2 shows the wire icon, whatever the percentage.
                if (deviceManager.deviceInfo.getNetMode() == 2) {
                    mWifiSmall.setImageResource(R.drawable.ic_single_wire);
                } else if (i < 40) {


                    // Buckets: below 40 uses icon 4, 40 to 59 icon 3, 60 to 79 icon 2, and 80 or
                    // more icon 1. For example 65 maps to icon 2.
                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_4);
                } else if (i < 60) {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_3);
                } else if (i < 80) {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_2);
                } else {


                    mWifiSmall.setImageResource(R.drawable.ic_pair_wifi_1);
                }
                // Integer.parseInt throws NumberFormatException on text that parseIntOrMinusOne
                // would have mapped to -1.
                int i3 = Integer.parseInt(text.split("%")[0]);
                if (!ApiConfig.isSpecialDeviceType(previewController.cameraInfo.getDevTypeID())
                        && 70 > i3) {
                    StringSetStore.contains(1, previewController.cameraInfo.getDeviceID());
                }
            }
        } else if (ApiConfig.isSpecialDeviceType(previewController.cameraInfo.getDevTypeID()) || netMode == 2) {
            updateSignalStrength(CommonUtils.parseIntOrMinusOne(text.split("%")[0]));
        } else if (netMode == 1) {
            mWifiSmall.setImageResource(R.drawable.ic_single_wire);
        } else {
            mWifiSmall.setVisibility(View.GONE);
        }
        // A value above 100 hides the icon, whatever branch set it.
        if (CommonUtils.parseIntOrMinusOne(text.split("%")[0]) > 100) {
            mWifiSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Quality is applied to the player only when the device reports support; the fragment update
     * below runs either way.
     */
    public final void changeVideoQuality(int index) {
        if (DeviceManager.getInstance().cameraInfo.isSupported()) {
            currentVideoId = index;
            adjustLayoutForOrientation(screenOrientation);
            DeviceController player = previewController.player;
            if (player != null) {
                CameraPlayer cameraPlayer = player.cameraPlayer;
                if (cameraPlayer != null) {
                    cameraPlayer.setZoom(null, index, new PreviewListener(player), player.playerView);
                }
            }
            // Privacy mode is on for video id 100, or when snapshotCount equals retryCount.
            if (currentVideoId == 100 || previewController.snapshotCount == previewController.retryCount) {
                cameraZoomControl.setPrivacyMode(true);
            } else {
                cameraZoomControl.setPrivacyMode(false);
            }
        }
        if (null != liveControlFragment) {
            ArrayList videoTypeInfos = new ArrayList<>();
            // With no tool fragment an empty list is passed, so the fragment still receives the
            // current video id.
            if (previewToolFragment != null) {
                videoTypeInfos = previewToolFragment.videoTypeList;
            }
            FileLogger.logInfo("change---", "1---" + videoTypeInfos.size() + "----" + currentVideoId);
            liveControlFragment.setSmbVideoType(currentVideoId, videoTypeInfos);
        }
        if (null != liveControlFragment) {
            ArrayList videoTypeInfos = new ArrayList<>();
            if (previewToolFragment != null) {
                videoTypeInfos = previewToolFragment.videoTypeList;
            }
            FileLogger.logInfo("change---", "1---" + videoTypeInfos.size() + "----" + currentVideoId);
            liveControlFragment.setSmbVideoType(currentVideoId, videoTypeInfos);
        }
    }

    @Override
    public final void addPrefabricationPoint(String imageUrl, String point) {
        dismissLoading();
        prefabricationPoint.setUrl(point);
        prefabricationPoint.setImageUrl(imageUrl);
        prefabricationAdapter.addPoint(prefabricationPoint);

        // Scrolls to the newly added point, which is assumed to be the last item in the adapter.
        rv_prefabrication.smoothScrollToPosition(prefabricationAdapter.points.size() - 1);
        // Presets are saved only for cameras that have a motion zone.
        if (CameraInfoUtils.hasMotionZone(previewController.cameraInfo)) {
            savePresets();
        }
    }
}
