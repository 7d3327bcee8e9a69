package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetPlayBackView;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveCallback2;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.callback11.DeviceManager;
import app.playback.MediaCaptureBase;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.device.FileLogger;
import app.control.view.PlayControlViews;
import app.devicesetup.adapter.CommonHelper;
import app.util.SettingsStore;
import app.text2.MiscUtils;

import app.event.EventSubscriber;
import app.common.DeviceUtils;
import app.permission.ReleaseCallback;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {
    @BindView(2322)
    ScaleLinearLayout ll_video_view;
    @BindView(2105)
    TextView tvSleep;
    @BindView(1703)
    ImageView iv_top_weather;
    @BindView(2352)
    TextView tv_top_weather;
    @BindView(1352)
    ImageView iv_face_baby;
    @BindView(2061)
    public LinearLayout layoutAiTag;
    @BindView(1475)
    public ImageView ivAiPerson;
    @BindView(1472)
    public ImageView ivAiCar;
    @BindView(1474)
    public ImageView ivAiPet;
    @BindView(1471)
    public ImageView ivAiPackage;
    @BindView(1473)
    public ImageView ivAiFire;
    @BindView(1393)
    public ImageView ivCry;
    @BindView(1385)
    public ImageView ivBark;
    @BindView(1380)
    public ImageView ivAnimal;
    @BindView(1387)
    public ImageView ivBird;
    @BindView(1392)
    public ImageView ivCustom;
    @BindView(1391)
    public ImageView ivBaby;
    @BindView(1397)
    public ImageView ivBabySmile;
    @BindView(1395)
    public ImageView ivBabyCoverFace;
    @BindView(1396)
    public ImageView ivBabyLieDown;

    /**
     * This is the zoom factor applied to ll_video_view. onSeekTo keeps it a whole number between 1
     * and maxScale.
     */
    public float currentZoomScale = 1.0F;
    /**
     * This is the texture view's maximum scale cast to int, so any fraction is dropped. onSeekTo
     * uses it as the upper bound for the zoom.
     */
    public final int maxScale = (int) PairTextureView.SCALE_MAX;
    public EventSubscriber cloudListener;
    public CameraPlayPresenter deviceController;
    public int playMode;
    public Bundle arguments;
    public boolean hideBottomLayout;
    public boolean recording;
    public boolean isBabyDevice;
    public boolean closePreview;
    public TextView extraTextView;
    public TextView snopButton;
    public TextView recordButton;
    public TextView pronunciationButton;
    public TextView calendarButton;
    public View controlView;
    public View layoutCalendar;
    public boolean scaleChanged;
    public SpeechVolumeDialog focusSliderView;
    public CameraPlaybackToolFragment playbackToolFragment;
    public CameraPlaybackCloudToolFragment playbackCloudToolFragment;
    public Animation animation;
    public boolean backgroundPaused;
    public EventSubscriber cloudFragmentHolder;
    public boolean bitrateVisible;
    public EventSubscriber cameraPlayerFragment;
    public int deviceStatus;
    public ScaleRulePop scaleRulePop;
    public int pendingMessageIndex;
    public boolean isPaused;
    public int currentIndex;

    @Override
    public final void onZoomChanged(int zoom) {
        deviceStatus = zoom;
    }

    @Override
    public final void onAlarmReceived(DeviceAlarmMessage message) {
        // Every tag icon is hidden first, so a null message or an early return leaves no stale
        // tags from the previous alarm.
        for (int i = 0; i < layoutAiTag.getChildCount(); i++) {
            layoutAiTag.getChildAt(i).setVisibility(View.GONE);
        }
        if (message == null) {
            return;
        }
        // Tags are only worked out when the presenter returns a mode for index 2. Otherwise all
        // tags simply stay hidden.
        if (deviceController.getPlayMode(2) == null) {
            return;
        }
        // customTag and labelSet are shared by both branches below. The fallback at the end treats
        // them as empty when no label was collected.
        String customTag = "";
        Set labelSet = new LinkedHashSet();
        // An alarm with an empty event time takes its tags from image AI info. An alarm with an
        // event time takes them from video AI info.
        if (TextUtils.isEmpty(message.getEventTime())) {
            List<String> urls = message.getAiInfoTypeList();
            ivAiPerson.setVisibility(View.GONE);
            ivAiCar.setVisibility(View.GONE);
            ivAiPet.setVisibility(View.GONE);
            ivAiPackage.setVisibility(View.GONE);
            ivAiFire.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message.getImageUrl1())) {
                List<AiInfo> aiInfoList = message.getAiInfoList();
                if (aiInfoList != null && aiInfoList.size() > 0) {
                    // Only the first AI info whose image belongs to this alarm decides the tags
                    for (final AiInfo aiInfo : aiInfoList) {
                        // An AI info entry matches when the alarm's first image URL contains that
                        // entry's imgUrl.
                        if (message.getImageUrl1().contains(aiInfo.imgUrl)) {
                            if (urls != null && urls.size() > 0) {
                                for (String url : urls) {
                                    if ("person".equals(url)) {
                                        ivAiPerson.setVisibility(View.VISIBLE);
                                    } else if ("car".equals(url)) {
                                        ivAiCar.setVisibility(View.VISIBLE);
                                    } else if ("pet".equals(url)) {
                                        ivAiPet.setVisibility(View.VISIBLE);
                                    } else if ("packageAi".equals(url)) {
                                        ivAiPackage.setVisibility(View.VISIBLE);
                                    } else if ("fire".equals(url)) {
                                        ivAiFire.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            List<AiVideoInfo> aiList = new ArrayList<>();
            // When the camera info has a non-empty getMsc value, the video results are flattened
            // from the multi-video list. Each location's string fields are parsed into numbers,
            // and a non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(deviceController.cameraInfo.getMsc())) {
                List<AiMultiVideoInfo> infoList = message.getAiMultiVideoInfoList();
                // This loop calls size() on the multi-video list without checking it for null
                // first.
                for (int i = 0; i < infoList.size(); i++) {
                    AiMultiVideoInfo videoInfo = infoList.get(i);
                    List<AiMultiLocationInfo> locations = videoInfo.getResult();
                    if (locations != null && locations.size() > 0) {
                        for (int j = 0; j < locations.size(); j++) {
                            AiMultiLocationInfo locationInfo = locations.get(j);
                            AiVideoInfo aiInfo = new AiVideoInfo();
                            aiInfo.name = locationInfo.getName();
                            aiInfo.event = locationInfo.getEvent();
                            aiInfo.height = Integer.parseInt(locationInfo.getLocation().getHeight());
                            aiInfo.width = Integer.parseInt(locationInfo.getLocation().getWidth());
                            aiInfo.top = Integer.parseInt(locationInfo.getLocation().getTop());
                            aiInfo.left = Integer.parseInt(locationInfo.getLocation().getLeft());
                            aiInfo.score = Double.parseDouble(locationInfo.getLocation().getScore());
                            aiList.add(aiInfo);
                        }
                    }
                }
            } else {
                // The single-video list is added with addAll without a null check, so a null list
                // throws NullPointerException.
                aiList.addAll(message.getAiVideoInfoList());
            }
            if (aiList.size() > 0) {
                // Incoming names are mapped to the internal labels tested below. "people" lights
                // the person icon, "package" becomes "packageAi", and "babyfacedown" and
                // "babyfaceocc" become the lie-down and cover-face labels. The LinkedHashSet
                // removes duplicates.
                for (AiVideoInfo info : aiList) {
                    // Every custom-tag name is appended with a space separator. customTag is only
                    // tested for emptiness, and a non-empty value shows ivCustom.
                    if (info.isAiCustomerTag) {
                        StringBuilder stringBuilder = MiscUtils.newBuilderOf(customTag);
                        customTag = MiscUtils.appendTwo(info.name, " ", stringBuilder);
                    }
                    if ("people".equals(info.name)) {
                        labelSet.add("people");
                    }
                    if ("car".equals(info.name)) {
                        labelSet.add("car");
                    }
                    if ("pet".equals(info.name)) {
                        labelSet.add("pet");
                    }
                    if ("package".equals(info.name)) {
                        labelSet.add("packageAi");
                    }
                    if ("fire".equals(info.name)) {
                        labelSet.add("fire");
                    }
                    if ("babycry".equals(info.name)) {
                        labelSet.add("babycry");
                    }
                    if ("dogbark".equals(info.name)) {
                        labelSet.add("dogbark");
                    }
                    if ("wild_animal".equals(info.name)) {
                        labelSet.add("wild_animal");
                    }
                    if ("bird".equals(info.name)) {
                        labelSet.add("bird");
                    }
                    if ("babyfacedown".equals(info.name)) {
                        labelSet.add("baby_lie_down");
                    }
                    if ("babyfaceocc".equals(info.name)) {
                        labelSet.add("baby_cover_face");
                    }
                    if ("babysmile".equals(info.name)) {
                        labelSet.add("babysmile");
                    }
                    if ("baby".equals(info.name)) {
                        labelSet.add("baby--");
                    }
                }
                FileLogger.logWarn("sagsagsaged11", message.getEventTime() + ":  " + labelSet);
                // Each icon below is explicitly set either visible or gone, so its state always
                // matches the current label set.
                if (labelSet.contains("people")) {
                    ivAiPerson.setVisibility(View.VISIBLE);
                } else {
                    ivAiPerson.setVisibility(View.GONE);
                }
                if (labelSet.contains("car")) {
                    ivAiCar.setVisibility(View.VISIBLE);
                } else {
                    ivAiCar.setVisibility(View.GONE);
                }
                if (labelSet.contains("pet")) {
                    ivAiPet.setVisibility(View.VISIBLE);
                } else {
                    ivAiPet.setVisibility(View.GONE);
                }
                if (labelSet.contains("packageAi")) {
                    ivAiPackage.setVisibility(View.VISIBLE);
                } else {
                    ivAiPackage.setVisibility(View.GONE);
                }
                if (labelSet.contains("fire")) {
                    ivAiFire.setVisibility(View.VISIBLE);
                } else {
                    ivAiFire.setVisibility(View.GONE);
                }
                if (labelSet.contains("babycry")) {
                    ivCry.setVisibility(View.VISIBLE);
                } else {
                    ivCry.setVisibility(View.GONE);
                }
                if (labelSet.contains("dogbark")) {
                    ivBark.setVisibility(View.VISIBLE);
                } else {
                    ivBark.setVisibility(View.GONE);
                }
                if (labelSet.contains("wild_animal")) {
                    ivAnimal.setVisibility(View.VISIBLE);
                } else {
                    ivAnimal.setVisibility(View.GONE);
                }
                if (labelSet.contains("bird")) {
                    ivBird.setVisibility(View.VISIBLE);
                } else {
                    ivBird.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby_lie_down")) {
                    ivBabyLieDown.setVisibility(View.VISIBLE);
                } else {
                    ivBabyLieDown.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby_cover_face")) {
                    ivBabyCoverFace.setVisibility(View.VISIBLE);
                } else {
                    ivBabyCoverFace.setVisibility(View.GONE);
                }
                if (labelSet.contains("babysmile")) {
                    ivBabySmile.setVisibility(View.VISIBLE);
                } else {
                    ivBabySmile.setVisibility(View.GONE);
                }
                if (labelSet.contains("baby--")) {
                    ivBaby.setVisibility(View.VISIBLE);
                } else {
                    ivBaby.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(customTag)) {
                    ivCustom.setVisibility(View.VISIBLE);
                } else {
                    ivCustom.setVisibility(View.GONE);
                }
            }
        }
        // Fall back to the alarm type when no AI label was found
        if (labelSet.isEmpty() && TextUtils.isEmpty(customTag)) {
            // The fallback only runs when no AI label and no custom tag were found. It maps alert
            // types 17, 18, 19, 20 and 39 to the car, pet, package, person and fire icons, and
            // leaves everything hidden for any other type.
            if (message.getImageAlertType() == 17) {
                ivAiCar.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 18) {
                ivAiPet.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 19) {
                ivAiPackage.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 20) {
                ivAiPerson.setVisibility(View.VISIBLE);
            } else if (message.getImageAlertType() == 39) {
                ivAiFire.setVisibility(View.VISIBLE);
            }
        }

        // The tag row is raised above sibling views and laid out again so that icons which have
        // just become visible are drawn over the video.
        layoutAiTag.bringToFront();
        layoutAiTag.getParent().requestLayout();
        layoutAiTag.invalidate();
    }

    @Override
    public final void onPlayCommand() {
        // Starting playback first requests the microphone permission and continues through the
        // release callback.
        subscribeAfterPermission(new ReleaseCallback(5), "android.permission.RECORD_AUDIO");
    }

    @Override
    public final void onMotionChanged(boolean isMotion) {
        if (isMotion) {
            showLoadingDialog(true);
        } else {
            dismissLoading();
        }
    }

    @Override
    public final void onPtzStateChanged(boolean isPtz) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(playMode);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            liveFragment.showMapLayout(isPtz);
        }
    }

    @Override
    public final void onLoadingFinished() {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(0);
        if (playFragment instanceof PetFoodFragment) {
            PetFoodFragment liveV2Fragment = (PetFoodFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("play_back", liveV2Fragment.controlViews);
            if (controlView != null && controlView instanceof PetPlayBackView) {
                PetPlayBackView view = (PetPlayBackView) controlView;
                view.setTvEnabled(true);
            }
        }
    }

    @Override
    public final void onSoundToggled(boolean isOpen) {
        // The volume dialog is created lazily on first use and then reused. It is only shown when
        // it is not already showing.
        if (focusSliderView == null) {
            focusSliderView = new SpeechVolumeDialog(this);
        }
        if (isOpen) {
            if (!focusSliderView.isShowing()) {
                focusSliderView.show();
            }
        } else {
            focusSliderView.dismiss();
        }
    }

    @Override
    public final void onOrientationChanged(boolean isVertical, boolean left) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetBarkAlarmView", liveFragment.featureViews);
            if (controlView != null && controlView instanceof PetBarkAlarmView) {
                PetBarkAlarmView view = (PetBarkAlarmView) controlView;
                view.updateState(true, left);
            }
        }
        if (playFragment instanceof PetFoodFragment) {
            PetFoodFragment liveV2Fragment = (PetFoodFragment) playFragment;
            liveV2Fragment.setPetBarkAlarm(true, left);
        }
    }

    @Override
    public final void onNightModeChanged(boolean isPostWhiteLight) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(playMode);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveV2Fragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PairPrefabricationPoint", liveV2Fragment.featureViews);
            if (controlView != null && controlView instanceof PrefabricationPointView) {
                PrefabricationPointView view = (PrefabricationPointView) controlView;
                view.updateState(true);
                DeviceManager.getInstance().setDeviceParam(liveV2Fragment.playController.cameraInfo, "265", liveV2Fragment.playController.cameraInfo.getSnNum(),
                        true, new ControlLiveCallback2(liveV2Fragment, 0));
            }
        }
    }

    @Override
    public final void onQualitySwitched(int pos, boolean background) {
        // Audio is only changed when the switch concerns the tab currently shown. Switches for any
        // other position are ignored.
        if (pos == playMode) {
            MediaCaptureBase playback = deviceController.getPlayModeAt(pos);
            if (playback != null) {
                playback.setAudioEnabled(background);
            }
            if (!hideBottomLayout) {
                updateVolumeIcon();
            }
        }
    }

    @Override
    public final void finish() {
        dismissLoading();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        bundle.putBoolean("closePreview", closePreview);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        super.finish();
        deviceController.refreshPreviewState();
        new Thread(new ActivityActionRunnable2(this, 4)).start();
        // The floating preview starts only when all of the following hold: the window_preview
        // setting is on, a preview is available, a user is logged in, overlay permission has been
        // granted, the live tab is active (playMode 0), this activity is still the current one,
        // and it was not opened from the multi-view screen.
        if (SettingsStore.getCacheInstance().preferences.getBoolean("window_preview", false)) {
            if (deviceController.previewAvailable && CommonHelper.getUserInfo() != null &&
                    Settings.canDrawOverlays(this.getApplicationContext()) && playMode == 0 && FenrofenApplication.instance.currentActivity instanceof CameraPlayActivity &&
                    !arguments.getBoolean("fromMultiView")) {
                FenrofenApplication.instance.floatingPreviewShown = true;
                PreviewService.startFloating(this, deviceController.cameraInfo);
            }
        }
        // Each event subscription that was created is cancelled, so no callbacks reach this
        // finished activity.
        if (cameraPlayerFragment != null) {
            DeviceUtils.cancel(cameraPlayerFragment);
        }
        if (cloudFragmentHolder != null) {
            DeviceUtils.cancel(cloudFragmentHolder);
        }
        if (cloudListener != null) {
            DeviceUtils.cancel(cloudListener);
        }
    }

    @Override
    public final int getCurrentPosition() {
        return playMode;
    }

    @Override
    public final void onTalkModeChanged(int state) {
        // A mode change that arrives while the activity is finishing is ignored, so finishing
        // views are not touched.
        if (isFinishing()) {
            return;
        }
        onAutoChanged(false);
        activateToolView(state);
        if (hideBottomLayout) {
            tvSleep.setVisibility(View.GONE);
        } else {
            updateVolumeIcon();
            updateVolumeIcon();
            // The live tab (playMode 0) shows the control bar. Any other tab shows the calendar
            // layout instead.
            if (playMode == 0) {
                layoutCalendar.setVisibility(View.GONE);
                controlView.setVisibility(View.VISIBLE);
            } else {
                layoutCalendar.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
            }
            snopButton.setEnabled(true);
            recordButton.setEnabled(true);
            pronunciationButton.setEnabled(true);
            extraTextView.setEnabled(true);
        }
    }

    @Override
    public final void onErrorCodeReceived(int errorCode, String mUrl) {
        // An error code of 0 leaves the current icon in place. Only the text is updated in that
        // case.
        if (errorCode != 0) {
            iv_top_weather.setImageResource(errorCode);
        }
        tv_top_weather.setText(mUrl);
    }

    @Override
    public final void onRotationChanged(int faceDetected) {
        if (faceDetected > 0) {
            iv_face_baby.setVisibility(View.VISIBLE);
        } else {
            iv_face_baby.setVisibility(View.GONE);
        }
        deviceController.tabAdapter.getFragment(playMode);
    }

    @Override
    public final BasePlayToolFragment getPlayToolFragment() {
        return playbackToolFragment;
    }

    @Override
    public final void onSeekTo(int progress) {
        // The raw progress is kept in pendingMessageIndex and the scale is marked as changed
        // before the zoom value itself is recomputed below.
        scaleChanged = true;
        pendingMessageIndex = progress;
        // Snap the float to one decimal before stepping, so drift from earlier float arithmetic
        // cannot push the step over a rounding boundary. For example, 1.9999999 becomes 2.0 first.
        currentZoomScale = new BigDecimal(String.valueOf(currentZoomScale)).setScale(1, RoundingMode.HALF_UP).floatValue();
        // A progress of exactly 1 zooms in. Any other value, including 0 or a negative number,
        // zooms out.
        if (progress == 1) {
            currentZoomScale += 1;
        } else {
            currentZoomScale -= 1;
        }
        // The stepped value is rounded to a whole number with HALF_UP, so the zoom always moves in
        // whole steps. For example, 2.5 plus 1 gives 3.5, which rounds to 4.
        currentZoomScale = new BigDecimal(currentZoomScale).setScale(0, RoundingMode.HALF_UP).intValue();
        // Clamp into [1, maxScale]. Stepping down from 1 would give 0, which becomes 1 again, and
        // stepping above the texture view's maximum stays at the maximum.
        if (currentZoomScale > maxScale) {
            currentZoomScale = maxScale;
        } else if (currentZoomScale < 1) {
            currentZoomScale = 1;
        }
        ll_video_view.setScale(currentZoomScale);

    }

    @Override
    public final boolean isPlaybackEnabled() {
        return recording;
    }

    @Override
    public final void onRecordsUpdated(ArrayList records) {
        // Mode 1 sends records to the SD-card playback fragment. Every other mode sends them to
        // the cloud playback fragment at tab 2. Both updates are posted to the UI thread because
        // this callback may arrive on a different thread.
        if (playMode == 1) {
            BasePlayFragment object = deviceController.tabAdapter.getFragment(1);
            if (object instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new PlaybackSdRunnable((ControlPlaybackSdFragment) object, records, 0));
            }
        } else {
            BasePlayFragment object = deviceController.tabAdapter.getFragment(2);
            if (object instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new PlaybackCloudRunnable((ControlPlayBackCloudFragmentNew) object, records, 0));
            }
        }
    }

    @Override
    public final void onFlipChanged(boolean isself) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("PetCallView", liveFragment.featureViews);
            if (controlView != null && controlView instanceof PetCallView) {
                PetCallView view = (PetCallView) controlView;
                view.setPetCallView(true);
            }
        }
    }

    @Override
    public final void onAudioChanged(boolean isAudio) {
        BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(0);
        if (playFragment instanceof ControlLiveFragment) {
            ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("LightSwitchView", liveFragment.featureViews);
            if (controlView != null && controlView instanceof LightSwitchView) {
                LightSwitchView view = (LightSwitchView) controlView;
                view.setLightSwitchView(isAudio);
            }
        }
    }

    @Override
    public final void onQualityChanged(int mode) {
        if (mode == 0) {
            switchPlayMode(2);
            onStartCapture();
        } else if (mode == 1) {
            // alarmIndex is set to 2 before switching fragments.
            deviceController.alarmIndex = 2;
            switchFragment(1, 0);
            switchPlayMode(2);
            BasePlayFragment playFragment = deviceController.tabAdapter.getFragment(0);
            if (playFragment instanceof ControlLiveFragment) {
                ControlLiveFragment liveFragment = (ControlLiveFragment) playFragment;
                liveFragment.onPlayStateChanged(mode, 2);
            }
        }
        // The event for id 2 is reported for every mode value, including modes other than 0 and 1,
        // which change nothing else.
        reportDeviceIdEvent(2);
    }

}
