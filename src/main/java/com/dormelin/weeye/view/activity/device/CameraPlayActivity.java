package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.setting.LightSettingActivity;
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CloudPlaybackCallback;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.VideoProcessor;

import app.callback11.DeviceManager;

import app.playback.CloudPlaybackPresenter2;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;

import app.event.EventSubscriber;

import app.callback11.SinglePlayerController;
import app.callback11.SettingsHelper;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.ListEmptyHelper;

/**
 * 带播放的activity，直播，播放共用
 */

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    @BindView
    ImageView btn_refresh;
    @BindView
    View layoutActivateCloud;
    @BindView
    LinearLayout ll_input_pwd;
    @BindView
    MyFrameLayout ll_preview;
    public View controlView;
    public EventSubscriber cameraPlayerFragment;
    public boolean isLandscape;
    public int playMode;
    public BasePlayToolFragment currentToolFragment;
    public ImageView ivAlarmIndicator;
    public boolean speakerEnabled;
    public boolean solarAlarmShown;
    public Dialog dialog;
    public CameraPlayPresenter deviceController;
    @BindView
    TextView tvFog;
    @BindView
    IjkVideoView video_view;
    public int retryCount;
    public final float ptzStepDistance;
    public boolean isCloudPending;
    public int bitrateLevel;

    @Override
    public final void startPlayCloudShortVideo(int position) {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(position, "startPlayCloudShorVideo position=",
                    "ControlPlayBackCloudFragmentNew");
            cloudFragment.switchPlayState(0, 2);
            // With an empty or null message list, only the play state is switched, and nothing is
            // selected or played.
            if (cloudFragment.getMessageList() != null && cloudFragment.getMessageList().size() > 0) {
                cloudFragment.presenter.currentPosition = position;
                DeviceAlarmMessage message = (DeviceAlarmMessage) cloudFragment.getMessageList().get(position);
                ControlPlayBackCloudAdapter adapter = cloudFragment.presenter.adapter;
                // Selection is tracked by message id, so the index and item are cleared to avoid
                // highlighting a stale row.
                adapter.selectedMsgId = message.getMsgID();
                adapter.selectedIndex = -1;
                adapter.selectedItem = null;
                adapter.notifyDataSetChanged();
                List<VideoInfo> videoUrl = message.getVideoUrl();
                int videoDuration = message.getVideoDuration();
                CameraInfo info = cloudFragment.presenter.cameraInfo;
                Intent intent = new Intent();
                intent.setClass(cloudFragment.getActivity(), CloudShortVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("time", message.getCreateDate());
                bundle.putSerializable("cameraInfo", info);
                bundle.putSerializable("videoInfoList", (Serializable) videoUrl);
                bundle.putSerializable("deviceAlarmMessage", message);
                bundle.putInt("videoDuration", videoDuration);
                long cloudEndTime = info.getCloudEndTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Stays 1 unless the key search below tries every candidate and none passes the
                // check. It is set to 0 only at that point, and while it stays 1 the found
                // password and version are applied to the playback.
                int keyFound = 1;
                // Cloud service counts as enabled only while its end time is still in the future.
                bundle.putBoolean("isCloudServiceEnable", cloudEndTime > currentTimeMillis);
                // The cache flag follows the same rule later applied to the playback presenter.
                // Both places must agree, or the short-video screen and the inline player treat
                // the same clip differently.
                if (position > 0) {
                    bundle.putBoolean("isNeedCache", true);
                    cloudFragment.presenter.needCache = true;
                } else {
                    long diffTime = CommonUtils2.getDiffTime(message.getCreateDate());
                    FileLogger.d("diffTime", "" + diffTime);
                    bundle.putBoolean("isNeedCache", diffTime > 60L);
                    cloudFragment.presenter.needCache = diffTime > 60L;
                }
                intent.putExtras(bundle);
                CloudPlaybackCallback cloudCallback = cloudFragment.cloudCallback;
                if (cloudCallback != null) {
                    cloudCallback.playFragment.setPlayState(0, 2);
                    CameraPlayPresenter presenter = cloudCallback.playFragment.presenter;
                    FileLogger.d("tag", message.getStorageType() + " " + message.getVideoUrl().size());
                    presenter.playView.showPlayState(4);
                    // events stored on the SD card are played from the card
                    if (CameraInfoUtils.supportsSdEventPlayback(presenter.cameraInfo) && message.getStorageType().equals("1")) {
                        presenter.setPlayTime(message.getCreateDate());
                        CloudPlaybackPresenter2 cloudPlayer = presenter.cloudPlayer;
                        if (cloudPlayer != null) {
                            PlayVideoControlMode controlMode = cloudPlayer.controlMode;
                            if (controlMode != null && controlMode.getCameraInfo() != null) {
                                // Builds a 14-digit seek string, yyyyMMddHHmmss, each field
                                // zero-padded. For example, year 5, month 3, day 9, hour 8, minute
                                // 4, second 1 gives "00050309080401". The fixed locale keeps the
                                // digits ASCII whatever the device language.
                                cloudPlayer.seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                        Integer.valueOf(cloudPlayer.controlMode.year), Integer.valueOf(cloudPlayer.controlMode.month),
                                        Integer.valueOf(cloudPlayer.controlMode.day), Integer.valueOf(cloudPlayer.controlMode.hour),
                                        Integer.valueOf(cloudPlayer.controlMode.minute), Integer.valueOf(cloudPlayer.controlMode.second));
                                FileLogger.i("tag", "mSeekString = " + cloudPlayer.seekString);
                            }
                        }
                        presenter.playView.playSdCardVideo();
                        // The SD path ends here, so none of the cloud key handling runs for SD
                        // events.
                        return;
                    }
                    // Only server messages that have at least one video URL go to cloud playback.
                    // Everything else shows the no-video view with the alarm details.
                    if (!message.getVideoUrl().isEmpty() && message.isFromServer()) {
                        presenter.playView.showNoVideoView(false);
                        CloudPlaybackPresenter2 cloudPlayer = presenter.cloudPlayer;
                        if (cloudPlayer != null) {
                            cloudPlayer.setSourceType(2);
                            presenter.setPlayTime(message.getCreateDate());
                            presenter.videoDuration = message.getVideoDuration();
                            CloudPlaybackPresenter2 playback = presenter.cloudPlayer;
                            // Clear the key state left from the previous clip before loading the
                            // new one, so an earlier key or password is never reused for this
                            // video.
                            playback.videoKey = null;
                            playback.mediaPassword = "";
                            SinglePlayerController controller = playback.player;
                            HashSet<String> keys = new HashSet<>();
                            // An empty key set resets the decoder's keys for the new source.
                            controller.decoder.setDecKey(keys);
                            // Interrupt any FFmpeg work still running on the old source. This is
                            // done under the lock that guards the handle, and a handle of 0 means
                            // nothing is open.
                            synchronized (playback.interruptLock) {
                                long ffmpegHandle = playback.ffmpegHandle;
                                if (ffmpegHandle != 0L) {
                                    FenrofenFFmpeg.sendSignalInterrupt(ffmpegHandle);
                                }
                            }
                            // Any clip other than the first is always cached. The first is cached
                            // only when getDiffTime reports more than 60 for its creation date.
                            // This mirrors the rule used for the intent extras above.
                            if (position > 0) {
                                playback.needCache = true;
                            } else {
                                long diffTime = CommonUtils2.getDiffTime(message.getCreateDate());
                                FileLogger.d("diffTime", "" + diffTime);
                                playback.needCache = diffTime > 60L;
                            }
                            playback.videoInfoList = message.getVideoUrl();
                            playback.videoDuration = message.getVideoDuration();
                            boolean forceCheck = playback.forceCheckKey;
                            PlayVideoControlMode controlMode = playback.controlMode;
                            if (controlMode != null && controlMode.getCameraInfo() != null) {
                                // Same 14-digit seek string as in the SD branch. It also feeds the
                                // key and IV lookup below, so it must be set before those calls.
                                playback.seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                        Integer.valueOf(playback.controlMode.year), Integer.valueOf(playback.controlMode.month),
                                        Integer.valueOf(playback.controlMode.day), Integer.valueOf(playback.controlMode.hour),
                                        Integer.valueOf(playback.controlMode.minute), Integer.valueOf(playback.controlMode.second));
                                FileLogger.i("tag", "mSeekString = " + playback.seekString);
                                SettingsHelper.appendAndLog(new StringBuilder("mSeekString = ").append(playback.controlMode.year)
                                        .append(playback.controlMode.month).append(playback.controlMode.day)
                                        .append(playback.controlMode.hour).append(playback.controlMode.minute), "tag",
                                        playback.controlMode.second);
                                CameraInfo cameraInfo = playback.controlMode.getCameraInfo();
                                // The key and IV are looked up by serial number plus seek string.
                                // Both must be non-empty before any media password is chosen.
                                String videoKey = VideoProcessor.getVideoKey(cameraInfo.getSnNum(), playback.seekString, forceCheck);
                                String videoIv = VideoProcessor.getVideoIv(cameraInfo.getSnNum(), playback.seekString);
                                cameraInfo.getMcps();
                                if (!TextUtils.isEmpty(videoKey) && !TextUtils.isEmpty(videoIv)) {
                                    playback.videoKey = videoKey;
                                    playback.hasVideoKey = true;
                                    if (playback.settings.isEncryptEnabled() || forceCheck) {
                                        String url = ((VideoInfo) playback.videoInfoList.get(0)).getUrl();
                                        FileLogger.d("tag", "url=" + url);
                                        // Takes the part after the first "__" in the first video
                                        // URL. Everything below assumes the URL has that separator
                                        // and that the list has at least one entry.
                                        String fileTag = url.split("__")[1];
                                        // Tags starting with "vn" skip the password search, so the
                                        // password stays "" as reset above.
                                        if (!fileTag.startsWith("vn")) {
                                            int encryptVersion;
                                            try {
                                                // The version is the text before the first "-" with
                                                // its first character dropped. For example, "v3-xyz"
                                                // gives 3. "n", or any text that fails to parse,
                                                // gives -1.
                                                String version = fileTag.split("-")[0].substring(1);
                                                if (!TextUtils.equals("n", version)) {
                                                    encryptVersion = Integer.parseInt(version);
                                                } else {
                                                    encryptVersion = -1;
                                                }
                                            } catch (Exception e1) {
                                                FileLogger.i("tag", e1.getMessage());
                                                encryptVersion = -1;
                                            }
                                            String password = "";
                                            // look for the key that opens the recorded media
                                            keySearch: {
                                                // "v2" files always use the serial-number default
                                                // key, without checking. Other tags try each
                                                // candidate against the check string.
                                                if (!fileTag.startsWith("v2")) {
                                                    HashSet candidates = playback.getKeyCandidates();
                                                    if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                                                        String realExtra = MediaKeys.decodeExtra(cameraInfo.getSnNum(), cameraInfo.getExtra());
                                                        FileLogger.d(CloudPlaybackPresenter2.TAG,
                                                                "updateVideoInfo extra=" + cameraInfo.getExtra()
                                                                + " realExtra=" + realExtra);
                                                        candidates.add(realExtra);
                                                    }
                                                    candidates.add(SdkUtils.getDefaultKey(cameraInfo.getSnNum()));
                                                    // The check string is the second "-" field of the
                                                    // tag. For example, "v3-xyz" gives "xyz". The mcps
                                                    // value is read on the line above, but its result is
                                                    // not used.
                                                    playback.keyCheckString = fileTag.split("-")[1];
                                                    Iterator iterator = candidates.iterator();
                                                    String key;
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            // Every candidate failed. Leaving the block with
                                                            // keyFound at 0 keeps the earlier empty password and
                                                            // the old encryption version.
                                                            keyFound = 0;
                                                            break keySearch;
                                                        }
                                                        key = (String) iterator.next();
                                                        FileLogger.d("tag",
                                                                MiscUtils.builder("key=", key, " keyCheckStr=")
                                                                .append(playback.keyCheckString).append(" ")
                                                                .append(FenrofenMediaUtil.commonCheckMediaPwd(1,
                                                                playback.keyCheckString, encryptVersion, key)).toString());
                                                    } while (FenrofenMediaUtil.commonCheckMediaPwd(1, playback.keyCheckString, 2, key)
                                                            != 0);
                                                    password = key;
                                                } else {
                                                    password = SdkUtils.getDefaultKey(cameraInfo.getSnNum());
                                                }
                                            }
                                            if (keyFound != 0) {
                                                playback.mediaPassword = password;
                                                playback.encryptVersion = encryptVersion;
                                            }
                                        }
                                    }
                                } else {
                                    // With no key or no IV, the key flag is cleared along with the
                                    // key info, so the player gets no stale key.
                                    playback.hasVideoKey = false;
                                    playback.setKeyInfo(null);
                                }
                            }
                        }
                        // Mode 2 is the cloud playback mode, the same index used for the cloud
                        // fragment above.
                        presenter.startPlay(2, false);
                        return;
                    }
                    presenter.playView.showNoVideoView(true);
                    presenter.playView.showAlarmMessage(message);
                }
            }
        }
    }

    @Override
    public final void onPreviewSuccess() {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(0);
        // Checked once per screen (guarded by solarAlarmShown), and only for devices with sps
        // above 0 and the solar panel alarm enabled. Status 2 uses the cached connect status. Any
        // other status asks the device for property "364" first.
        if (!solarAlarmShown && deviceController.cameraInfo.getSps() > 0 && DeviceManager.getInstance().deviceParams.getSolarPanelAlarmEnable() == 1) {
            if (deviceController.cameraInfo.getStatus() == 2) {
                if (DeviceManager.getInstance().deviceParams.getSolarConnectStatus() == 0) {
                    runOnUiThread(new ActivityUiRunnable(this, 6));
                }
            } else {
                DeviceManager.getInstance().requestDeviceProperty("364", new ActivityDataCallback(this, 13));
            }
        }
        if (fragment instanceof PetFoodFragment) {
            ((PetFoodFragment) fragment).refreshFeedState();
        }
    }

    @Override
    public final void openLightSetting() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        // Request code 61 identifies the light-setting result when it returns.
        startForResult(LightSettingActivity.class, bundle, 61);
    }

    @Override
    public final void updatePlaybackList(int mode, ArrayList list) {
        // A list arriving for a mode other than the one now shown is dropped. The update is posted
        // to the UI thread because the adapter must only be touched there.
        int playMode = this.playMode;
        if (playMode == mode) {
            BasePlayFragment fragment = deviceController.playFragments.getFragment(playMode);
            if (fragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new CloudListRunnable((ControlPlayBackCloudFragmentNew) fragment, list, 1));
                return;
            }
            if (fragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new SdListRunnable((ControlPlaybackSdFragment) fragment, list, 1));
            }
        }
    }

    @Override
    public final void setCloudRecordList(List recordList) {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).cloudRecordList = recordList;
        }
    }

    @Override
    public final void finishCloudMessageLoad(boolean isRefresh, boolean loadFailed, boolean noMoreData) {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            PullToRefreshBase pullToRefresh = cloudFragment.pullToRefresh;
            if (pullToRefresh != null) {
                pullToRefresh.onRefreshComplete();
            }
            // A failure wins over "no more data". Only a successful, non-final page marks loading
            // as complete.
            if (loadFailed) {
                cloudFragment.presenter.adapter.loadMoreFail();
            } else if (noMoreData) {
                cloudFragment.presenter.adapter.loadMoreEnd();
            } else {
                cloudFragment.presenter.adapter.loadMoreComplete();
            }
            // The swipe spinner is stopped in every outcome, including failures.
            cloudFragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void showPetFoodPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pet_food_pop, null, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width and fits its
        // content.
        PopupWindow window = new PopupWindow(view, -1, -2);
        RelativeLayout popLayout = (RelativeLayout) view.findViewById(R.id.rl_pop);
        View feedLayout = view.findViewById(R.id.rl_feed);
        View lineBottom = view.findViewById(R.id.v_2);
        View lineTop = view.findViewById(R.id.v_1);
        ImageView ivFood = (ImageView) view.findViewById(R.id.iv_food);
        View ivClose = view.findViewById(R.id.iv_close);
        ImageView ivPtzLeft = (ImageView) view.findViewById(R.id.iv_ptz_left);
        ImageView ivPtzRight = (ImageView) view.findViewById(R.id.iv_ptz_right);
        ImageView ivPetCall = (ImageView) view.findViewById(R.id.iv_pet_call);
        ivAlarmIndicator = (ImageView) view.findViewById(R.id.iv_pet_speaker);
        ivAlarmIndicator.setEnabled(speakerEnabled);
        // Each control is hidden when the camera lacks the matching capability: PTZ support, vtk 4
        // for the speaker, and pms above 0 for pet call.
        if (!CameraInfoUtils.supportsPtz(deviceController.cameraInfo)) {
            ivPtzLeft.setVisibility(View.GONE);
            ivPtzRight.setVisibility(View.GONE);
        }
        if (deviceController.cameraInfo.getVtk() != 4) {
            ivAlarmIndicator.setVisibility(View.GONE);
        }
        if (deviceController.cameraInfo.getPms() <= 0) {
            ivPetCall.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new PopupCloseListener(window, 0));
        feedLayout.setOnTouchListener(new FeedTouchListener(this, lineTop, lineBottom, ivFood, 0));
        // The listeners are bound to the fragment for the mode current when the popup opens. A
        // later mode change does not rebind them.
        BasePlayFragment fragment = deviceController.playFragments.getFragment(playMode);
        ivAlarmIndicator.setOnClickListener(new PetFoodClickListener(0, fragment));
        ivPetCall.setOnClickListener(new PetFoodClickListener(1, fragment));
        ivPtzLeft.setOnTouchListener(new PtzTouchListener(this, 0));
        ivPtzRight.setOnTouchListener(new PtzTouchListener(this, 1));
        window.showAsDropDown(ll_preview);
    }

    @Override
    public final void showCloudHint(boolean show) {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            // Views are touched only while the fragment is attached. Otherwise cloudHintView may
            // belong to a discarded layout.
            if (cloudFragment.isAdded() && !cloudFragment.isDetached()) {
                View cloudHintView = cloudFragment.cloudHintView;
                if (cloudHintView != null) {
                    int visibility;
                    if (show) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    // Visibility is set only when it changes, to avoid redundant layout passes.
                    if (cloudHintView.getVisibility() != visibility) {
                        cloudFragment.cloudHintView.setVisibility(visibility);
                    }
                }
            }
        }
    }

    @Override
    public final void openMusicPlay() {
        // An sdStatus of -1 blocks music playback with a "no SD card" toast.
        if (deviceController.sdStatus == -1) {
            showToast(R.string.toast_detect_no_sd);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        Intent intent = new Intent();
        intent.setClass(this, MusicPlayActivity.class);
        intent.putExtras(bundle);
        DeviceManager manager = DeviceManager.getInstance();
        // The monitor mode and camera info are set on the shared manager before launch, so the
        // next screen reads the current device.
        manager.setMonitorMode(DeviceManager.getInstance().isMonitor);
        DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    public final void onSettingResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void updateCloudPlayTime(long time) {
        // In mode 2 the current tool fragment is assumed to be the cloud tool fragment. The cast
        // fails if another tool is set for that mode.
        if (playMode == 2) {
            ((CameraPlaybackCloudToolFragment) currentToolFragment).setPlayTime(time);
        }
    }

    @Override
    public final void showSpeedView(boolean showSpeed) {
        if (playMode == 2) {
            currentToolFragment.showSpeedView(showSpeed);
        }
    }

    @Override
    public final void onCloudPlayStarted() {
        // The refresh button hides in every mode. The other overlays clear only for cloud
        // playback.
        btn_refresh.setVisibility(View.GONE);
        if (playMode == 2) {
            layoutActivateCloud.setVisibility(View.GONE);
            tvFog.setVisibility(View.GONE);
            ll_input_pwd.setVisibility(View.GONE);
            showCloudStatusViews(false);
            video_view.setForeground(null);
            CameraPlaybackCloudToolFragment fragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
            if (fragment != null) {
                fragment.setPauseEnabled(true);
                fragment.setPauseIcon(R.drawable.ic_cloud_message_video_pause);
                // Tag "0" pairs with the pause icon to mark that playback is running.
                fragment.setPauseTag("0");
            }
        }
    }

    @Override
    public final void onVideoClosed() {}

    @Override
    public final void resetCloudLoading() {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).isLoading = false;
        }
    }

    @Override
    public final void onCloudVideoFail() {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            cloudFragment.getString(R.string.toast_wait);
            cloudFragment.stopProgressDialog();
            cloudFragment.showToast(cloudFragment.getString(R.string.toast_fail));
        }
    }

    @Override
    public final void showNoCloudEventData() {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ControlPlayBackCloudFragmentNew cloudFragment = (ControlPlayBackCloudFragmentNew) fragment;
            // Strings and views are used only while the fragment is added. The count is reset to 0
            // along with the cleared list.
            if (cloudFragment.isAdded()) {
                String string = cloudFragment.getString(R.string.com_no_event_data);
                ListEmptyHelper emptyHelper = cloudFragment.emptyHelper;
                emptyHelper.showLoading(false);
                emptyHelper.showEmpty(true, string, emptyHelper.emptyIcon);
                cloudFragment.clearMessages();
                cloudFragment.messageListLayout.setVisibility(View.GONE);
                cloudFragment.updateCount(0);
            }
        }
    }

    @Override
    public final void showCloudMessageList() {
        BasePlayFragment fragment = deviceController.playFragments.getFragment(2);
        if (fragment instanceof ControlPlayBackCloudFragmentNew) {
            ((ControlPlayBackCloudFragmentNew) fragment).messageListLayout.setVisibility(View.VISIBLE);
        }
    }
}
