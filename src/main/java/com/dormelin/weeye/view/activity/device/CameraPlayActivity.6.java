package com.dormelin.weeye.view.activity.device;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetDeviceAlbumView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.MultiFragmentCallback;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.SpeedPopup;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.Locale;

import async.CallableTask;
import control.ControlViewFinder;
import app.callback11.DeviceManager;
import core.LogHelper;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import event.EventSubscriber;
import imagecontroller.ImageController;
import imagecontroller.ImageControllerFactory;
import imageview.ImageControllerBuilder;
import imaging.ImageLoadRequest;
import imaging.ImageLoadRequestBuilder;
import mainthread.MainThreadScheduler;
import app.playback.MediaCaptureBase;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import scheduler.SchedulerProvider;
import task.DownloadTask;
import utils.AppUtils;
import app.util.CommonUtils;
import app.util.DispatchTask;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

/*
 * Camera play activity: listener callbacks that update playback position, toolbar state,
 * signal and layout, and drive the play controls.
 */
@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {
    public static CameraPlayActivity instance;
    public EventSubscriber controlHelper;
    public SharedPreferences sharedPreferences;
    @BindView
    IjkVideoView video_view;
    @BindView
    MyFrameLayout ll_preview;
    @BindView
    SimpleDraweeView image;
    @BindView
    View ll_rec;
    public DownloadTask alarmImageDisposable;
    public SpeedPopup infoPop;
    public boolean hideBottomLayout;
    @BindView
    AppBarLayout app_bar;
    @BindView
    View layout_main;
    @BindView
    View ll_left_info;
    @BindView
    ImageView iv_wifi;
    @BindView
    public RulerView tr_playback;
    @BindView
    TextView tv_time;
    public CameraPlayPresenter deviceController;

    public boolean isPaused;

    public int playMode;
    public int bitrateLevel;
    public boolean isFullScreen;
    public boolean canRotate;
    public float currentScale;
    public int dotCount;
    public int curVideoId;
    public boolean isCurrentlyPlaying;
    public boolean autoFollowTime = true;
    public CameraLiveToolFragment liveToolFragment;
    public boolean isDataPlanChecked;
    public final float maxScale2;

    @Override
    public final BasePlayToolFragment getLiveToolFragment() {
        return liveToolFragment;
    }

    @Override
    public final void onProgressChanged(int index) {
        onLightChanged(false);
        // Both branches end in live mode (0). Index 1 also resets alarmIndex and switches the
        // fragment from 1 to 0, while index 2 changes only the mode.
        if (index == 2) {
            switchPlayMode(0);
            BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
            if (fragment instanceof ControlLiveFragment) {
                ((ControlLiveFragment) fragment).onPlayModeSwitched(index, 0);
            }
        } else if (index == 1) {
            deviceController.alarmIndex = 0;
            switchFragment(1, 0);
            switchPlayMode(0);
            BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
            if (fragment instanceof ControlLiveFragment) {
                ((ControlLiveFragment) fragment).onPlayModeSwitched(index, 0);
            }
        }
        // The event is reported for every index, including ones that change nothing above.
        reportDeviceIdEvent(0);
    }

    @Override
    public final void onVolumeChanged(int index) {
        onLightChanged(false);
        // Index 0 and index 2 move to playback mode 1 with alarmIndex 0 or 2; other indexes only
        // report the event.
        if (index == 0) {
            deviceController.alarmIndex = 0;
            switchFragment(0, 1);
            switchPlayMode(1);
        } else if (index == 2) {
            deviceController.alarmIndex = 2;
            switchFragment(2, 1);
            switchPlayMode(1);
        }
        reportDeviceIdEvent(1);
    }

    @Override
    public final void onRegionChanged(int year, int month, int day, int timestamp) {
        LogHelper.appendIntAndLogKey(new StringBuilder("freshCurPlayTime ").append(year).append(": ").append(month).append(day).append(timestamp).append(" getCurrentPosition = ")
                , "tag", playMode);
        BasePlayToolFragment toolFragment = getToolFragment(playMode);
        if (toolFragment instanceof CameraPlaybackCloudToolFragment) {
            ((CameraPlaybackCloudToolFragment) toolFragment).updateProgress(year, month, day, timestamp);
        }
        BasePlayFragment basePlayFragment = deviceController.tabAdapter.getFragment(playMode);
        // The tool fragment and the play fragment are both looked up by the current playMode, so a
        // progress tick reaches only the views of the mode now on screen.
        if (basePlayFragment instanceof ControlPlayBackCloudFragmentNew) {
            // Fragment updates are posted to the UI thread because this callback can arrive from
            // the player's thread.
            runOnUiThread(new DeleteSuccessRunnable((ControlPlayBackCloudFragmentNew) basePlayFragment, month, day, timestamp, 0));
        } else if (basePlayFragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new ControlDeleteRunnable((ControlPlaybackSdFragment) basePlayFragment, month, day, timestamp, 0));
        }
        // The controller keeps the last reported time even when the ruler and label are not
        // refreshed below, so it always holds the newest position.
        deviceController.hour = month;
        deviceController.minute = day;
        deviceController.second = timestamp;
        // The first argument is compared with playMode, so ticks from a mode that is no longer
        // shown do not move the ruler or the time label.
        if (isCurrentlyPlaying && year == playMode) {
            // When autoFollowTime is false the ruler keeps its place, while the label and record
            // list still follow the stream.
            if (autoFollowTime) {
                long secondValue = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0OO(day, 60, 60 * 60 * month, timestamp);
                // The seconds value is turned into milliseconds and one day (86,400,000 ms) is
                // added before it goes to the ruler; 01:02:03 gives 3,723 s, so the ruler is set
                // to 3,723,000 + 86,400,000 = 90,123,000.
                tr_playback.setCurrentTimeMillis(secondValue * 1000 + 86400000L);
            }
            // Locale.CHINA pins ASCII digits, so the label keeps the HH:mm:ss form whatever the
            // user's locale; 1, 2, 3 shows as 01:02:03.
            tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", month, day, timestamp));
            if (basePlayFragment != null) {
                VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                videoTimeRecord.StartSecond = timestamp;
                videoTimeRecord.StartHour = month;
                videoTimeRecord.StartMinute = day;
                if (basePlayFragment instanceof PlaybackFragment) {
                    ((PlaybackFragment) basePlayFragment).scrollToRecord(videoTimeRecord);
                }
            }
        }
    }

    @Override
    public final void onLikeChanged(boolean isLike) {
        MediaCaptureBase playModeAt2 = deviceController.getPlayMode(2);
        if (playModeAt2 != null) {
            playModeAt2.setPaused(false);
        }
    }

    @Override
    public final void onTrackSelected() {
        BasePlayFragment basePlayFragment = deviceController.tabAdapter.getFragment(playMode);
        if (basePlayFragment instanceof ControlPlayBackCloudFragmentNew) {
            runOnUiThread(new CloudPlaybackRunnable((ControlPlayBackCloudFragmentNew) basePlayFragment, 0));
            return;
        }
        if (basePlayFragment instanceof ControlPlaybackSdFragment) {
            runOnUiThread(new SdPlaybackRunnable((ControlPlaybackSdFragment) basePlayFragment, 5));
        }
    }

    @Override
    public final void onShowControls() {
        if (!CommonUtils.isNetworkConnected(this)) {
            AppUtils.showToastRes(R.string.toast_network_error);
            onStreamChanged(-1);
            return;
        }
        MediaCaptureBase m = deviceController.getPlayMode(playMode);
        FileLogger.logWarn("tag", "deviceController-重新预览-无连接开始2");
        if (m != null) {
            m.restartPreview();
        }
    }

    @Override
    public final void onHideHint() {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew dfce = (ControlPlayBackCloudFragmentNew) fragment;
            CameraInfo cameraInfo = dfce.deviceHolder.cameraInfo;
            // The hint is only for the owner, not a shared device, on a power-managed camera that
            // supports afq or esd.
            if (cameraInfo!=null&&!cameraInfo.isShare() && CameraInfoUtils.isPowerManaged(cameraInfo) && (CameraInfoUtils.hasAfqSupport(dfce.deviceHolder.cameraInfo) || CameraInfoUtils.hasEsd(dfce.deviceHolder.cameraInfo))) {
                dfce.pendingDeviceId = cameraInfo.getDeviceID();
                SettingsStore.getInstance();
                SettingsStore.init(dfce.getContext());
                if(SettingsStore.isDialogShown(dfce.pendingDeviceId)){
                    SettingsStore.getInstance();
                    long showTime = SettingsStore.getShowTime(dfce.pendingDeviceId);
                    long now = System.currentTimeMillis();
                    // hint is shown again once three days have passed
                    if (now - showTime > 259200000L) {
                        DeviceManager.getInstance().enqueue(new MultiFragmentCallback(dfce, false, 3));
                        return;
                    }
                }else {
                    DeviceManager.getInstance().enqueue(new MultiFragmentCallback(dfce, false, 3));
                }
            }
        }
    }

    @Override
    public final void onResultReceived(int i, String s) {
        FileLogger.logInfo("wifi---1",i+"---"+s+"-----");
        CameraInfo info = deviceController.cameraInfo;
        // Only the part before the first "%" is parsed; text that is not a number gives -1.
        int signalLevel = CommonUtils.parseIntOrMinusOne(s.split("%")[0]);
        // For NVR devices with sdm 0, a level above 100 means the link is wired, so the wire icon
        // replaces the wifi bars.
        if (CameraInfoUtils.isNvrDevice(info) && info.getSdm() == 0) {
            if (signalLevel > 100) {
                iv_wifi.setVisibility(View.VISIBLE);
                iv_wifi.setImageResource(R.drawable.ic_single_wire);
            } else {
                showWifiLevel(signalLevel);
            }
        } else {
            if (i == 0) {
                if (CameraInfoUtils.hasSdmFeature(info)) {
                    updateSignalStrength(signalLevel);
                } else {
                    showWifiLevel(signalLevel);
                    // This parses the same text again with Integer.parseInt, so a value that is
                    // not a number throws here, where the parse above gives -1.
                    reportDeviceStatus(Integer.parseInt(s.split("%")[0]));
                }
            } else if (CameraInfoUtils.hasSdmFeature(info)||i==2) {
                updateSignalStrength(signalLevel);
            } else if (i == 1) {
                iv_wifi.setVisibility(View.VISIBLE);
                iv_wifi.setImageResource(R.drawable.ic_single_wire);
            } else {
                iv_wifi.setVisibility(View.GONE);
                ll_left_info.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onNameChanged(String src, String message) {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) fragment).onPrefabricationSaved(src, message);
        }
    }

    @Override
    public final boolean isControlsShown() {
        // With no instance set, the controls count as shown.
        if (instance == null) return true;
        return isPaused;
    }

    @Override
    public final void onAudioTalkChanged(boolean isPlay) {
        CameraPlaybackCloudToolFragment toolFragment;
        // The cast depends on the tool fragment for mode 2 being a
        // CameraPlaybackCloudToolFragment; the tag "0" marks playing and "1" marks paused.
        if (playMode == 2)
            if ((toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode)) != null) {
                toolFragment.setPauseIcon(isPlay ? R.drawable.ic_cloud_message_video_pause : R.drawable.ic_cloud_message_video_play);
                toolFragment.setPauseTag(isPlay ? "0" : "1");
            }
    }

    @Override
    public final void onTrackChanged(int playMode, boolean isPlay, boolean isR) {
        // getFragment(playMode) is called without a null check, so the adapter must hold a
        // fragment for that mode.
        deviceController.tabAdapter.getFragment(playMode).showRecordView(isPlay, isR);
        // When recording stops, a visible REC indicator is turned off through
        // onAutoChanged(false).
        if (!isR) {
            View recStateView = ll_rec;
            if (recStateView != null && recStateView.getVisibility() == View.VISIBLE) {
                onAutoChanged(false);
            }
        }
        BasePlayToolFragment toolFragment;
        if ((toolFragment = getToolFragment(playMode)) != null) {
            toolFragment.showRecordView(isPlay, isR);
        }
    }

    @Override
    public final void onProgressSet(int videoId) {
        // With the bottom layout hidden, an active recording on item 0 is stopped before the
        // stream changes. Otherwise recording is toggled only after the data plan check.
        if (hideBottomLayout) {
            if (isItemSelected(0)) {
                onAutoChanged(false);
                MediaCaptureBase fragment = deviceController.getPlayMode(playMode);
                if (fragment != null) {
                    fragment.stopRecordVideo();
                }
            }
        } else {
            if (isDataPlanChecked) {
                toggleRecordState();
            }
        }
        // The video id is stored and passed on only for multi-channel devices; for other devices
        // the call does nothing more here.
        if (DeviceManager.getInstance().deviceConfig.isMultiCameraChannel()) {
            this.curVideoId = videoId;
            applyOrientationMode(orientation);
            deviceController.requestVideoIndex(videoId);
        }
    }

    @Override
    public final void onItemViewClicked(int index, View view) {
        int playMode = this.playMode;
        // Taps on an item other than the current mode are ignored, and a tap that closes an open
        // popup does nothing else.
        if (index != playMode) {
            return;
        }
        if (dismissPopup()) {
            return;
        }
        // Mode 2 offers fixed speeds of 1×, 2× and 4×, while mode 1 reads its speeds from the
        // camera info. Both call getPlaySpeed without a null check.
        if (index == 2) {
            MediaCaptureBase fragment = deviceController.getPlayModeAt(index);
            double[] a = {1, 2, 4};
            infoPop = new SpeedPopup(this, a, fragment.getPlaySpeed(), new CameraPlaySpeedListener(this, fragment, index, 0));
            // The popup is shown through view.post so it opens after the tapped view's current
            // layout pass.
            view.post(new DispatchTask(11, infoPop, view));
        } else if (index == 1) {
            MediaCaptureBase fragment = deviceController.getPlayModeAt(index);
            double[] a = CameraInfoUtils.parsePlaybackSpeeds(deviceController.cameraInfo);
            infoPop = new SpeedPopup(this, a, fragment.getPlaySpeed(), new CameraPlaySpeedListener(this, fragment, index, 1));
            view.post(new DispatchTask(11, infoPop,view));
        }
    }

    @Override
    public final void onMotionAlarmChanged(boolean isShow, boolean isEnable) {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(playMode);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = ControlViewFinder.findViewByTag("MotionAlarmView", ((ControlLiveFragment) fragment).featureViews);
            if (view != null && view instanceof MotionAlarmView) {
                ((MotionAlarmView) view).updateDrawable(true, isEnable);
            }
        }
    }

    @Override
    public final void onReset() {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = ControlViewFinder.findViewByTag("NightColorSwitchView", ((ControlLiveFragment) fragment).featureViews);
            if (view != null && view instanceof NightColorSwitchView) {
                ((NightColorSwitchView) view).updateDrawable(true, false);
            }
        }
    }

    @Override
    public final void onMenuOpened() {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof ControlLiveFragment) {
            BasePlayControlView view = ControlViewFinder.findViewByTag("relayOnView", ((ControlLiveFragment) fragment).featureViews);
            if (view != null && view instanceof RelayOnView) {
                ((RelayOnView) view).updateDrawable(true, false);
            }
        }
        CameraLiveToolFragment liveToolFragment = this.liveToolFragment;
        if (liveToolFragment != null) {
            liveToolFragment.refreshToolbar();
        }
    }

    @Override
    public final void onAlarmDetail(DeviceAlarmMessage message) {
        String alarmHint = "setAlarmImage url=" + message.getImageUrl1();
        FileLogger.logWarn(className, alarmHint);
        if (StorageManager.isValidUrl(message.getImageUrl1())) {
            String fileName = StorageManager.getFileName(message.getImageUrl1());
            DownloadTask disposable = alarmImageDisposable;
            // Any earlier image job is cancelled first, so an older alarm cannot overwrite a newer
            // one when it finishes late.
            if (disposable != null) {
                disposable.cancel();
            }
            DeviceDataCallback callback = new DeviceDataCallback(this, fileName, message);
            // The file is prepared on a background scheduler, and the result is delivered on the
            // main thread so the callbacks can touch views.
            alarmImageDisposable = new CallableTask(callback, 0)
                    .subscribeOn(SchedulerProvider.background)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(new ActivityCallbacks(this, message), new CallbackDispatcher(24));
        } else {
            // The else branch loads a cache path built from the same URL; the old controller is
            // passed so the image view can reuse it.
            activateToolView(2);
            ImageLoadRequest request = ImageLoadRequestBuilder.fromSource(StorageManager.buildCachePath(this, message.getImageUrl1())).build();
            ImageControllerBuilder builder = ImageControllerFactory.instance.newBuilder();
            builder.imageRequest = request;
            builder.oldController = image.getController();
            ImageController build = builder.build();
            image.setController(build);
        }
    }

    @Override
    public final void onFavoriteToggled() {
        // The flag is flipped first, so true builds the portrait layout: scale 1 and a main area
        // as tall as the screen's shorter side.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            ViewGroup.LayoutParams curver = app_bar.getLayoutParams();
            curver.width = ViewGroup.LayoutParams.MATCH_PARENT;
            curver.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            app_bar.setLayoutParams(curver);
            ll_preview.setScaleX(1.0f);
            ll_preview.setScaleY(1.0f);
            currentScale = 1.0f;

            ViewGroup.LayoutParams mainParams = layout_main.getLayoutParams();
            mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The real screen size is used, and the smaller side is taken so the result does not
            // depend on the current rotation.
            mainParams.height = Math.min(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            layout_main.setLayoutParams(mainParams);
            layout_main.setTranslationX(0);
            layout_main.setTranslationY(0);
        } else {
            int mScreenWidth = DisplayUtils.getRealScreenWidth(this);
            int mScreenHeight =  DisplayUtils.getRealScreenHeight(this);
            int offsetLeft = DisplayUtils.dpToPx(this, 14);
            int leftMargin = DisplayUtils.dpToPx(this, 48);

            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(mScreenHeight, "getVideoHeight: ", className);
            int streamId = AppUtils.getCurrentStreamId(sharedPreferences, deviceController.cameraInfo);

            int videoWidth;
            if (AppUtils.isPortraitResolution(deviceController.cameraInfo, streamId, playMode)) {
                sharedPreferences = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
                ArrayList resolution = AppUtils.getStreamResolution(deviceController.cameraInfo, streamId, playMode);
                if (AppUtils.isPortraitResolution(deviceController.cameraInfo, streamId, playMode)) {
                    // The width follows the stream's aspect ratio at full screen height; a
                    // 1080×1920 stream on a 1080 px high screen gives 1080 × 1080 / 1920 = 607 px.
                    videoWidth = ((Integer) resolution.get(0)).intValue() * mScreenHeight / ((Integer) resolution.get(1)).intValue();
                } else {
                    videoWidth = mScreenHeight * 16 / 9;
                }
            } else {
                // Streams that are not portrait take the longer screen side as video width.
                videoWidth = Math.max(DisplayUtils.getRealScreenWidth(this), DisplayUtils.getRealScreenHeight(this));
            }

            float scaleX = (float) videoWidth;
            // The strip beside the square main area is the screen width minus its height; on
            // 2340×1080 it is 1260 px.
            int width = mScreenWidth - mScreenHeight;
            // The preview is scaled to fit that strip less 14 dp and 48 dp of margins, and capped
            // at maxScale2.
            float ratio = (width - offsetLeft - leftMargin) / scaleX;
            float minScale = Math.min(maxScale2, ratio);

            ViewGroup.LayoutParams layoutParams = app_bar.getLayoutParams();
            layoutParams.width = videoWidth;
            layoutParams.height = mScreenHeight;
            app_bar.setLayoutParams(layoutParams);

            // The pivot is set before scaling, so the scaled preview stays anchored to the free
            // strip and is not centred on the whole screen.
            ll_preview.setPivotX((width - offsetLeft) + leftMargin - scaleX * minScale);
            ll_preview.setPivotY(mScreenHeight / 2f);
            ll_preview.setScaleX(minScale);
            ll_preview.setScaleY(minScale);
            currentScale = minScale;

            ViewGroup.LayoutParams mainParams = layout_main.getLayoutParams();
            mainParams.width = mScreenHeight;
            mainParams.height = mScreenHeight;
            layout_main.setLayoutParams(mainParams);
            // The square main area is moved right by the strip width and up by one screen height,
            // so it sits beside the scaled preview.
            layout_main.setTranslationX(width);
            layout_main.setTranslationY(-mScreenHeight);
            // The full-screen guide is shown only while its flag is unset, and only once the live
            // tool fragment is attached; the 500 ms delay lets the new layout settle first.
            boolean isShow = PreferenceStore.defaultStore.getBoolean("IS_SHOW_CAMERA_GUIDE_FULL2", false);
            if (!isShow) {
                Fragment liveFragment = liveToolFragment;
                if (liveFragment != null && liveFragment.isAdded() && liveToolFragment != null) {
                    new Handler().postDelayed(new ActivityActionRunnable2(this, 5), 500);
                }
            }
        }
    }

    @Override
    public final void onShareRequested() {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof PetFoodFragment) {
            BasePlayControlView view = ControlViewFinder.findViewByTag("PictureVideoView", ((PetFoodFragment) fragment).featureViews);
            if (view != null && view instanceof PetDeviceAlbumView) {
                ((PetDeviceAlbumView) view).setTvEnabled(true);
            }
        }
    }

    @Override
    public final void onVideoStopped() {
        // Rotation is ignored while canRotate is false. Orientation 1 is portrait, so the request
        // flips to landscape (0) and back, with bitrateLevel following as 0 or 1.
        if (!canRotate) {
            return;
        }
        if (getResources().getConfiguration().orientation == 1) {
            setFullScreenMode(false);
            setRequestedOrientation(0);
            bitrateLevel = 0;
        } else {
            // In portrait only live mode (0) uses the full-screen flag.
            if (playMode == 0) {
                setFullScreenMode(true);
            } else {
                setFullScreenMode(false);
            }
            setRequestedOrientation(1);
            bitrateLevel = 1;
        }
    }

    @Override
    public final void onMenuItemSelected(int videoId) {
        FileLogger.logWarn("autoStreamChanged", "videoId=" + videoId);
        // Automatic stream changes apply only in live mode while the activity is running and not
        // paused, so late callbacks after finish or destroy are dropped.
        if (!isFinishing() && !isDestroyed() && !isPaused && playMode == 0) {
            FenrofenExecutors.runOnMainThread(new CameraPlayTask(this, videoId, 0));
        }
    }

    @Override
    public final void onDualStateChanged(boolean isShow, boolean isEnable) {
        BasePlayFragment fragment = deviceController.tabAdapter.getFragment(0);
        if (fragment instanceof PetFoodFragment) {
            ((PetFoodFragment) fragment).setLaserSwitchView(true, isEnable);
        }
    }

    @Override
    public final IjkVideoView getVideoView() {
        // Each time the view is handed out, it is set to play the next item on error.
        video_view.setPlayNextOnError(true);
        return video_view;
    }

    @Override
    public final ImageView getThumbnailView() {
        return image;
    }

}
