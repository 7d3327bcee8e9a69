package com.dormelin.weeye.view.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.binioter.guideview.GuideBuilder;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetTimeAlbumView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.LiveGuideCallback;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.cloud.callback.CloudPackageUtils;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.control.view.PlayControlViews;
import drawable.FadeImageDrawable;
import guide.GuideListeners;
import helper.CameraPlayHelper;
import hierarchy.ImageHierarchy;
import app.callback11.DeviceManager;
import app.playback.PlaybackController2;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import util.AppUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import util.DisplayUtils;
import app.util.PromotionHelper;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public final int maxScale = (int) PairTextureView.SCALE_MAX;
    public final HashMap fragmentShownMap;
    @BindView
    public RulerView tr_playback;
    @BindView
    CheckBox chk_playback_playing;
    @BindView
    TextView tvSleep;
    @BindView
    ImageView img_black;
    @BindView
    SimpleDraweeView image;
    @BindView
    CoordinatorLayout coordinator;
    @BindView
    IjkVideoView video_view;
    @BindView
    ScaleLinearLayout ll_video_view;
    @BindView
    View getRecordErrorView;
    @BindView
    View noSdView;
    public TextView extraTextView;
    public TextView recordButton;
    public CameraPlayPresenter deviceController;
    public ScaleRulePop scaleRulePop;
    public int lastScale;
    public CountDownTimer timer;
    public Animation animation;
    public Animation fadeOutAnimation;
    public boolean closePreview;
    public boolean isDataPlanChecked;
    public boolean isRecordingTab1;
    public boolean isRecordingTab2;
    public boolean isVisible;
    public boolean isCloudPending;
    public boolean isAlarmShown;
    public boolean isPtzStopped;
    public boolean isDevTypeThree;
    public int playMode;
    public PPSGLSurfaceView glSurfaceView;
    public CameraPlayHelper playHelper;
    public final Handler uiHandler;
    public float previewAspectRatio;

    /**
     * 显示低电量提示
     */
    public final void showLowPowerReminder(int electricity) {
        String text = getString(R.string.device_low_power_reminder_1);
        CharSequence ss = text;
        // A positive elt value swaps in the limited-battery wording; zero or below keeps the
        // default low power text.
        if (deviceController.cameraInfo.getElt() > 0) {
            text = getString(R.string.com_limit_battery_tips);
            ss = text;
        }
        // The text is split on its "%s" placeholder; only when there is exactly one placeholder
        // (two pieces) is the percentage inserted and coloured, otherwise the plain string is
        // shown unchanged.
        String[] texts = text.split("%s");
        if (texts.length == 2) {
            ss = new SpannableStringBuilder();
            appendSpans((SpannableStringBuilder) ss, texts[0]);
            // The battery number plus a percent sign is the only coloured part, so a reminder for
            // 15 reads "...15%..." with "15%" in the highlight colour.
            appendSpans((SpannableStringBuilder) ss, com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(electricity, "%"), new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendSpans((SpannableStringBuilder) ss, texts[1]);
        }
        CommonUtils2.showMessage(this, ss, new DismissDialogListener(21));
    }

    public final void updateToolFragment(int status) {
        BasePlayToolFragment toolFragment = getToolFragment(playMode);
        if (toolFragment instanceof CameraLiveToolFragment) {
            // The trailing number selects which tool fragment update the runnable performs; it
            // must match the fragment type checked just above, and no update runs when the tool
            // fragment is of none of these types.
            runOnUiThread(new PlaybackFragmentRunnable((CameraLiveToolFragment) toolFragment, status, 2));
        } else if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            runOnUiThread(new PlaybackFragmentRunnable((CameraPlaybackCloudToolFragment) toolFragment, status, 3));
        } else if (toolFragment instanceof CameraPlaybackToolFragment) {
            runOnUiThread(new PlaybackFragmentRunnable((CameraPlaybackToolFragment) toolFragment, status, 4));
        }
    }

    /**
     * 显示新手引导
     */
    public final void showGuideView() {
        // The guide is only built when the current tab's fragment is the live control fragment; on
        // other tabs nothing is shown.
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment != null && fragment instanceof ControlLiveFragment) {
            View rl_v = findViewById(R.id.rl_v);
            ImageView ivCloudBar = findViewById(R.id.ivCloudBar);
            ControlLiveFragment liveFragment = (ControlLiveFragment) fragment;
            // The live fragment keeps references to the root, PTZ and cloud bar views so its guide
            // callback can highlight them; these must be set before the guide is shown.
            liveFragment.guideRootView = coordinator;
            liveFragment.guidePtzView = rl_v;
            liveFragment.guideCloudBarView = ivCloudBar;
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(liveFragment.guideRootView);
            builder.OooO0OO(200);
            builder.OooO0o(0);
            builder.OooO0o0(1);
            builder.OooO0oO(new LiveGuideCallback(liveFragment, 1));
            builder.OooO00o(new GuideListeners(5));
            builder.createGuide().show(liveFragment.requireActivity());
        }
    }

    public final void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 切换界面
     *
     * @param targetIndex
     */
    public final void switchFragment(int sourceIndex, int targetIndex) {
        // Fragment transactions on a finishing or destroyed activity are skipped entirely.
        if (!isFinishing() && !isDestroyed()) {
            PlayFragmentAdapter tabAdapter = deviceController.tabAdapter;
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.OooO00o_2 transaction = androidx.fragment.app.o00OOO0_2.OooO0O0(fragmentManager, fragmentManager);

            if (sourceIndex == targetIndex) {
                Fragment targetFragment = tabAdapter.getPlayFragment(targetIndex);
                // Index 2 shares the fragment at index 0, so showing tab 2 shows that same
                // fragment.
                if (targetIndex == 2)
                    targetFragment = tabAdapter.getPlayFragment(0);

                // Each fragment is added to the container at most once; after the first add the
                // map holds TRUE and later calls only show it, even if isAdded() reports false.
                if (!fragmentShownMap.containsKey(targetFragment)) fragmentShownMap.put(targetFragment, Boolean.FALSE);
                if (!targetFragment.isAdded() && Boolean.FALSE.equals(fragmentShownMap.get(targetFragment))) {
                    fragmentShownMap.put(targetFragment, Boolean.TRUE);
                    transaction.OooO0o0(R.id.layout_basic_control, targetFragment, null, 1);
                } else
                    transaction.OooOOOO(targetFragment);

                // When staying on a tab other than 0 or 2, the shared fragment at index 0 is
                // hidden so two fragments are not visible at once.
                if (sourceIndex != 0 && sourceIndex != 2) {
                    Fragment sourceFragment = tabAdapter.getPlayFragment(0);
                    if (sourceFragment != null) {
                        transaction.OooOOO0(sourceFragment);
                    }
                }
            } else {
                Fragment sourceFragment;
                tabAdapter.getPlayFragment(sourceIndex);
                // Sources 0 and 2 both map to the shared fragment at index 0, so that is the one
                // hidden when leaving either.
                if (sourceIndex == 0 || sourceIndex == 2)
                    sourceFragment = tabAdapter.getPlayFragment(0);
                else
                    sourceFragment = tabAdapter.getPlayFragment(sourceIndex);
                Fragment targetFragment = tabAdapter.getPlayFragment(targetIndex);
                // Only a fragment already added is hidden; hiding one never added would have
                // nothing to act on.
                if (sourceFragment != null && sourceFragment.isAdded()) {
                    transaction.OooOOO0(sourceFragment);
                }
                if (!fragmentShownMap.containsKey(targetFragment)) fragmentShownMap.put(targetFragment, Boolean.FALSE);
                if (!targetFragment.isAdded() && Boolean.FALSE.equals(fragmentShownMap.get(targetFragment))) {
                    fragmentShownMap.put(targetFragment, Boolean.TRUE);
                    transaction.OooO0o0(R.id.layout_basic_control, targetFragment, null, 1);
                } else
                    transaction.OooOOOO(targetFragment);
            }
            // Committed once after all hide, add and show steps so the switch is applied as a
            // single transaction.
            transaction.OooOO0(false);
        }
    }

    @Override
    public final boolean isShowing() {
        return chk_playback_playing.isChecked();
    }

    @Override
    public final void onOptionChanged(int key, boolean value) {
        // Changes reported for a mode other than the one on screen are ignored.
        if (key != this.playMode) {
            return;
        }
        // The checkbox is disabled while its state is set and then enabled again, so this
        // programmatic update is kept apart from a user toggle.
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(value);
        chk_playback_playing.setEnabled(true);

    }


    @Override
    public final boolean isSupported() {
        return AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.RECORD_AUDIO");
    }

    @Override
    public final void onRefreshRequested() {
        BasePlayFragment playFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (playFragment instanceof PetFoodFragment) {
            BasePlayControlView petFoodView = PlayControlViews.findViewByFeaturesTag("PetDiaryView", ((PetFoodFragment) playFragment).controlViews);
            if (petFoodView != null && petFoodView instanceof PetTimeAlbumView)
                ((PetTimeAlbumView) petFoodView).setTvEnabled(true);
        }
    }

    @Override
    public final void onLightChanged(boolean on) {
        if (image != null) {
            image.setVisibility(on ? View.VISIBLE : View.GONE);
            // Both branches give VISIBLE, so the video container stays visible whether the light
            // is on or off.
            ll_video_view.setVisibility(on ? View.VISIBLE : View.VISIBLE);
            ll_video_view.resetScale();
            if (on) {
                ll_video_view.setTouchEnable(true);
                if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                if (video_view != null) video_view.setVisibility(View.GONE);
            } else {
                // With the no-SD or record-error view visible, neither video surface is shown so
                // the error view stays on top.
                if (noSdView.getVisibility() == View.VISIBLE || getRecordErrorView.getVisibility() == View.VISIBLE) {
                    if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                    if (video_view != null) video_view.setVisibility(View.GONE);
                } else {
                    // Mode 2 plays through the video view; every other mode renders on the GL
                    // surface, and only one of the two is visible at a time.
                    if (playMode == 2) {
                        if (glSurfaceView != null) glSurfaceView.setVisibility(View.GONE);
                        if (video_view != null) video_view.setVisibility(View.VISIBLE);
                    } else {
                        if (glSurfaceView != null) glSurfaceView.setVisibility(View.VISIBLE);
                        if (video_view != null) video_view.setVisibility(View.GONE);
                    }
                }
            }
            image.setAspectRatio(previewAspectRatio);
            image.getHierarchy().OooO(R.drawable.img_meassage_default);
            image.getHierarchy().OooO0oo(1, null);
            // 淡入时长设为 0，正在进行的过渡重新开始
            FadeImageDrawable holder = ((ImageHierarchy) image.getHierarchy()).fadeDrawable;
            // A zero fade duration makes the preview image appear at once, and a transition
            // already running is restarted from its initial state.
            holder.durationMs = 0;
            if (holder.transitionState == 1)
                holder.transitionState = 0;
        }
    }

    @Override
    public final void onLayoutChanged(boolean flag1, boolean flag2) {
        //只更新门铃和安防的布防状态
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            // Only the PIR alarm control is updated here, and only when the live control fragment
            // is at index 0; flag1 is not used.
            BasePlayControlView alarmView = PlayControlViews.findViewByFeaturesTag("PirAlarmView", ((ControlLiveFragment) fragment).controlViews);
            if (alarmView != null) {
                if (alarmView instanceof PirAlarmView) {
                    ((PirAlarmView) alarmView).updateState(true, flag2);
                }
            }
        }
    }

    @Override
    public final void onExitRequested() {
        String appStoreChannel = CommonUtils2.getMetaDataString(this, "APP_STORE_CHANNEL");
        // The request is sent with type "8" and the channel read from the APP_STORE_CHANNEL
        // metadata.
        String appStoreChannel1 = String.valueOf(8);
        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.requestAppPromotion(appStoreChannel1, appStoreChannel, new CameraPlayCallbacks(this, 7));
    }

    @Override
    public final void onDisconnected() {
        if (isFinishing())
            return;
        if (tvSleep != null)
            tvSleep.setVisibility(View.GONE);
        img_black.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result re-checks the firmware upgrade state while camera info is present,
        // before the per-request handling below.
        if (resultCode == Activity.RESULT_OK) {
            if (deviceController.cameraInfo != null)
                deviceController.checkUpgradeStatus();
        }
        switch (requestCode) {
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // A successful result for request 8 must carry extras; a missing bundle throws
                    // here rather than later.
                    Objects.requireNonNull(bundle);
                    CameraInfo editCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                    BaseDeviceInfo cameraInfo = deviceController.cameraInfo;
                    if (cameraInfo != null && editCameraInfo != null) {
                        // Edited info replaces the current camera only when the device IDs match;
                        // otherwise the current camera is written back as the global current
                        // device.
                        if (cameraInfo.getDeviceID().equals(editCameraInfo.getDeviceID())) {
                            deviceController.cameraInfo = editCameraInfo;
                            // NVR channels show a display name built by the helper; other devices
                            // show their own name.
                            if (CameraInfoUtils.isNvrChannel(editCameraInfo))
                                setTitle2(CommonUtils2.getDeviceDisplayName(this, deviceController.cameraInfo));
                            else
                                setTitle2(deviceController.cameraInfo.getDeviceName());
                            deviceController.checkUpgradeStatus();
                        } else {
                            DeviceManager.getInstance().currentDevice = deviceController.cameraInfo;
                        }
                    }
                    // The editor can ask for the preview to close, in which case this activity
                    // finishes.
                    closePreview = bundle.getBoolean("closePreview", false);
                    if (closePreview)
                        finish();
                }
                break;
            case 39://固件升级挡
                // Request 39 tolerates missing data; the activity finishes when asked to close or
                // when an upgrade with status 1 is forced.
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getBoolean("closePreview", false)) {
                        finish();
                    } else {
                        DeviceUpgradeInfo upgradeInfo = deviceController.upgradeInfo;
                        if (upgradeInfo != null) {
                            if (upgradeInfo.getUpgradeStatus() == 1 && upgradeInfo.isForceUpgrade()) {
                                finish();
                            }
                        }
                    }
                }
                break;
        }

    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_tool_back:
                // In landscape (orientation 2) back leaves full screen and returns to portrait
                // instead of closing; mode 0 keeps preview mode, other modes switch it off.
                if (currentOrientation == 2) {
                    if (playMode == 0)
                        switchPreviewMode(true);
                    else
                        switchPreviewMode(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    switchPreviewMode(false);
                    finish();
                }
                break;
            case R.id.iv_scale:
                if (!scaleRulePop.isShowing()) {
                    // In right-to-left locales the scale popup is anchored to the left, otherwise
                    // to the right, with an 8dp offset and shifted up 80 pixels.
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                        scaleRulePop.showAtLocation(findViewById(R.id.iv_scale), Gravity.CENTER_VERTICAL | Gravity.LEFT, DisplayUtils.dpToPx(this, 8.0F), -80);
                    else
                        scaleRulePop.showAtLocation(findViewById(R.id.iv_scale), Gravity.CENTER_VERTICAL | Gravity.RIGHT, DisplayUtils.dpToPx(this, 8.0F), -80);
                }
                // The popup's progress is synced with the ruler zoom each time the button is
                // pressed, also when it is already shown.
                int progress = tr_playback.getZoom();
                scaleRulePop.setProgressFromValue(progress);
                break;
            case R.id.btn_refresh:
            case R.id.tv_get_record_error_retry:
                FileLogger.logWarn(mTag, "deviceController-CameraPlayActivity-btn_refresh");
                onShowControls();
                break;
            case R.id.iv_screen_shot:
                // Only the last screenshot of the current mode is previewed, as a one-item list
                // starting at index 0.
                String savePath = deviceController.getPlayMode(playMode).screenshotPath;
                ArrayList<FileInfo> fileInfos = new ArrayList<>();
                File file = new File(savePath);
                FileInfo fi = new FileInfo();
                fi.setPath(file.getPath());
                fi.setChangeTime(file.lastModified());
                fi.setTime(CommonUtils3.formatDate(this, file.lastModified()));
                fileInfos.add(fi);
                ScreenPreviewActivity.startPreview(this, fileInfos, 0, true);
                break;
            case R.id.tv_cloud_open_tip:
                // The device ID is stored before leaving so the cloud pages can tell which device
                // was opened.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, deviceController.cameraInfo.getDeviceID());
                int discountType = CloudPackageUtils.discountType;
                // An evt value of 1 marks the device as admin, which decides between the coupon
                // and cloud status page.
                boolean isAdminDevice = deviceController.cameraInfo.getEvt() == 1;
                Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(this, isAdminDevice);
                Bundle pkgBundle = CloudPackageUtils.buildPackageBundle(deviceController.cameraInfo, DeviceManager.getInstance().serviceInfo, 0, true, 4);
                couponOrCloudStatusIntent.putExtras(pkgBundle);
                startActivity(couponOrCloudStatusIntent);
                break;
            case R.id.tv_living_pet:
            case R.id.img_living_pet:
            case R.id.tv_playback_pet:
            case R.id.img_playback_pet:
            case R.id.tv_playback_cloud_pet:
            case R.id.img_playback_cloud_pet:
                // These pet tab controls are accepted here and do nothing.
                break;
            case R.id.tv_recharge:
                openRechargePage();
                break;
            case R.id.ll_baby_preview:
                switchPreviewMode(true);
                break;
            case R.id.ll_baby_playback:
                switchPreviewMode(false);
                break;
        }
    }

    public final void toggleRecordState() {
        // Both branches differ only in the start-recording icon; the alarm state picks the
        // baby-style icon.
        if (isAlarmShown) {
            boolean isRecording = false;
            int mode = this.playMode;
            // Each mode keeps its own recording flag: mode 0 uses isDataPlanChecked, mode 1
            // isRecordingTab1, every other mode isRecordingTab2; the check reads the flag before
            // it is flipped at the end.
            if (mode == 0) {
                isRecording = !this.isDataPlanChecked;
            } else if (mode == 1) {
                isRecording = !this.isRecordingTab1;
            } else {
                isRecording = !this.isRecordingTab2;
            }
            if (isRecording) {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
                deviceController.notifyPositionChanged(this.playMode);
                onTrackChanged(this.playMode, true, true);
            } else {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
                deviceController.stopRecordVideo(this.playMode);
                onAutoChanged(false);
                onTrackChanged(this.playMode, true, false);
            }
        } else {
            boolean isRecording = false;
            int mode = playMode;
            if (mode == 0) {
                isRecording = !this.isDataPlanChecked;
            } else if (mode == 1) {
                isRecording = !this.isRecordingTab1;
            } else {
                isRecording = !this.isRecordingTab2;
            }
            if (isRecording) {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
                deviceController.notifyPositionChanged(this.playMode);
                onTrackChanged(this.playMode, true, true);
            } else {
                this.recordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
                deviceController.stopRecordVideo(this.playMode);
                onAutoChanged(false);
                onTrackChanged(this.playMode, true, false);
            }
        }
        // The flag for the current mode is flipped only after the start or stop call, so the
        // branches above see the previous state.
        int mode = this.playMode;
        if (mode == 0) {
            this.isDataPlanChecked = !this.isDataPlanChecked;
        } else if (mode == 1) {
            this.isRecordingTab1 = !this.isRecordingTab1;
        } else {
            this.isRecordingTab2 = !this.isRecordingTab2;
        }
    }

    public final void updateVolumeIcon() {
        boolean soundEnabled = this.deviceController.soundEnabled;
        // The icon shows the action the button will take: with sound on it shows mute, with sound
        // off it shows volume.
        if (soundEnabled) {
            this.extraTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.btn_camera_preview_mute_normal), null, null);
        } else {
            this.extraTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.btn_camera_preview_volume_selected), null, null);
        }
    }

    public final void refreshRecordList() {
        ArrayList arrayList;
        int i = this.playMode;
        if (i == 1) {
            PlaybackController2 controller = (PlaybackController2) this.deviceController.getPlayModeAt(1);
            int targetType = controller.recordTypeFilter;
            ArrayList records = controller.records;
            arrayList = new ArrayList();
            if (records != null && !records.isEmpty()) {
                // A filter of -1 passes the whole list; any other value keeps only records of that
                // type. Null or empty records give an empty list.
                if (targetType == -1) {
                    arrayList = records;
                } else {
                    for (int i2 = 0; i2 < records.size(); ++i2) {
                        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) records.get(i2);
                        if (videoTimeRecord.recordType == targetType) {
                            arrayList.add(videoTimeRecord);
                        }
                    }
                }
            }

            this.onRecordListLoaded(1, arrayList);
        } else {
            // Every mode other than 1 refreshes the cloud playback fragment at index 2, and only
            // if it is of that type.
            BasePlayFragment playFragment = this.deviceController.tabAdapter.getPlayFragment(2);
            if (playFragment instanceof ControlPlayBackCloudFragmentNew) {
                ((ControlPlayBackCloudFragmentNew) playFragment).onRefresh();
            }
        }
    }

    public final void startPtz(String command) {
        FileLogger.logWarn("startPtz", "CameraPlayActivity=".concat(command));
        // The delayed message 1002 fires 200 ms later; the flags set here are what that handler
        // sees, so they must be set before it is posted.
        this.isCloudPending = true;
        this.isPtzStopped = false;
        this.uiHandler.sendEmptyMessageDelayed(1002, 200L);
        this.deviceController.sendPtzCommand(command);
    }

    public final void openRechargePage() {
        Intent intent = CloudPackageUtils.getDiscountCouponIntent2(this);
        Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        // Devices with hnt 2 are sent to the 4G service status page when they already have 4G
        // service, and to the 4G plan page otherwise.
        if (this.deviceController.cameraInfo.getHnt() == 2) {
            if (PromotionHelper.hasFlow4gService(deviceController.cameraInfo.getDeviceID())) {
                intent.setClass(this, Hunting4gServiceStatusActivity.class);
            } else {
                intent.setClass(this, Hunting4gServicePlan2Activity.class);
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
